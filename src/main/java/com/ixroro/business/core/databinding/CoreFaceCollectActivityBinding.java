/*
 * Exposes a FaceRecognitionView and a CustomToolBar from the core_face_collect_activity layout as
 * a data-binding class. The inflate overloads all end in ViewDataBinding.inflateInternal with that
 * layout id, and bind wraps a view already inflated from it. Overloads given no component fall
 * back to DataBindingUtil.getDefaultComponent(), and a subclass passes the two views in through
 * the constructor.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.face.FaceRecognitionView;

public abstract class CoreFaceCollectActivityBinding extends ViewDataBinding {
    @NonNull
    public final FaceRecognitionView faceRecognitionView;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * The coreLoginFaceView parameter is stored as faceRecognitionView.
     */
    public CoreFaceCollectActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FaceRecognitionView coreLoginFaceView, CustomToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceRecognitionView = coreLoginFaceView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CoreFaceCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreFaceCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoreFaceCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attaching; the caller adds the root where it belongs.
        return ViewDataBinding.<CoreFaceCollectActivityBinding>inflateInternal(inflater, R.layout.core_face_collect_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CoreFaceCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true needs a non-null root.
        return ViewDataBinding.<CoreFaceCollectActivityBinding>inflateInternal(inflater, R.layout.core_face_collect_activity, root, attachToRoot, component);
    }

    public static CoreFaceCollectActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoreFaceCollectActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from core_face_collect_activity.
        return (CoreFaceCollectActivityBinding)bind(component, view, R.layout.core_face_collect_activity);
    }
}
