/*
 * Abstract data-binding type for the audio player item layout. It holds an ImageView, a SeekBar
 * and four TextViews as public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The library's mapper then picks the concrete subclass for
 * that id. The non-deprecated overloads differ only in passing
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.widget.R;

public abstract class WidgetItemAudioPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView divide;

  @NonNull
  public final ImageView functionBtn;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView subBtn;

  @NonNull
  public final TextView totalTime;

  /**
   * Views arrive already resolved by the subclass. _localFieldCount tells ViewDataBinding how many
   * observable fields it must track for this binding.
   */
  public WidgetItemAudioPlayerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView divide, ImageView functionBtn, TextView nowTime,
      SeekBar seekBar, TextView subBtn, TextView totalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divide = divide;
    this.functionBtn = functionBtn;
    this.nowTime = nowTime;
    this.seekBar = seekBar;
    this.subBtn = subBtn;
    this.totalTime = totalTime;
  }

  @NonNull
  public static WidgetItemAudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetItemAudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root gets no container layout params and is never attached.
    return ViewDataBinding.<WidgetItemAudioPlayerViewBinding>inflateInternal(inflater, R.layout.widget_item_audio_player_view, null, false, component);
  }

  @NonNull
  public static WidgetItemAudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetItemAudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded unchanged; the library inflates and attaches in one step here,
    // unlike the plain view bindings that attach by hand.
    return ViewDataBinding.<WidgetItemAudioPlayerViewBinding>inflateInternal(inflater, R.layout.widget_item_audio_player_view, parent, attachToParent, component);
  }

  public static WidgetItemAudioPlayerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetItemAudioPlayerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. The layout id passed here is what
    // the library uses to choose the implementation class.
    return (WidgetItemAudioPlayerViewBinding)bind(component, view, R.layout.widget_item_audio_player_view);
  }
}
