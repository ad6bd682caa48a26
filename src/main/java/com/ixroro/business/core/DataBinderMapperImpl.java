/*
 * Maps this module's layout resources to their binding classes for Android data binding. A static
 * table turns each R.layout id into a local id from 1 to 44. getDataBinder switches on that local
 * id, checks that the root view's tag names the same layout, and builds the matching binding.
 * getLayoutId goes the other way, from such a tag string back to the resource id, through a second
 * table keyed by the same strings. convertBrIdToString names the ten bindable-property ids, and
 * collectDependencies returns the mappers of three other modules.
 */
package com.ixroro.business.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.databinding.ActivityFaceAuthBindingImpl;
import com.ixroro.business.core.databinding.ActivityFaceDetectBindingImpl;
import com.ixroro.business.core.databinding.ActivityFaceResetBindingImpl;
import com.ixroro.business.core.databinding.BaseSingleListActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreBaseDetailFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreBaseListFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreBaseNodeDetailFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreBaseTableFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreCarNumberKeyboardItemBindingImpl;
import com.ixroro.business.core.databinding.CoreCarNumberKeyboardViewBindingImpl;
import com.ixroro.business.core.databinding.CoreChangeCompanyActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreChangeCompanyAdapterBindingImpl;
import com.ixroro.business.core.databinding.CoreCheckSmsActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreChooseFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreCommonEditDialogFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreDeviceManagementItemBindingImpl;
import com.ixroro.business.core.databinding.CoreDialogActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreErrorviewLayoutBindingImpl;
import com.ixroro.business.core.databinding.CoreFaceCollectActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreFilterMenuDatePickBindingImpl;
import com.ixroro.business.core.databinding.CoreFilterMenuItemBindingImpl;
import com.ixroro.business.core.databinding.CoreFilterMenuPriceRangeBindingImpl;
import com.ixroro.business.core.databinding.CoreFreeCallItemBindingImpl;
import com.ixroro.business.core.databinding.CoreHiddenSettingActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreLoginChangePasswordActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreLoginFaceConfirmActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreLoginFaceDetectViewBindingImpl;
import com.ixroro.business.core.databinding.CoreLoginFindPasswordActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreLoginMainActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreLoginResetFaceActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreLoginSendSmsViewBindingImpl;
import com.ixroro.business.core.databinding.CoreLoginSmsCodeViewBindingImpl;
import com.ixroro.business.core.databinding.CoreMenuDatepickViewBindingImpl;
import com.ixroro.business.core.databinding.CoreMenuEditRangeViewBindingImpl;
import com.ixroro.business.core.databinding.CoreQrLoginActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreQrUnlockActivityBindingImpl;
import com.ixroro.business.core.databinding.CoreSelectBaseListFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreSimpleFilterFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreSimpleFilterItemBindingImpl;
import com.ixroro.business.core.databinding.CoreSimpleFilterListFragmentBindingImpl;
import com.ixroro.business.core.databinding.CoreUserCenterFragmentBindingImpl;
import com.ixroro.business.core.databinding.PictureChooseBgItemBindingImpl;
import com.ixroro.business.core.databinding.PictureChooseItemBindingImpl;
import com.ixroro.business.core.databinding.PictureChooseViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 44, one per layout with no value repeated, and getDataBinder
   * switches on these rather than on resource ids. They must stay above zero, because a zero from
   * INTERNAL_LAYOUT_ID_LOOKUP is how getDataBinder tells that a layout is not handled here.
   */
  public static final int LAYOUT_ACTIVITYFACEAUTH = 1;

  public static final int LAYOUT_ACTIVITYFACEDETECT = 2;

  public static final int LAYOUT_ACTIVITYFACERESET = 3;

  public static final int LAYOUT_BASESINGLELISTACTIVITY = 4;

  public static final int LAYOUT_COREBASEDETAILFRAGMENT = 5;

  public static final int LAYOUT_COREBASELISTFRAGMENT = 6;

  public static final int LAYOUT_COREBASENODEDETAILFRAGMENT = 7;

  public static final int LAYOUT_COREBASETABLEFRAGMENT = 8;

  public static final int LAYOUT_CORECARNUMBERKEYBOARDITEM = 9;

  public static final int LAYOUT_CORECARNUMBERKEYBOARDVIEW = 10;

  public static final int LAYOUT_CORECHANGECOMPANYACTIVITY = 11;

  public static final int LAYOUT_CORECHANGECOMPANYADAPTER = 12;

  public static final int LAYOUT_CORECHECKSMSACTIVITY = 13;

  public static final int LAYOUT_CORECHOOSEFRAGMENT = 14;

  public static final int LAYOUT_CORECOMMONEDITDIALOGFRAGMENT = 15;

  /**
   * The numbering skips 16 here because LAYOUT_COREDEVICEMANAGEMENTITEM uses it further down, so
   * declaration order does not follow value order. A new layout needs a value not yet used
   * anywhere in this list. Two equal constants would give duplicate case labels in getDataBinder,
   * which does not compile.
   */
  public static final int LAYOUT_CORECOREDIALOGACTIVITY = 17;

  public static final int LAYOUT_CORECOREERRORVIEWLAYOUT = 18;

  public static final int LAYOUT_CORECOREFACECOLLECTACTIVITY = 19;

  /**
   * Values 20 through 26 are declared later, among the LAYOUT_CORE* and LAYOUT_CORELOGIN*
   * constants, so this run resumes at 27.
   */
  public static final int LAYOUT_CORECORELOGINFACEDETECTVIEW = 27;

  public static final int LAYOUT_CORECORELOGINFINDPASSWORDACTIVITY = 28;

  public static final int LAYOUT_CORECORELOGINMAINACTIVITY = 29;

  public static final int LAYOUT_CORECORELOGINRESETFACEACTIVITY = 30;

  public static final int LAYOUT_CORECORELOGINSENDSMSVIEW = 31;

  public static final int LAYOUT_CORECORELOGINSMSCODEVIEW = 32;

  /**
   * 33 to 35 belong to the menu and QR login constants declared below, so the run jumps from 32 to
   * 36.
   */
  public static final int LAYOUT_CORECOREQRUNLOCKACTIVITY = 36;

  public static final int LAYOUT_CORECORESELECTBASELISTFRAGMENT = 37;

  public static final int LAYOUT_CORECORESIMPLEFILTERFRAGMENT = 38;

  public static final int LAYOUT_CORECORESIMPLEFILTERITEM = 39;

  public static final int LAYOUT_CORECORESIMPLEFILTERLISTFRAGMENT = 40;

  /**
   * 41 ends this run; 42 to 44 go to the three picture-choose layouts at the bottom of the list.
   */
  public static final int LAYOUT_CORECORUSERCENTERFRAGMENT = 41;

  /**
   * Declared out of numeric order. The switch and the lookup only use the value, which fills the
   * slot between 15 and 17.
   */
  public static final int LAYOUT_COREDEVICEMANAGEMENTITEM = 16;

  public static final int LAYOUT_COREFILTERMENUDATEPICK = 20;

  public static final int LAYOUT_COREFILTERMENUITEM = 21;

  public static final int LAYOUT_COREFILTERMENUPRICERANGE = 22;

  public static final int LAYOUT_COREFREECALLITEM = 23;

  public static final int LAYOUT_COREHIDDENSETTINGACTIVITY = 24;

  public static final int LAYOUT_COREMENUDATEPICKVIEW = 33;

  public static final int LAYOUT_COREMENUEDITRANGEVIEW = 34;

  public static final int LAYOUT_COREQRLOGINACTIVITY = 35;

  /**
   * 25 and 26 complete the values from 20 to 35 that the earlier constants left out.
   */
  public static final int LAYOUT_CORELOGINCHANGEPASSWORDACTIVITY = 25;

  public static final int LAYOUT_CORELOGINFACECONFIRMACTIVITY = 26;

  public static final int LAYOUT_PICTURECHOOSEBGITEM = 42;

  public static final int LAYOUT_PICTURECHOOSEITEM = 43;

  /**
   * 44 is the highest local id and equals the number of layouts, matching the capacity given to
   * both 44-entry tables.
   */
  public static final int LAYOUT_PICTURECHOOSEVIEW = 44;

  /**
   * Keyed by R.layout resource id, with the local id above as the value. SparseIntArray.get
   * returns 0 for a key it lacks, and getDataBinder uses that 0 to fall through to null. The
   * capacity of 44 matches the number of puts in the static block below, so filling it needs no
   * growth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once when the class loads, before any method can read the table. Each resource id must
    // appear once, because a second put with the same key would overwrite the earlier local id. A
    // layout added here also needs its LAYOUT_ constant, a case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup, or lookups in one direction will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_auth, LAYOUT_ACTIVITYFACEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_detect, LAYOUT_ACTIVITYFACEDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_reset, LAYOUT_ACTIVITYFACERESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_single_list_activity, LAYOUT_BASESINGLELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_base_detail_fragment, LAYOUT_COREBASEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_base_list_fragment, LAYOUT_COREBASELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_base_node_detail_fragment, LAYOUT_COREBASENODEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_base_table_fragment, LAYOUT_COREBASETABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_car_number_keyboard_item, LAYOUT_CORECARNUMBERKEYBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_car_number_keyboard_view, LAYOUT_CORECARNUMBERKEYBOARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_change_company_activity, LAYOUT_CORECHANGECOMPANYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_change_company_adapter, LAYOUT_CORECHANGECOMPANYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_check_sms_activity, LAYOUT_CORECHECKSMSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_choose_fragment, LAYOUT_CORECHOOSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_common_edit_dialog_fragment, LAYOUT_CORECOMMONEDITDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_dialog_activity, LAYOUT_CORECOREDIALOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_errorview_layout, LAYOUT_CORECOREERRORVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_face_collect_activity, LAYOUT_CORECOREFACECOLLECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_login_face_detect_view, LAYOUT_CORECORELOGINFACEDETECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_login_find_password_activity, LAYOUT_CORECORELOGINFINDPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_login_main_activity, LAYOUT_CORECORELOGINMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_login_reset_face_activity, LAYOUT_CORECORELOGINRESETFACEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_login_send_sms_view, LAYOUT_CORECORELOGINSENDSMSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_login_sms_code_view, LAYOUT_CORECORELOGINSMSCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_qr_unlock_activity, LAYOUT_CORECOREQRUNLOCKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_select_base_list_fragment, LAYOUT_CORECORESELECTBASELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_simple_filter_fragment, LAYOUT_CORECORESIMPLEFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_simple_filter_item, LAYOUT_CORECORESIMPLEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_simple_filter_list_fragment, LAYOUT_CORECORESIMPLEFILTERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_user_center_fragment, LAYOUT_CORECORUSERCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_device_management_item, LAYOUT_COREDEVICEMANAGEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_filter_menu_date_pick, LAYOUT_COREFILTERMENUDATEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_filter_menu_item, LAYOUT_COREFILTERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_filter_menu_price_range, LAYOUT_COREFILTERMENUPRICERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_free_call_item, LAYOUT_COREFREECALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_hidden_setting_activity, LAYOUT_COREHIDDENSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_menu_datepick_view, LAYOUT_COREMENUDATEPICKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_menu_edit_range_view, LAYOUT_COREMENUEDITRANGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_qr_login_activity, LAYOUT_COREQRLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_login_change_password_activity, LAYOUT_CORELOGINCHANGEPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_login_face_confirm_activity, LAYOUT_CORELOGINFACECONFIRMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_choose_bg_item, LAYOUT_PICTURECHOOSEBGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_choose_item, LAYOUT_PICTURECHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_choose_view, LAYOUT_PICTURECHOOSEVIEW);
  }

  /**
   * Returns the mappers of three other modules: the androidx base adapters, plus the fetch and
   * widget packages. The data binding runtime can then also search their layouts, which this class
   * does not list. A new list and new mapper objects are created on each call; the capacity of 3
   * fits the three entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixroro.business.fetch.DataBinderMapperImpl());
    result.add(new com.ixroro.business.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding object for one inflated root view. The resource id is first turned into a
   * local id. A result of 0 means the layout is not in this module, and the method returns null so
   * other mappers can handle it. For a known layout, the view's tag must be present and must equal
   * "layout/<layout name>_0" exactly, or the call throws instead of returning a binding of the
   * wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.core_qr_login_activity yields 35 and selects the
    // core_qr_login_activity case, while a resource id that was never put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so this method never checks
      // the tag of a view from another module.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException, not IllegalArgumentException, so a caller
      // catching only the latter will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 44 local ids has its own case, so a positive id always returns or throws
      // inside the switch. Case order does not matter, which is why local id 16 sits between 15
      // and 17 here while its constant is declared elsewhere.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFACEAUTH: {
          // The literal is on the left of equals, so a tag of any type can be compared. A
          // non-String tag, or a String naming another layout, fails the check and reaches the
          // exception below. The same pattern repeats in every case, with the layout name between
          // "layout/" and "_0".
          if ("layout/activity_face_auth_0".equals(tag)) {
            return new ActivityFaceAuthBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, which shows which layout the view actually came
          // from when it differs from the id passed in.
          throw new IllegalArgumentException("The tag for activity_face_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEDETECT: {
          if ("layout/activity_face_detect_0".equals(tag)) {
            return new ActivityFaceDetectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_detect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACERESET: {
          if ("layout/activity_face_reset_0".equals(tag)) {
            return new ActivityFaceResetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESINGLELISTACTIVITY: {
          if ("layout/base_single_list_activity_0".equals(tag)) {
            return new BaseSingleListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_single_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASEDETAILFRAGMENT: {
          if ("layout/core_base_detail_fragment_0".equals(tag)) {
            return new CoreBaseDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_base_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASELISTFRAGMENT: {
          if ("layout/core_base_list_fragment_0".equals(tag)) {
            return new CoreBaseListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_base_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASENODEDETAILFRAGMENT: {
          if ("layout/core_base_node_detail_fragment_0".equals(tag)) {
            return new CoreBaseNodeDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_base_node_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASETABLEFRAGMENT: {
          if ("layout/core_base_table_fragment_0".equals(tag)) {
            return new CoreBaseTableFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_base_table_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECARNUMBERKEYBOARDITEM: {
          if ("layout/core_car_number_keyboard_item_0".equals(tag)) {
            return new CoreCarNumberKeyboardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_car_number_keyboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECARNUMBERKEYBOARDVIEW: {
          if ("layout/core_car_number_keyboard_view_0".equals(tag)) {
            return new CoreCarNumberKeyboardViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_car_number_keyboard_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECHANGECOMPANYACTIVITY: {
          if ("layout/core_change_company_activity_0".equals(tag)) {
            return new CoreChangeCompanyActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_change_company_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECHANGECOMPANYADAPTER: {
          if ("layout/core_change_company_adapter_0".equals(tag)) {
            return new CoreChangeCompanyAdapterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_change_company_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECHECKSMSACTIVITY: {
          if ("layout/core_check_sms_activity_0".equals(tag)) {
            return new CoreCheckSmsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_check_sms_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECHOOSEFRAGMENT: {
          if ("layout/core_choose_fragment_0".equals(tag)) {
            return new CoreChooseFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_choose_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOMMONEDITDIALOGFRAGMENT: {
          if ("layout/core_common_edit_dialog_fragment_0".equals(tag)) {
            return new CoreCommonEditDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_common_edit_dialog_fragment is invalid. Received: " + tag);
        }
        // Local id 16, the device management item, handled in numeric position even though its
        // constant is declared after the LAYOUT_CORECORE* group.
        case  LAYOUT_COREDEVICEMANAGEMENTITEM: {
          if ("layout/core_device_management_item_0".equals(tag)) {
            return new CoreDeviceManagementItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_device_management_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOREDIALOGACTIVITY: {
          if ("layout/core_dialog_activity_0".equals(tag)) {
            return new CoreDialogActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_dialog_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOREERRORVIEWLAYOUT: {
          if ("layout/core_errorview_layout_0".equals(tag)) {
            return new CoreErrorviewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_errorview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOREFACECOLLECTACTIVITY: {
          if ("layout/core_face_collect_activity_0".equals(tag)) {
            return new CoreFaceCollectActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_face_collect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COREFILTERMENUDATEPICK: {
          if ("layout/core_filter_menu_date_pick_0".equals(tag)) {
            return new CoreFilterMenuDatePickBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_filter_menu_date_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_COREFILTERMENUITEM: {
          if ("layout/core_filter_menu_item_0".equals(tag)) {
            return new CoreFilterMenuItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_filter_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREFILTERMENUPRICERANGE: {
          if ("layout/core_filter_menu_price_range_0".equals(tag)) {
            return new CoreFilterMenuPriceRangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_filter_menu_price_range is invalid. Received: " + tag);
        }
        case  LAYOUT_COREFREECALLITEM: {
          if ("layout/core_free_call_item_0".equals(tag)) {
            return new CoreFreeCallItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_free_call_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREHIDDENSETTINGACTIVITY: {
          if ("layout/core_hidden_setting_activity_0".equals(tag)) {
            return new CoreHiddenSettingActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_hidden_setting_activity is invalid. Received: " + tag);
        }
        // 25 and 26 come just before 27 here, so from the filter menu cases onward the switch
        // follows numeric order up to 44.
        case  LAYOUT_CORELOGINCHANGEPASSWORDACTIVITY: {
          if ("layout/core_login_change_password_activity_0".equals(tag)) {
            return new CoreLoginChangePasswordActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_login_change_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORELOGINFACECONFIRMACTIVITY: {
          if ("layout/core_login_face_confirm_activity_0".equals(tag)) {
            return new CoreLoginFaceConfirmActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_login_face_confirm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORELOGINFACEDETECTVIEW: {
          if ("layout/core_login_face_detect_view_0".equals(tag)) {
            return new CoreLoginFaceDetectViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_login_face_detect_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORELOGINFINDPASSWORDACTIVITY: {
          if ("layout/core_login_find_password_activity_0".equals(tag)) {
            return new CoreLoginFindPasswordActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_login_find_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORELOGINMAINACTIVITY: {
          if ("layout/core_login_main_activity_0".equals(tag)) {
            return new CoreLoginMainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_login_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORELOGINRESETFACEACTIVITY: {
          if ("layout/core_login_reset_face_activity_0".equals(tag)) {
            return new CoreLoginResetFaceActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_login_reset_face_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORELOGINSENDSMSVIEW: {
          if ("layout/core_login_send_sms_view_0".equals(tag)) {
            return new CoreLoginSendSmsViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_login_send_sms_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORELOGINSMSCODEVIEW: {
          if ("layout/core_login_sms_code_view_0".equals(tag)) {
            return new CoreLoginSmsCodeViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_login_sms_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREMENUDATEPICKVIEW: {
          if ("layout/core_menu_datepick_view_0".equals(tag)) {
            return new CoreMenuDatepickViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_menu_datepick_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREMENUEDITRANGEVIEW: {
          if ("layout/core_menu_edit_range_view_0".equals(tag)) {
            return new CoreMenuEditRangeViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_menu_edit_range_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREQRLOGINACTIVITY: {
          if ("layout/core_qr_login_activity_0".equals(tag)) {
            return new CoreQrLoginActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_qr_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOREQRUNLOCKACTIVITY: {
          if ("layout/core_qr_unlock_activity_0".equals(tag)) {
            return new CoreQrUnlockActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_qr_unlock_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORESELECTBASELISTFRAGMENT: {
          if ("layout/core_select_base_list_fragment_0".equals(tag)) {
            return new CoreSelectBaseListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_select_base_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORESIMPLEFILTERFRAGMENT: {
          if ("layout/core_simple_filter_fragment_0".equals(tag)) {
            return new CoreSimpleFilterFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_simple_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORESIMPLEFILTERITEM: {
          if ("layout/core_simple_filter_item_0".equals(tag)) {
            return new CoreSimpleFilterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_simple_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORESIMPLEFILTERLISTFRAGMENT: {
          if ("layout/core_simple_filter_list_fragment_0".equals(tag)) {
            return new CoreSimpleFilterListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_simple_filter_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECORUSERCENTERFRAGMENT: {
          if ("layout/core_user_center_fragment_0".equals(tag)) {
            return new CoreUserCenterFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for core_user_center_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTURECHOOSEBGITEM: {
          if ("layout/picture_choose_bg_item_0".equals(tag)) {
            return new PictureChooseBgItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for picture_choose_bg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTURECHOOSEITEM: {
          if ("layout/picture_choose_item_0".equals(tag)) {
            return new PictureChooseItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for picture_choose_item is invalid. Received: " + tag);
        }
        // The last case, local id 44. A new layout needs its own case beside these, with the same
        // tag string as its InnerLayoutIdLookup key and its own binding class.
        case  LAYOUT_PICTURECHOOSEVIEW: {
          if ("layout/picture_choose_view_0".equals(tag)) {
            return new PictureChooseViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for picture_choose_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a resource id missing from INTERNAL_LAYOUT_ID_LOOKUP, since each positive
    // local id returns or throws in its case above.
    return null;
  }

  /**
   * Turns a root view's tag string back into its R.layout id, the reverse of the tag check in
   * getDataBinder. A null tag and an unknown tag both give 0, the same value the resource-id table
   * gives for a missing key. So 0 means "not a layout of this module" on both paths.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is fetched and tested for null before it is returned as an int, which avoids the
    // NullPointerException that unboxing a missing entry would throw. Example:
    // "layout/picture_choose_item_0" gives R.layout.picture_choose_item, while
    // "layout/picture_choose_item_1" gives 0 because only the _0 strings are keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout passed as several root views. A null or empty array gives null before any
   * lookup. For a layout of this module it only checks that the first view has a tag, and throws
   * if it has none. Past that check, and for layouts from other modules, it returns null, so no
   * layout here gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Tested first so that views[0] below is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, a local id of 0 skips the tag check entirely.
    if (localizedLayoutId > 0) {
      // Only views[0] is read; no other view in the array is inspected.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Gives the property name for a bindable-property id from InnerBrLookup. SparseArray.get returns
   * null for an id outside 0 to 9, and that null goes straight to the caller. For example, 5 gives
   * "model" and 9 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the ten property names by id. The nested class is initialized, and its table filled, the
   * first time convertBrIdToString reads sKeys; the capacity of 10 matches the ten entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is "_all", and ids 1 to 9 follow the alphabetical order of the remaining names, from
      // "data" to "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "empty");
      sKeys.put(3, "emptyLoading");
      sKeys.put(4, "loading");
      sKeys.put(5, "model");
      sKeys.put(6, "netErr");
      sKeys.put(7, "page");
      sKeys.put(8, "requestSuccess");
      sKeys.put(9, "vm");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder accepts, and values are the matching
   * R.layout ids, so this table is the inverse of those tag checks and covers the same 44 layouts.
   * Like InnerBrLookup, it is filled on first access to sKeys, which is the first getLayoutId call
   * with a non-null tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key must match the literal in its getDataBinder case character for character.
      // Otherwise getLayoutId would return a layout whose tag getDataBinder then rejects with
      // IllegalArgumentException. A repeated key would silently replace the earlier resource id in
      // the HashMap.
      sKeys.put("layout/activity_face_auth_0", R.layout.activity_face_auth);
      sKeys.put("layout/activity_face_detect_0", R.layout.activity_face_detect);
      sKeys.put("layout/activity_face_reset_0", R.layout.activity_face_reset);
      sKeys.put("layout/base_single_list_activity_0", R.layout.base_single_list_activity);
      sKeys.put("layout/core_base_detail_fragment_0", R.layout.core_base_detail_fragment);
      sKeys.put("layout/core_base_list_fragment_0", R.layout.core_base_list_fragment);
      sKeys.put("layout/core_base_node_detail_fragment_0", R.layout.core_base_node_detail_fragment);
      sKeys.put("layout/core_base_table_fragment_0", R.layout.core_base_table_fragment);
      sKeys.put("layout/core_car_number_keyboard_item_0", R.layout.core_car_number_keyboard_item);
      sKeys.put("layout/core_car_number_keyboard_view_0", R.layout.core_car_number_keyboard_view);
      sKeys.put("layout/core_change_company_activity_0", R.layout.core_change_company_activity);
      sKeys.put("layout/core_change_company_adapter_0", R.layout.core_change_company_adapter);
      sKeys.put("layout/core_check_sms_activity_0", R.layout.core_check_sms_activity);
      sKeys.put("layout/core_choose_fragment_0", R.layout.core_choose_fragment);
      sKeys.put("layout/core_common_edit_dialog_fragment_0", R.layout.core_common_edit_dialog_fragment);
      sKeys.put("layout/core_device_management_item_0", R.layout.core_device_management_item);
      sKeys.put("layout/core_dialog_activity_0", R.layout.core_dialog_activity);
      sKeys.put("layout/core_errorview_layout_0", R.layout.core_errorview_layout);
      sKeys.put("layout/core_face_collect_activity_0", R.layout.core_face_collect_activity);
      sKeys.put("layout/core_filter_menu_date_pick_0", R.layout.core_filter_menu_date_pick);
      sKeys.put("layout/core_filter_menu_item_0", R.layout.core_filter_menu_item);
      sKeys.put("layout/core_filter_menu_price_range_0", R.layout.core_filter_menu_price_range);
      sKeys.put("layout/core_free_call_item_0", R.layout.core_free_call_item);
      sKeys.put("layout/core_hidden_setting_activity_0", R.layout.core_hidden_setting_activity);
      sKeys.put("layout/core_login_change_password_activity_0", R.layout.core_login_change_password_activity);
      sKeys.put("layout/core_login_face_confirm_activity_0", R.layout.core_login_face_confirm_activity);
      sKeys.put("layout/core_login_face_detect_view_0", R.layout.core_login_face_detect_view);
      sKeys.put("layout/core_login_find_password_activity_0", R.layout.core_login_find_password_activity);
      sKeys.put("layout/core_login_main_activity_0", R.layout.core_login_main_activity);
      sKeys.put("layout/core_login_reset_face_activity_0", R.layout.core_login_reset_face_activity);
      sKeys.put("layout/core_login_send_sms_view_0", R.layout.core_login_send_sms_view);
      sKeys.put("layout/core_login_sms_code_view_0", R.layout.core_login_sms_code_view);
      sKeys.put("layout/core_menu_datepick_view_0", R.layout.core_menu_datepick_view);
      sKeys.put("layout/core_menu_edit_range_view_0", R.layout.core_menu_edit_range_view);
      sKeys.put("layout/core_qr_login_activity_0", R.layout.core_qr_login_activity);
      sKeys.put("layout/core_qr_unlock_activity_0", R.layout.core_qr_unlock_activity);
      sKeys.put("layout/core_select_base_list_fragment_0", R.layout.core_select_base_list_fragment);
      sKeys.put("layout/core_simple_filter_fragment_0", R.layout.core_simple_filter_fragment);
      sKeys.put("layout/core_simple_filter_item_0", R.layout.core_simple_filter_item);
      sKeys.put("layout/core_simple_filter_list_fragment_0", R.layout.core_simple_filter_list_fragment);
      sKeys.put("layout/core_user_center_fragment_0", R.layout.core_user_center_fragment);
      sKeys.put("layout/picture_choose_bg_item_0", R.layout.picture_choose_bg_item);
      sKeys.put("layout/picture_choose_item_0", R.layout.picture_choose_item);
      // The entries here are sorted by tag string, unlike the resource-id table, so their order is
      // free. Only the set of keys has to match the getDataBinder cases and the layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/picture_choose_view_0", R.layout.picture_choose_view);
    }
  }
}
