/*
 * Holds typed references to the five views of the core_login_face_confirm_activity layout and
 * offers static ways to inflate that layout or bind an existing view tree to it. Every factory
 * ends in one of two ViewDataBinding helpers, both keyed by the same layout id: inflateInternal
 * for new inflation and bind for a tree that is already inflated. The helpers return the concrete
 * subclass, which locates the views and fills these final fields through the constructor, so each
 * field is set once and never reassigned.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CoreLoginFaceConfirmActivityBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView faceImageView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button reTakeButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Receives views that the subclass has already found and cast. _localFieldCount is the number of
   * observable fields the base class should track; the subclass passes zero because this layout
   * observes nothing.
   */
  public CoreLoginFaceConfirmActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView faceImageView, TextView infoText, Button reTakeButton,
      Button saveButton, CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceImageView = faceImageView;
    this.infoText = infoText;
    this.reTakeButton = reTakeButton;
    this.saveButton = saveButton;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CoreLoginFaceConfirmActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and inflates with no parent, so the returned root gets
    // no layout params from a container.
    return inflateViewDetached(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreLoginFaceConfirmActivityBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to root; with false, root only supplies
    // layout params for it.
    return inflateViewWithComponent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoreLoginFaceConfirmActivityBinding bindView(@NonNull View view) {
    // The view passed in must be the root of this layout, because the result is resolved by this
    // layout's id.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreLoginFaceConfirmActivityBinding inflateViewDetached(
      @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    // A null parent with attach false gives a detached root. The type argument fixes the return
    // type, so unlike bindViewWithComponent no cast is needed here.
    return ViewDataBinding.<CoreLoginFaceConfirmActivityBinding>inflateInternal(inflater, R.layout.core_login_face_confirm_activity, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static CoreLoginFaceConfirmActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<CoreLoginFaceConfirmActivityBinding>inflateInternal(inflater, R.layout.core_login_face_confirm_activity, root, attachToParent, dataBindingComponent);
  }

  @Deprecated
  public static CoreLoginFaceConfirmActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast depends on bind resolving this layout id to this class's subclass; a view from
    // another layout would not produce this type.
    return (CoreLoginFaceConfirmActivityBinding)bind(dataBindingComponent, view, R.layout.core_login_face_confirm_activity);
  }
}
