/*
 * Data binding mapper that declares no layouts of its own, so it binds nothing itself. Its tag
 * table and layout table are both empty, so lookups by layout id or by tag fall through to their
 * defaults. It also maps binding-resource ids to property names, and collectDependencies supplies
 * the other mappers that do the binding.
 */
package com.talriren.oreolib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns its default 0 for any layout id, and neither getDataBinder overload ever
   * throws.
   */
  public static final SparseIntArray requiredTagIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (requiredTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The checks run left to right, so views[0] is read only once the array is known to be
    // non-empty.
    if (views == null || views.length == 0 || requiredTagIds.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags map to 0; with InnerLayoutIdLookup empty, every tag does.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal != null ? tmpVal : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 13 map to names; any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers are added, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixroro.business.core.DataBinderMapperImpl());
    result.add(new com.ixroro.business.fetch.DataBinderMapperImpl());
    result.add(new com.ixroro.business.widget.DataBinderMapperImpl());
    result.add(new com.talriren.omaplib.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "btnText");
      sKeys.put(2, "data");
      sKeys.put(3, "empty");
      sKeys.put(4, "emptyLoading");
      sKeys.put(5, "infoText");
      sKeys.put(6, "loading");
      sKeys.put(7, "model");
      sKeys.put(8, "netErr");
      sKeys.put(9, "page");
      sKeys.put(10, "requestSuccess");
      sKeys.put(11, "showEmpty");
      sKeys.put(12, "showNetErr");
      sKeys.put(13, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
