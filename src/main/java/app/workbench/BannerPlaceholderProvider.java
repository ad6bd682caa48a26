/*
 * Supplies a placeholder row to the node adapter: it registers view type -1 with the banner widget
 * layout, and both its binding and click handling are empty, so the row shows only what that
 * layout inflates.
 */
package app.workbench;

import android.view.View;

import com.ixroro.business.apphome.R;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.provider.BaseNodeProvider;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BannerPlaceholderProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_widget_banner_view;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
    }
}
