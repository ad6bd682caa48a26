/*
 * Builds the screen, wires the search view to the view model, and loads the company list once at
 * start. The view model keeps the full list in shops and the filtered list in m. onRefresh
 * replaces shops and reruns search with the last keyword, so a reload keeps the current filter.
 * switchCompany chains two calls, the server switch and then a user info refresh, and posts the
 * event and closes only inside the second callback.
 */
package com.ixroro.business.usercontrol.ui.companychange;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.business.base.mvvm.BaseViewModel;
import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.base.mvvm.DataModel;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreChangeCompanyActivityBinding;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.LoginUserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.auth2.UserAuthApi;
import app.network.subscriber.ViewModelSubscriber;
import app.request.ResponseConsumer;

/**
 * Company switch, opened from the "Me" tab: lists the companies of the signed-in user, filtered by
 * the search word; a confirmed switch moves the account to that company on the server, reloads the
 * user info and tells the "Me" tab ("changeCompanyAction").
 */
public class ChangeCompanyActivity extends DataBindingActivity<CoreChangeCompanyActivityBinding> {

    public ChangeCompanyViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.core_change_company_activity;
    }

    @Override
    public void init() {
        binding.toolBar.setTitle("切换公司");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ChangeCompanyAdapter(this));
        // The view model is created before setSearchClickListener, because the method reference
        // binds to this instance.
        viewModel = new ChangeCompanyViewModel();
        viewModel.setBinding(binding);
        binding.setViewModel(viewModel);
        binding.searchView.setSearchClickListener(viewModel::search);
        // The page argument is ignored, because onRefresh always sets page to 1.
        viewModel.onRefresh(1);
    }

    public static class ChangeCompanyViewModel extends BaseViewModel<CoreChangeCompanyActivityBinding> {
        /** The companies shown: the user's companies that match the keyword. */
        public DataModel<List<ErpShop>> m = new DataModel<>();
        public List<ErpShop> shops = new ArrayList<>();
        public String keyword = "";

        @Override
        public void onRefresh(int page) {
            // page is held at 1 because getShops takes no page and returns the whole list.
            this.page = 1;
            new UserAuthApi().getShops(new ViewModelSubscriber<List<ErpShop>>(this) {
                @Override
                public void onDataResult(List<ErpShop> data) {
                    // A null response becomes an empty list, so the loop in search still runs and
                    // the empty state is shown.
                    shops = data == null ? new ArrayList<>() : data;
                    search(keyword);
                }
            });
        }

        public void search(String keyword) {
            // Null becomes "" and spaces are trimmed, so "  A01 " searches for "A01", and a blank
            // keyword shows every shop.
            this.keyword = keyword == null ? "" : keyword.trim();
            List<ErpShop> shown = new ArrayList<>();
            for (ErpShop shop : shops) {
                // This is a plain, case-sensitive substring match on the code, name or short name.
                // For example, the keyword "01" matches the dealer_code "A0012".
                if (TextUtils.isEmpty(this.keyword) || shop.dealer_code.contains(this.keyword)
                        || shop.dealer_name.contains(this.keyword) || shop.dealer_short_name.contains(this.keyword)) {
                    shown.add(shop);
                }
            }
            m.set(shown);
            // The empty state is shown when the filter matches nothing, even if shops itself is
            // not empty.
            if (shown.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        }

        public void switchCompany(ErpShop shop) {
            // The root view's context must be the Activity. It is used by the subscriber and is
            // finished at the end.
            Activity activity = (Activity) binding.getRoot().getContext();
            new UserAuthApi().switchShop(shop.dealer_code, new ViewModelSubscriber<Object>(activity, true) {
                @Override
                public void onDataResult(Object data) {
                    UserSessionManager.getInstance().refreshUserInfo(new ResponseConsumer<LoginUserInfo>() {
                        @Override
                        public void onResponse(LoginUserInfo info) {
                            // Posted inside the refreshUserInfo callback, after the new user info
                            // has been returned.
                            EventBus.getDefault().post(new EventModel("changeCompanyAction"));
                            activity.finish();
                        }
                    });
                }
            });
        }
    }
}
