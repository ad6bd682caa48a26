/*
 * Typed binding for the orz_activity_omap layout, exposing its toolbar, map view and bottom
 * navigation item as final fields. Each static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, using DataBindingUtil's default component when the
 * caller gives none. The concrete binding fills in the fields through the constructor.
 */
package com.talriren.omaplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.customtoolbar.CustomToolBar;
import com.talriren.omaplib.R;
import com.talriren.omaplib.view.BaseOMapView;
import com.talriren.omaplib.view.OrzMapNavigationItemView;

public abstract class OrzActivityOmapBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final BaseOMapView mapView;

  @NonNull
  public final OrzMapNavigationItemView navigationItem;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the three views arrive already located
   * in the layout.
   */
  public OrzActivityOmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolBar toolBar, BaseOMapView mapView, OrzMapNavigationItemView navigationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.mapView = mapView;
    this.navigationItem = navigationItem;
  }

  @NonNull
  public static OrzActivityOmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrzActivityOmapBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and without attaching, so the caller adds the root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrzActivityOmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrzActivityOmapBinding>inflateInternal(inflater, R.layout.orz_activity_omap, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrzActivityOmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrzActivityOmapBinding>inflateInternal(inflater, R.layout.orz_activity_omap, null, false, component);
  }

  public static OrzActivityOmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrzActivityOmapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout.
    return (OrzActivityOmapBinding)bind(component, view, R.layout.orz_activity_omap);
  }
}
