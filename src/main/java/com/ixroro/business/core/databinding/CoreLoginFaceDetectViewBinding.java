/*
 * Gives typed access to the five views of the core_login_face_detect_view layout: a camera view, a
 * progress bar, a frame and two text views. The static factories either inflate that layout or
 * bind an already inflated tree. Inflation goes through ViewDataBinding.inflateInternal and
 * binding through bind, both with the same layout id, and the concrete subclass they return fills
 * the final fields once in the constructor.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.facedetect.FaceDetectorCameraView;

public abstract class CoreLoginFaceDetectViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView describeText2;

  @NonNull
  public final FaceDetectorCameraView cameraView;

  @NonNull
  public final FrameLayout faceCircle;

  /**
   * The parameter named faceView is stored in the cameraView field, so callers reach the camera
   * through cameraView. _localFieldCount is zero from the subclass, because no observable fields
   * are tracked.
   */
  public CoreLoginFaceDetectViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar circleProgress,
      TextView describeText, TextView describeText2, FaceDetectorCameraView faceView,
      FrameLayout faceCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.describeText = describeText;
    this.describeText2 = describeText2;
    this.cameraView = faceView;
    this.faceCircle = faceCircle;
  }

  @NonNull
  public static CoreLoginFaceDetectViewBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to inflateViewDetached with the default component, so the root is inflated with no
    // parent and is not attached.
    return inflateViewDetached(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreLoginFaceDetectViewBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is false, root is used only for layout params and the caller must add
    // the returned root itself.
    return inflateViewWithComponent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoreLoginFaceDetectViewBinding bindView(@NonNull View view) {
    // Works only for a root inflated from this layout, because bind is keyed by its layout id.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreLoginFaceDetectViewBinding inflateViewDetached(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Passing null as parent and false as attach keeps the new tree detached from any container.
    return ViewDataBinding.<CoreLoginFaceDetectViewBinding>inflateInternal(inflater, R.layout.core_login_face_detect_view, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static CoreLoginFaceDetectViewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<CoreLoginFaceDetectViewBinding>inflateInternal(inflater, R.layout.core_login_face_detect_view, root, attachToParent, dataBindingComponent);
  }

  @Deprecated
  public static CoreLoginFaceDetectViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast holds only when bind maps this layout id to this binding's subclass.
    return (CoreLoginFaceDetectViewBinding)bind(dataBindingComponent, view, R.layout.core_login_face_detect_view);
  }
}
