/*
 * Data binding base for the face-detect activity layout that exposes its tool bar. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads.
 * Those overloads inflate or bind R.layout.activity_face_detect through ViewDataBinding, and the
 * data binding library chooses the concrete binding that is returned.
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

public abstract class ActivityFaceDetectBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Stores the tool bar view that the implementing class found and passes the remaining arguments
   * straight to ViewDataBinding.
   */
  public ActivityFaceDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityFaceDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true and root is not null, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivityFaceDetectBinding>inflateInternal(inflater, R.layout.activity_face_detect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached.
    return ViewDataBinding.<ActivityFaceDetectBinding>inflateInternal(inflater, R.layout.activity_face_detect, null, false, component);
  }

  public static ActivityFaceDetectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and is expected to come from activity_face_detect; the
    // cast gives back this layout's binding type.
    return (ActivityFaceDetectBinding)bind(component, view, R.layout.activity_face_detect);
  }
}
