/*
 * Routed home-page action service that turns each call into a HomeEvent posted on the default
 * EventBus. Each event is tagged with one of the three string keys, so subscribers can tell
 * recreate, message-count refresh and page selection apart, and the position or system type
 * travels in the event's obj field.
 */
package com.ixroro.business.control.homeaction;

import android.content.Context;

import com.ixroro.business.router.homeaction.HomeActionService;
import com.ixroro.business.usercontrol.helper.PermissionHelper;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/HomePage/HomePageAction")
public class HomeActionImpl implements HomeActionService {

    public static final String HOME_RECREATE = "home_recreate";
    public static final String HOME_MESSAGE_NUM = "home_message_num";
    public static final String HOME_SELECT_PAGE = "home_select_page";

    /**
     * No setup is done here.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void recreate(int position) {
        EventBus.getDefault().post(new HomeEvent(position, HOME_RECREATE));
    }

    public void refreshMessageNum(final PermissionHelper.BusinessSystemType type) {
        EventBus.getDefault().post(new HomeEvent(type, HOME_MESSAGE_NUM));
    }

    @Override
    public void setCurrentPage(int position) {
        EventBus.getDefault().post(new HomeEvent(position, HOME_SELECT_PAGE));
    }
}
