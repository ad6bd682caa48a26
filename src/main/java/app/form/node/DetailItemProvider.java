/*
 * Binds detail rows, view type 2, either as a section title or as a name/value line with optional
 * divider, phone icon and clickable name. convert chooses the branch from isTittle and then sets
 * the visibility of each sub-view it owns. The two static helpers run from the click listeners it
 * installs: one dials the row's value, the other posts the row's three position fields on the
 * default EventBus.
 */
package app.form.node;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixroro.business.common.node.CommonDetailItem;
import com.ixroro.business.common.node.CommonNodeDetailAdapter;
import com.ixroro.business.core.R;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.provider.BaseNodeProvider;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import app.core.Logger;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import app.util3.PhoneUtils;

public class DetailItemProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_base_node_item_layout;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Tapping the row toggles its expansion the same way as the other node providers.
        getAdapter().expandOrCollapse(position, true, true, CommonNodeDetailAdapter.maxItemCount);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        Logger.traceLog("填充数据3", item.toString());
        if (item instanceof CommonDetailItem) {
            CommonDetailItem commonDetailItem = (CommonDetailItem) item;
            // A title row shows only the tittle text; the name/value block, both dividers and the
            // picture list are hidden.
            if (commonDetailItem.isTittle) {
                helper.getView(R.id.tittle).setVisibility(View.VISIBLE);
                helper.setText(R.id.tittle, commonDetailItem.name);
                helper.getView(R.id.parentView).setVisibility(View.GONE);
                helper.getView(R.id.line1).setVisibility(View.GONE);
                helper.getView(R.id.line2).setVisibility(View.GONE);
                helper.getView(R.id.rv_pics).setVisibility(View.GONE);

            } else {
                helper.getView(R.id.rv_pics).setVisibility(View.GONE);
                helper.getView(R.id.tittle).setVisibility(View.GONE);
                helper.setVisible(R.id.rl_icon, true);

                // An empty name hides the whole name/value block, whatever the value holds.
                if (!TextUtils.isEmpty(commonDetailItem.name)) {
                    helper.setText(R.id.left_text, commonDetailItem.name);
                    helper.setText(R.id.right_text, commonDetailItem.value);
                    TextView textView = helper.getView(R.id.right_text);
                    // Color.parseColor accepts forms such as "#RRGGBB" and throws
                    // IllegalArgumentException on text it cannot parse; with no color given, the
                    // value falls back to #3b3b3b.
                    if (!TextUtils.isEmpty(commonDetailItem.rightTextColor)) {
                        textView.setTextColor(Color.parseColor(commonDetailItem.rightTextColor));
                    } else {
                        textView.setTextColor(Color.parseColor("#3b3b3b"));
                    }
                    // The value text is hidden when it is empty, while the name stays shown.
                    helper.setVisible(R.id.right_text, !TextUtils.isEmpty(commonDetailItem.value));
                    helper.setVisible(R.id.parentView, true);
                } else {
                    helper.getView(R.id.parentView).setVisibility(View.GONE);
                }

                // A divider needs showLine plus lineType 1 or 2; for example, showLine true with
                // lineType 3, or any lineType with showLine false, hides both lines.
                if (commonDetailItem.showLine && commonDetailItem.lineType == 1) {
                    helper.getView(R.id.line1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.line2).setVisibility(View.GONE);
                } else if (commonDetailItem.showLine && commonDetailItem.lineType == 2) {
                    helper.getView(R.id.line1).setVisibility(View.GONE);
                    helper.getView(R.id.line2).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.line1).setVisibility(View.GONE);
                    helper.getView(R.id.line2).setVisibility(View.GONE);
                }

                // Only iconType "phone" shows the icon and makes rl_icon dial the row's value;
                // rl_icon itself stays visible in every non-title row.
                if (TextUtils.equals(commonDetailItem.iconType, "phone")) {
                    helper.setVisible(R.id.iv_icon, true);
                    helper.getView(R.id.rl_icon).setOnClickListener(v -> dialPhone(commonDetailItem, v));
                } else {
                    helper.getView(R.id.iv_icon).setVisibility(View.GONE);
                }

                // Rows of type "click" get blue left text that posts the row's position when
                // tapped; other rows get gray #999999 text.
                if (TextUtils.equals(commonDetailItem.type, "click")) {
                    helper.setTextColor(R.id.left_text, getContext().getColor(R.color.core_blue_base));
                    helper.getView(R.id.left_text).setOnClickListener(v -> postPositionEvent(commonDetailItem, v));
                } else {
                    helper.setTextColor(R.id.left_text, Color.parseColor("#999999"));
                }
            }
        }
    }

    /**
     * Dials the same value string the row displays on the right, using the tapped view's context.
     */
    public static void dialPhone(CommonDetailItem entity, View anchorView) {
        PhoneUtils.dial(anchorView.getContext(), entity.value);
    }

    public static void postPositionEvent(CommonDetailItem entity, View anchorView) {
        // Joins the three position fields with commas, so 0, 2 and 1 give "0,2,1", and posts the
        // result under EVENT_CLICK_DETAIL_WHITE_POSITION to subscribers on the default EventBus.
        String positionEntity = entity.positionOne + "," + entity.positionTwo + "," + entity.positionThree;
        EventBus.getDefault().post(new EventModel(positionEntity, CommonNodeDetailAdapter.EVENT_CLICK_DETAIL_WHITE_POSITION));
    }
}
