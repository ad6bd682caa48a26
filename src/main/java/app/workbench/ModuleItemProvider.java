/*
 * Binds one WorkbenchModule tile, showing its title, icon, tint and a capped message badge, and
 * opens the module's router path when the tile is tapped.
 */
package app.workbench;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixroro.business.apphome.R;
import com.ixroro.business.fragment.WorkbenchModule;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.provider.BaseNodeProvider;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import router.sdk.Router;

public class ModuleItemProvider extends BaseNodeProvider {
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Only WorkbenchModule rows navigate; clicks on other node types do nothing.
        if (data instanceof WorkbenchModule) {
            WorkbenchModule module = (WorkbenchModule) data;
            Router.navigate(getContext(), module.routerPath);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        if (item == null) return;
        WorkbenchModule data = (WorkbenchModule) item;
        helper.setText(R.id.tvTitle, data.title);
        ImageView iconView = helper.getView(R.id.iconView);
        WorkbenchUtils.loadIcon(getContext(), iconView, data.icon);
        // A module without a router path, such as the tile from createAddModule, is drawn in
        // colour; otherwise permission "1" keeps colour and any other value, null included, grays
        // the icon.
        if (TextUtils.isEmpty(data.routerPath)) {
            iconView.setColorFilter(null);
        } else {
            if ("1".equals(data.permission)) {
                iconView.setColorFilter(null);
            } else {
                iconView.setColorFilter(WorkbenchUtils.getGrayFilter());
            }
        }
        // The badge shows at most 99: a count of 150 displays "99", and a count of 0 or below
        // hides the badge.
        int msn = data.msgNum > 99 ? 99 : data.msgNum;
        helper.setText(R.id.tvNum, msn + "");
        helper.setGone(R.id.tvNum, data.msgNum <= 0);
    }

    @Override
    public int getItemViewType() {
        return 1002;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_home_list_item;
    }


}
