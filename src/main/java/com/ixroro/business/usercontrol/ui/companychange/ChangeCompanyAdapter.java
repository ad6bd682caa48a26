/*
 * Lists ErpShop rows, binding each shop into the row layout. A debounced row tap rejects the
 * company whose dealer_code equals CoreUser's entity code. Otherwise it asks for confirmation and
 * passes the item to switchCompany on the hosting ChangeCompanyActivity's viewModel.
 * showSwitchDialog shows a face-verify dialog whose action requests camera permission and then
 * opens login. The context is cast to Activity and to ChangeCompanyActivity, so it must be one.
 */
package com.ixroro.business.usercontrol.ui.companychange;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixroro.business.base.adapter.BaseAdapter;
import com.ixroro.business.base.adapter.BaseViewHolder;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreChangeCompanyAdapterBinding;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.utils.permissionmanager.PermissionMgr;

import org.jetbrains.annotations.Nullable;

import app.login.DialogHelper;
import app.login.CoreNavigator;

import app.util3.DebouncedClickListener;
import app.util3.ToastUtils;

public class ChangeCompanyAdapter extends BaseAdapter<ErpShop, CoreChangeCompanyAdapterBinding> {

    public ChangeCompanyAdapter(Context context) {
        super(context);
    }


    @Override
    public int inflateLayout(int viewType) {
        return R.layout.core_change_company_adapter;
    }

    @Override
    public void bindData(CoreChangeCompanyAdapterBinding binding, int position, ErpShop erpShop) {
        binding.setShop(erpShop);
    }

    public final void showSwitchDialog(Boolean confirmed) {
        // The same confirmed value goes to the dialog and, through its callback, to the permission
        // request.
        DialogHelper.showFaceVerifyDialog(confirmed, (dialog, which) -> requestPermissionAndNotify(confirmed)).showInActivity(context);
    }


    @Override
    public void onViewHolderCreate(BaseViewHolder<CoreChangeCompanyAdapterBinding> holder) {
        holder.getBinding().getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View view) {
                // dealer_code is the receiver of equals, so a null entity code simply counts as a
                // different company.
                if (getItem(holder).dealer_code.equals(CoreUser.Companion.getEntityCode())) {
                    ToastUtils.showToast("你已在当前公司");
                    return;
                }
                // For dealer_code "A01" and short name "North", the message reads
                // 确认要切换到A01丨North吗？.
                String msg = "确认要切换到" + getItem(holder).dealer_code + "丨" + getItem(holder).dealer_short_name + "吗？";
                DialogHelper.showConfirmDialog((Activity) context, msg, (dialog, which) -> {
                    ((ChangeCompanyActivity) context).viewModel.switchCompany(getItem(holder));
                });
            }
        });
    }

    public final void requestPermissionAndNotify(Boolean confirmed) {
        final PermissionMgr mgr = new PermissionMgr((Activity) this.context);
        mgr.requestCamera().setHandler(new PermissionMgr.ResultHandler() {
            @Override
            public void onAllGranted() {
                // Runs only after all requested permissions are granted. String.valueOf turns true
                // into "true" and a null Boolean into "null".
                CoreNavigator.openLoginWithFlag(context, String.valueOf(confirmed));
            }
        });
    }
}
