/*
 * Abstract data-binding type for the widget_item_audio_player_view_none layout. It carries the
 * same six view fields as the other audio player bindings: divide, functionBtn, nowTime, seekBar,
 * subBtn and totalTime. Inflating always goes through ViewDataBinding.inflateInternal, and binding
 * through ViewDataBinding.bind, both keyed by this layout's resource id. The library's mapper uses
 * that id to return the matching implementation. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class WidgetItemAudioPlayerViewNoneBinding extends ViewDataBinding {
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
   * The subclass resolves the views before calling this; _localFieldCount is forwarded so
   * ViewDataBinding can size its observable-field tracking.
   */
  public WidgetItemAudioPlayerViewNoneBinding(Object _bindingComponent, View _root,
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
  public static WidgetItemAudioPlayerViewNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetItemAudioPlayerViewNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is created detached and without container
    // layout params.
    return ViewDataBinding.<WidgetItemAudioPlayerViewNoneBinding>inflateInternal(inflater, R.layout.widget_item_audio_player_view_none, null, false, component);
  }

  @NonNull
  public static WidgetItemAudioPlayerViewNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetItemAudioPlayerViewNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library handles attaching itself when attachToParent is true, so a true flag needs a
    // parent here.
    return ViewDataBinding.<WidgetItemAudioPlayerViewNoneBinding>inflateInternal(inflater, R.layout.widget_item_audio_player_view_none, parent, attachToParent, component);
  }

  public static WidgetItemAudioPlayerViewNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetItemAudioPlayerViewNoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, because the library chooses the
    // class by the layout id given here.
    return (WidgetItemAudioPlayerViewNoneBinding)bind(component, view, R.layout.widget_item_audio_player_view_none);
  }
}
