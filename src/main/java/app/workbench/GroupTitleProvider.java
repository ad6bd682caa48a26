/*
 * Binds the header row of each WorkbenchGroupNode and turns its arrow icon to match the group's
 * expanded state. A click asks the adapter to expand or collapse the group with payload 111. The
 * convert overload that takes payloads then animates the icon, while a full bind sets the rotation
 * at once. Expanded groups show the icon at 0 degrees and collapsed ones at 180.
 */
package app.workbench;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.ixroro.business.apphome.R;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.provider.BaseNodeProvider;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupTitleProvider extends BaseNodeProvider {
    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode item, @NotNull List<?> payloads) {
        // Payloads other than the Integer 111 are ignored, so other partial updates leave the icon
        // as it is.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == 111) {
                rotateIcon(helper, item, true);
            }
        }
    }

    /**
     * With animation the turn runs for 200 ms with deceleration; without it the rotation is set
     * directly, which a full bind of a recycled view needs so the arrow starts from the right
     * angle.
     */
    public final void rotateIcon(BaseViewHolder helper, BaseNode item, boolean hasAnimation) {
        WorkbenchGroupNode node = (WorkbenchGroupNode) item;
        ImageView iv = helper.getView(R.id.icon);
        if (node.isExpanded()) {
            if (hasAnimation) {
                ViewCompat.animate(iv)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                iv.setRotation(0f);
            }
        } else {
            if (hasAnimation) {
                ViewCompat.animate(iv)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180.0f)
                        .start();
            } else {
                iv.setRotation(180f);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 1001;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_home_list_title;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        WorkbenchGroupNode node = (WorkbenchGroupNode) item;
        // Only module-type groups hide titleLayout, show contentLayout and get their title text;
        // for other types these views are not touched here.
        if (WorkbenchDataHelper.MODULE_TYPE.equals(node.type)) {
            helper.setGone(R.id.titleLayout, true);
            helper.setGone(R.id.contentLayout, false);
            helper.setText(R.id.title, node.getTitle());
        }
        rotateIcon(helper, item, false);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // The payload 111 passed here is the value the payload convert above checks for before it
        // animates the arrow.
        getAdapter().expandOrCollapse(position, true, true, 111);
    }
}
