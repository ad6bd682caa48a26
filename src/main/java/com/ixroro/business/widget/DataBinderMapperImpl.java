/*
 * Maps a layout resource id to its generated binding class for six layouts of this module. Both
 * lookups read the static LAYOUT_TAG_IDS table: getLayoutId turns a root tag into a layout id.
 * getDataBinder checks that the id is in the table and that the view's tag maps back to that same
 * id, then builds the binding. An id outside the table makes both getDataBinder overloads return
 * null, so another mapper can answer. A table id whose root is untagged or mismatched throws. BR
 * ids are not translated here.
 */
package com.ixroro.business.widget;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.widget.databinding.WidgetCalendarStickyViewBindingImpl;
import com.ixroro.business.widget.databinding.WidgetCalendarTestBindingImpl;
import com.ixroro.business.widget.databinding.WidgetItemAudioPlayerViewBindingImpl;
import com.ixroro.business.widget.databinding.WidgetItemAudioPlayerViewNoneBindingImpl;
import com.ixroro.business.widget.databinding.WidgetItemAudioPlayerViewWhiteBindingImpl;
import com.ixroro.business.widget.databinding.WidgetTimeShaftItemBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper for the widget package's six data-binding layouts: a root view tagged
 * "layout/<name>_0" gets its layout's binding; layouts of other packages are left to the other
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The key is the tag the binding compiler writes on a layout's root view and the value is the
   * layout id; the initial capacity of 6 matches the six entries.
   */
  public static final HashMap<String, Integer> LAYOUT_TAG_IDS = new HashMap<String, Integer>(6);

  static {
    LAYOUT_TAG_IDS.put("layout/widget_calendar_sticky_view_0", R.layout.widget_calendar_sticky_view);
    LAYOUT_TAG_IDS.put("layout/widget_calendar_test_0", R.layout.widget_calendar_test);
    LAYOUT_TAG_IDS.put("layout/widget_item_audio_player_view_0", R.layout.widget_item_audio_player_view);
    LAYOUT_TAG_IDS.put("layout/widget_item_audio_player_view_none_0", R.layout.widget_item_audio_player_view_none);
    LAYOUT_TAG_IDS.put("layout/widget_item_audio_player_view_white_0", R.layout.widget_item_audio_player_view_white);
    LAYOUT_TAG_IDS.put("layout/widget_time_shaft_item_0", R.layout.widget_time_shaft_item);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Ids outside the table return null here instead of failing, so the caller can try the next
    // mapper.
    if (!LAYOUT_TAG_IDS.containsValue(layoutId)) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Checks that the tag is in the table and names this very layout. Example: a layoutId of
    // widget_calendar_test with the tag "layout/widget_time_shaft_item_0" gets the other id back
    // and throws. A tag that is not in the table gives null, which never equals a boxed id, so it
    // throws too.
    if (!Integer.valueOf(layoutId).equals(LAYOUT_TAG_IDS.get(tag))) {
      throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.widget_calendar_sticky_view) {
      return new WidgetCalendarStickyViewBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.widget_calendar_test) {
      return new WidgetCalendarTestBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.widget_item_audio_player_view) {
      return new WidgetItemAudioPlayerViewBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.widget_item_audio_player_view_none) {
      return new WidgetItemAudioPlayerViewNoneBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.widget_item_audio_player_view_white) {
      return new WidgetItemAudioPlayerViewWhiteBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.widget_time_shaft_item) {
      return new WidgetTimeShaftItemBindingImpl(bindingComponent, view);
    }
    // Each of the six table ids has a branch above, so this is reached only if the table and the
    // branches disagree.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No binding here spans several root views, so this overload only checks that a table layout's
    // first root has a tag and otherwise returns null.
    if (views != null && views.length != 0 && LAYOUT_TAG_IDS.containsValue(layoutId) && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, meaning no layout.
    Integer layoutId = tag == null ? null : LAYOUT_TAG_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id names are provided, so every id maps to null.
    return null;
  }
}
