/*
 * Hosts three tab pages in one container, keeping each page's fragment alive and switching by show
 * and hide rather than replace. onCreate wires the tabs, restores the selected index, registers
 * with EventBus and starts an update check; onHomeEvent drives selection, recreation and the
 * message badge from HomeEvents, and currentPage survives recreation through the saved state.
 */
package com.ixroro.business.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixroro.business.apphome.R;
import com.ixroro.business.base.HXBaseActivity;
import com.ixroro.business.control.homeaction.HomeActionImpl;
import com.ixroro.business.control.homeaction.HomeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.browser.UpdateManager;
import app.routes.RoutePaths;
import notification.badge.BadgeManager;

/**
 * The main screen: the workbench, messages (the empty tab) and Me, one shown at a time. It follows
 * the HomeEvents: select a page, recreate on a page, show the stored message count.
 */
@Route(path = RoutePaths.MAIN_ACTIVITY)
public class MainActivity extends HXBaseActivity {
    public static final String KEY_PAGE = "page";
    /**
     * Index order matches tabs, and each route path also serves as its fragment's tag.
     */
    public static final String[] PAGES = {RoutePaths.WORKBENCH_FRAGMENT, RoutePaths.EMPTY_FRAGMENT, "/Core/MeFragment"};

    public TextView[] tabs;
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_main_activity);
        tabs = new TextView[]{findViewById(R.id.tab_workbench), findViewById(R.id.tab_message), findViewById(R.id.tab_me)};
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            // page is copied to a final local so each listener keeps its own index.
            tabs[i].setOnClickListener(v -> selectPage(page));
        }
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the tagged fragments, so selectPage
            // finds and shows them instead of adding copies.
            currentPage = savedInstanceState.getInt(KEY_PAGE, 0);
        }
        selectPage(currentPage);
        showMessageNum();
        EventBus.getDefault().register(this);
        new UpdateManager(this).checkUpdate();
    }

    /** Shows the page's fragment (created through its route on first use) and hides the others. */
    public void selectPage(int page) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < PAGES.length; i++) {
            Fragment fragment = manager.findFragmentByTag(PAGES[i]);
            // Only the selected page is created; the others stay absent until first selected.
            if (i == page && fragment == null) {
                fragment = (Fragment) ARouter.getInstance().build(PAGES[i])
                        .withString("title", getString(R.string.app_main_tab_message)).navigation(this);
                transaction.add(R.id.main_container, fragment, PAGES[i]);
            } else if (i == page) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabs[i].setTextColor(getResources().getColor(i == page ? R.color.widget_font_blue : R.color.widget_font_deep_gray));
        }
        // Allows the switch even after state was saved, such as when an event arrives late; such a
        // change may be lost on restore.
        transaction.commitAllowingStateLoss();
        currentPage = page;
    }

    public void showMessageNum() {
        int num = BadgeManager.getBadgeNum(this);
        // A count of 3 shows the label, a space and 3; zero or less shows the label alone.
        tabs[1].setText(num > 0 ? getString(R.string.app_main_tab_message) + " " + num : getString(R.string.app_main_tab_message));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent event) {
        switch (event.what) {
            case HomeActionImpl.HOME_SELECT_PAGE:
                // event.obj must be an Integer page index here and below.
                selectPage((Integer) event.obj);
                break;
            case HomeActionImpl.HOME_RECREATE:
                // Set before recreate so onSaveInstanceState stores it: obj 2 is saved, read back
                // in onCreate and selected.
                currentPage = (Integer) event.obj;
                recreate();
                break;
            case HomeActionImpl.HOME_MESSAGE_NUM:
                showMessageNum();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PAGE, currentPage);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
