/*
 * Maps the root view of six layouts to their generated binding classes after checking the view's
 * layout tag. getDataBinder validates that the tag names the requested layout before choosing the
 * class by id, getLayoutId turns a tag back into a layout id, and this mapper names no BR ids and
 * builds no binding from several root views.
 */
package com.ixroro.business.apphome;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.apphome.databinding.AppHomeEmptyFragmentBindingImpl;
import com.ixroro.business.apphome.databinding.AppHomeTipsDialogBindingImpl;
import com.ixroro.business.apphome.databinding.AppLaunchActivityBindingImpl;
import com.ixroro.business.apphome.databinding.AppLaunchBirthdayViewBindingImpl;
import com.ixroro.business.apphome.databinding.AppWorkbenchFragmentBindingImpl;
import com.ixroro.business.apphome.databinding.WorkWorkbenchFragmentBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper for the app home package's six data-binding layouts: a root view tagged
 * "layout/<name>_0" gets its layout's binding; layouts of other packages are left to the other
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the tags the layout roots carry; values are layout resource ids.
   */
  public static final HashMap<String, Integer> LAYOUT_TAG_IDS = new HashMap<String, Integer>(6);

  static {
    LAYOUT_TAG_IDS.put("layout/app_home_empty_fragment_0", R.layout.app_home_empty_fragment);
    LAYOUT_TAG_IDS.put("layout/app_home_tips_dialog_0", R.layout.app_home_tips_dialog);
    LAYOUT_TAG_IDS.put("layout/app_launch_activity_0", R.layout.app_launch_activity);
    LAYOUT_TAG_IDS.put("layout/app_launch_birthday_view_0", R.layout.app_launch_birthday_view);
    LAYOUT_TAG_IDS.put("layout/app_workbench_fragment_0", R.layout.app_workbench_fragment);
    LAYOUT_TAG_IDS.put("layout/work_workbench_fragment_0", R.layout.work_workbench_fragment);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // containsValue scans the six ids; an unlisted layout returns null without touching the view.
    if (!LAYOUT_TAG_IDS.containsValue(layoutId)) {
      return null;
    }
    // Binding needs the tag written on the root at build time; an untagged view throws rather than
    // returning null.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // An unknown tag makes get return null, which fails the equals as well; a root tagged for
    // app_home_tips_dialog but inflated as app_launch_activity also throws here.
    if (!Integer.valueOf(layoutId).equals(LAYOUT_TAG_IDS.get(tag))) {
      throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.app_home_empty_fragment) {
      return new AppHomeEmptyFragmentBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.app_home_tips_dialog) {
      return new AppHomeTipsDialogBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.app_launch_activity) {
      return new AppLaunchActivityBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.app_launch_birthday_view) {
      return new AppLaunchBirthdayViewBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.app_workbench_fragment) {
      return new AppWorkbenchFragmentBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.work_workbench_fragment) {
      return new WorkWorkbenchFragmentBindingImpl(bindingComponent, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only checks that the first root is tagged; the result is null either way.
    if (views != null && views.length != 0 && LAYOUT_TAG_IDS.containsValue(layoutId) && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : LAYOUT_TAG_IDS.get(tag);
    // Null or unknown tags give 0, which is never a valid resource id.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
