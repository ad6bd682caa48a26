/*
 * Typed binding for the orz_activity_opoint_map layout, giving direct access to its toolbar,
 * expandable layout, search view, map view, refresh layout and list. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the overloads without a
 * component use DataBindingUtil's default one. The fields are final and are set only by the
 * constructor, which the concrete binding calls with views it has already located.
 */
package com.talriren.omaplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ixroro.business.customtoolbar.CustomToolBar;
import net.cachapa.expandablelayout.ExpandableLayout;
import com.talriren.omaplib.R;
import com.talriren.omaplib.view.BaseOMapView;
import com.talriren.omaplib.view.OMapSearchView;

public abstract class OrzActivityOpointMapBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final ExpandableLayout eleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EasyRefreshLayout refreshLayout;

  @NonNull
  public final OMapSearchView searchView;

  @NonNull
  public final BaseOMapView mapView;

  /**
   * The argument order is toolbar, expandable layout, list, refresh layout, search view, map view;
   * the concrete class must pass its slots in this order, which does not follow the slot
   * numbering.
   */
  public OrzActivityOpointMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolBar toolBar, ExpandableLayout eleLayout, RecyclerView recyclerView,
      EasyRefreshLayout refreshLayout, OMapSearchView searchView, BaseOMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.eleLayout = eleLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.mapView = mapView;
  }

  @NonNull
  public static OrzActivityOpointMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a tree that is not attached to any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrzActivityOpointMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrzActivityOpointMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrzActivityOpointMapBinding>inflateInternal(inflater, R.layout.orz_activity_opoint_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrzActivityOpointMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached, with no parent, whatever component is given.
    return ViewDataBinding.<OrzActivityOpointMapBinding>inflateInternal(inflater, R.layout.orz_activity_opoint_map, null, false, component);
  }

  public static OrzActivityOpointMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrzActivityOpointMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view must belong to this layout.
    return (OrzActivityOpointMapBinding)bind(component, view, R.layout.orz_activity_opoint_map);
  }
}
