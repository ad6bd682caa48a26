/*
 * Holds the views of the core_image_zoom_fragment layout: a LinearLayout root with six required
 * children, which include an ImageView, a ProgressBar, a VideoView and two RelativeLayout
 * containers. inflate builds the tree and hands it to bind. bind requires every one of those
 * children and throws with the missing id's resource name if any is absent, so a binding never
 * holds a null field. Once built, the fields never change.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class CoreImageZoomFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout pics;

  @NonNull
  public final ImageView play;

  @NonNull
  public final VideoView video;

  @NonNull
  public final RelativeLayout videoLay;

  public CoreImageZoomFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar loading, @NonNull RelativeLayout pics, @NonNull ImageView play,
      @NonNull VideoView video, @NonNull RelativeLayout videoLay) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
    this.pics = pics;
    this.play = play;
    this.video = video;
    this.videoLay = videoLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreImageZoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreImageZoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.core_image_zoom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreImageZoomFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first child that was not
    // found. Lookups run in a fixed order: image, loading, pics, play, video, video_lay.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pics;
      RelativeLayout pics = ViewBindings.findChildViewById(rootView, id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_lay;
      RelativeLayout videoLay = ViewBindings.findChildViewById(rootView, id);
      if (videoLay == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException even
      // after all six children were found.
      return new CoreImageZoomFragmentBinding((LinearLayout) rootView, image, loading, pics, play,
          video, videoLay);
    }
    // Only reached through a break, and it converts the missing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
