/*
 * Binds grid detail nodes, view type 3, into a layout that holds a PictureGridLayout, and toggles
 * the node's expansion when the row is tapped. The adapter picks this provider by the number from
 * getItemViewType and inflates getLayoutId's layout; convert then copies labels and pictures from
 * a CommonDetailGridViewItem onto the grid.
 */
package app.form.node;

import android.view.View;

import com.ixroro.business.common.node.CommonDetailGridViewItem;
import com.ixroro.business.common.node.CommonNodeDetailAdapter;
import com.ixroro.business.core.R;
import com.ixroro.business.views.picturechoose.PictureGridLayout;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.provider.BaseNodeProvider;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import app.core.Logger;

import org.jetbrains.annotations.NotNull;

public class DetailGridProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_base_node_grid_view_layout;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Toggles with animation and notification, passing maxItemCount as the change payload, the
        // same marker the list providers watch for to rotate their arrows.
        getAdapter().expandOrCollapse(position, true, true, CommonNodeDetailAdapter.maxItemCount);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        Logger.traceLog("填充数据4", item.toString());
        // Nodes of any other class are logged but leave the view untouched.
        if (item instanceof CommonDetailGridViewItem) {
            CommonDetailGridViewItem commonDetailList = (CommonDetailGridViewItem) item;
            if (commonDetailList.labels != null) {
                PictureGridLayout pgl = helper.getView(R.id.pic);
                pgl.setLabels(commonDetailList.labels);
            }
            // Labels are applied before photos, and false shows the pictures read-only; either
            // list may be null on its own and is then skipped.
            if (commonDetailList.picList != null) {
                PictureGridLayout pgl = helper.getView(R.id.pic);
                pgl.setPhotosEditable(commonDetailList.picList, false);
            }
        }
    }

}
