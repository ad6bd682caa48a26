/*
 * Abstract data-binding type for the widget_item_audio_player_view_white layout. It exposes the
 * six views that layout must contain: divide, functionBtn, nowTime, seekBar, subBtn and totalTime.
 * Each inflate overload resolves to ViewDataBinding.inflateInternal, and each bind overload to
 * ViewDataBinding.bind, always with this layout's id. The library then maps that id to the
 * concrete class. The shorter overloads supply DataBindingUtil.getDefaultComponent() where a
 * component is not given.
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

public abstract class WidgetItemAudioPlayerViewWhiteBinding extends ViewDataBinding {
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
   * Receives views already looked up by the implementing subclass, and forwards _localFieldCount
   * so ViewDataBinding knows how many observable fields to watch.
   */
  public WidgetItemAudioPlayerViewWhiteBinding(Object _bindingComponent, View _root,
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
  public static WidgetItemAudioPlayerViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetItemAudioPlayerViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attach false yields a detached root with no layout params from a
    // container.
    return ViewDataBinding.<WidgetItemAudioPlayerViewWhiteBinding>inflateInternal(inflater, R.layout.widget_item_audio_player_view_white, null, false, component);
  }

  @NonNull
  public static WidgetItemAudioPlayerViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetItemAudioPlayerViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the library, which attaches during inflation; a true value
    // needs a non-null parent.
    return ViewDataBinding.<WidgetItemAudioPlayerViewWhiteBinding>inflateInternal(inflater, R.layout.widget_item_audio_player_view_white, parent, attachToParent, component);
  }

  public static WidgetItemAudioPlayerViewWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetItemAudioPlayerViewWhiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which implementation to build. The cast only holds for a
    // view that was inflated from this layout.
    return (WidgetItemAudioPlayerViewWhiteBinding)bind(component, view, R.layout.widget_item_audio_player_view_white);
  }
}
