/*
 * Binds second-level expandable group headers, view type 1, in a white layout with a title and an
 * expand arrow. A tap toggles expansion with maxItemCount as payload; the payload-aware convert
 * then animates the arrow. The full convert sets the arrow's angle without animation, so both
 * paths place the arrow from isExpanded.
 */
package app.form.node;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.ixroro.business.common.node.CommonDetailListTwo;
import com.ixroro.business.common.node.CommonNodeDetailAdapter;
import com.ixroro.business.core.R;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.provider.BaseNodeProvider;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import app.core.Logger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DetailListTwoProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_form_flexible_recycler_white_layout;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Same toggle as the other node providers, so this header's children appear under it or
        // hide.
        getAdapter().expandOrCollapse(position, true, true, CommonNodeDetailAdapter.maxItemCount);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode item, @NotNull List<?> payloads) {
        if (item instanceof CommonDetailListTwo) {
            CommonDetailListTwo commonDetailList = (CommonDetailListTwo) item;
            // Groups without children have no arrow to turn, so payloads are ignored for them.
            if (commonDetailList.getChildNode() == null || commonDetailList.getChildNode().size() == 0) {
                return;
            }
            // Only the maxItemCount payload sent by onClick animates; other payloads leave the row
            // unchanged.
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == CommonNodeDetailAdapter.maxItemCount) {
                    //折叠箭头
                    animateExpandArrow(helper, item, true);
                }
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        Logger.traceLog("填充数据2", item.toString());
        if (item instanceof CommonDetailListTwo) {
            CommonDetailListTwo commonNodeDetailList = (CommonDetailListTwo) item;
            helper.setText(R.id.flexTitle, commonNodeDetailList.title);
            ImageView expandImageView = helper.getView(R.id.flexBtn);
            // GONE removes the arrow's space, whereas the first-level header keeps it with
            // INVISIBLE. VISIBLE is set explicitly in the other branch because the same view may
            // have been hidden by an earlier bind of a childless node.
            if (commonNodeDetailList.getChildNode() == null || commonNodeDetailList.getChildNode().size() == 0) {
                expandImageView.setVisibility(View.GONE);
            } else {
                expandImageView.setVisibility(View.VISIBLE);
                expandImageView.setImageResource(R.drawable.widget_gray_up_arrow);
                animateExpandArrow(helper, item, false);
            }

        }
    }

    /**
     * 执行箭头旋转动画
     *
     * @param isAnimate true表示播放动画
     */
    public final void animateExpandArrow(BaseViewHolder helper, BaseNode item, boolean isAnimate) {
        // An expanded group shows the up arrow at 0 degrees, and a collapsed one is turned to
        // -180. With isAnimate true, a 200 ms decelerating rotation runs from the current angle;
        // with false, the angle is set immediately.
        if (item instanceof CommonDetailListTwo) {
            CommonDetailListTwo entity = (CommonDetailListTwo) item;
            ImageView view = helper.getView(R.id.flexBtn);
            if (entity.isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(view).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f)
                            .start();
                } else {
                    view.setRotation(0);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(view).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-180f)
                            .start();
                } else {
                    view.setRotation(-180);
                }
            }
        }
    }
}
