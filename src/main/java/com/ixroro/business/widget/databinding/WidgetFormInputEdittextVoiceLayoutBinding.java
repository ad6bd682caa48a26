/*
 * Holds typed references to the views of the widget_form_input_edittext_voice_layout layout, a
 * RelativeLayout-rooted input row that pairs an EditText with a RecyclerView and a VoiceView from
 * the speech-recognition views. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds nine children by id in a fixed order and builds the binding only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.views.speechrecognize.VoiceView;
import com.ixroro.business.widget.R;

public final class WidgetFormInputEdittextVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RecyclerView, so the layout's associative_input view must be a RecyclerView or one of
   * its subclasses.
   */
  @NonNull
  public final RecyclerView associativeInput;

  @NonNull
  public final RelativeLayout leftParent;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final View lineView;

  @NonNull
  public final EditText rightText;

  @NonNull
  public final TextView rightUnitText;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView verifyText;

  /**
   * Typed as the project's VoiceView class, so the view with this id must be an instance of that
   * class for bind to succeed.
   */
  @NonNull
  public final VoiceView voiceView;

  private WidgetFormInputEdittextVoiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView associativeInput, @NonNull RelativeLayout leftParent,
      @NonNull TextView leftText, @NonNull View lineView, @NonNull EditText rightText,
      @NonNull TextView rightUnitText, @NonNull TextView start, @NonNull TextView verifyText,
      @NonNull VoiceView voiceView) {
    this.rootView = rootView;
    this.associativeInput = associativeInput;
    this.leftParent = leftParent;
    this.leftText = leftText;
    this.lineView = lineView;
    this.rightText = rightText;
    this.rightUnitText = rightUnitText;
    this.start = start;
    this.verifyText = verifyText;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormInputEdittextVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormInputEdittextVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, and attaching
    // is done separately. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.widget_form_input_edittext_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null breaks out with id unchanged. For example, if voice_view is
   * missing, all eight earlier lookups have succeeded and the message names voice_view.
   */
  @NonNull
  public static WidgetFormInputEdittextVoiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.associative_input;
      // The generic lookup casts on assignment; a view with this id that is not a RecyclerView
      // throws ClassCastException, not the missing-view exception.
      RecyclerView associativeInput = ViewBindings.findChildViewById(rootView, id);
      if (associativeInput == null) {
        break missingId;
      }

      id = R.id.left_parent;
      RelativeLayout leftParent = ViewBindings.findChildViewById(rootView, id);
      if (leftParent == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_text;
      EditText rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_unit_text;
      TextView rightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (rightUnitText == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.verify_text;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      id = R.id.voice_view;
      // This is the last lookup, so it is the only one whose absence is reported after every other
      // view is confirmed present.
      VoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new WidgetFormInputEdittextVoiceLayoutBinding((RelativeLayout) rootView,
          associativeInput, leftParent, leftText, lineView, rightText, rightUnitText, start,
          verifyText, voiceView);
    }
    // Reached only through a break; getResourceName produces the package:type/entry form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
