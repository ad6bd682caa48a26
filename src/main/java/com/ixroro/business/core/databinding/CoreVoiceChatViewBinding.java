/*
 * Wraps the voice-chat layout. inflate always inflates detached and adds the result to the parent
 * only when asked. bind then looks up the time label by id and casts the root to RelativeLayout,
 * exposing it both as rootView and as contentLayout. A missing label ends in a
 * NullPointerException naming the resource.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class CoreVoiceChatViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView timeText;

  public CoreVoiceChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreVoiceChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreVoiceChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; asking to attach with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.core_voice_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreVoiceChatViewBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new CoreVoiceChatViewBinding((RelativeLayout) rootView, contentLayout, timeText);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
