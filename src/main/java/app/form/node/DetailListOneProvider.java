/*
 * Binds top-level expandable group headers, view type 0, with a title, an optional subtitle, a
 * state badge, an expand arrow and an optional checkbox. The full convert lays out the row and
 * sets the arrow without animation. After a tap, onClick toggles expansion with maxItemCount as
 * payload, and the payload-aware convert then rotates the arrow with animation. Checkbox changes
 * go through onCheckChanged, which writes checkState back into the node, tracks checked layout
 * positions in checkedPositions and, for state "12781002", reports the node's value to the
 * CheckChangeListener given at construction.
 */
package app.form.node;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ixroro.business.common.node.CommonDetailListOne;
import com.ixroro.business.common.node.CommonNodeDetailAdapter;
import com.ixroro.business.core.R;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.provider.BaseNodeProvider;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import app.core.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DetailListOneProvider extends BaseNodeProvider {
    /**
     * Holds the layout positions that are currently checked; within this class, entries are only
     * added with true and are removed on uncheck, so the map acts as a set.
     */
    public Map<Integer, Boolean> checkedPositions = new HashMap<>();
    /**
     * Called from onCheckChanged for rows in state "12781002", so it must be non-null whenever
     * such a row can be toggled.
     */
    public CheckChangeListener listener;

    public DetailListOneProvider(CheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_form_flexible_recycler_layout;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position, true, true, CommonNodeDetailAdapter.maxItemCount);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode item, @NotNull List<?> payloads) {
        if (item instanceof CommonDetailListOne) {
            CommonDetailListOne commonNodeDetailList = (CommonDetailListOne) item;
            if (commonNodeDetailList.getChildNode() == null || commonNodeDetailList.getChildNode().size() == 0) {
                helper.getView(R.id.flexBtn).setVisibility(View.INVISIBLE);
                return;
            }
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == CommonNodeDetailAdapter.maxItemCount) {
                    //折叠箭头
                    animateExpandArrow(helper, item, true);
                }
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        Logger.traceLog("填充数据1", item.toString());
        // Keeps this holder out of RecyclerView's recycled pool, so its views are not reused for
        // other rows.
        helper.setIsRecyclable(false);
        if (item instanceof CommonDetailListOne) {
            CommonDetailListOne commonNodeDetailList = (CommonDetailListOne) item;

            helper.getView(R.id.check).setVisibility(commonNodeDetailList.showCheck ? View.VISIBLE : View.GONE);
            helper.setText(R.id.flexTitle, commonNodeDetailList.title);
            // An empty subtitle leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(commonNodeDetailList.subTitle)) {
                helper.setText(R.id.flexSub, commonNodeDetailList.subTitle);
            }

            ImageView expandImageView = helper.getView(R.id.flexBtn);
            // INVISIBLE keeps the arrow's space in the layout; when there are children, the arrow
            // is set straight to the angle for the current expansion state.
            if (commonNodeDetailList.getChildNode() == null || commonNodeDetailList.getChildNode().size() == 0) {
                expandImageView.setVisibility(View.INVISIBLE);
            } else {
                expandImageView.setImageResource(R.drawable.widget_gray_up_arrow);
                animateExpandArrow(helper, item, false);
            }

            // Only the title "基本信息" calls setGone(tv_bg, false); other titles leave tv_bg as
            // inflated.
            if (TextUtils.equals(commonNodeDetailList.title, "基本信息"))
                helper.setGone(R.id.tv_bg, false);
            TextView tvState = helper.getView(R.id.state);
            if (commonNodeDetailList.showState) {
                bindStateText(tvState, commonNodeDetailList.state);
                tvState.setVisibility(View.VISIBLE);
            } else {
                tvState.setVisibility(View.GONE);
            }

            CheckBox checkBox = helper.getView(R.id.check);
            ImageView checked = helper.getView(R.id.iv);
            RelativeLayout rl_left = helper.getView(R.id.rl_left);

            if (commonNodeDetailList.showCheck) {
                checkBox.setTag(helper.getLayoutPosition());
                if (TextUtils.equals("12781002", commonNodeDetailList.state)) {
                    // With a non-empty checkState, checkState "2" checks the box and records the
                    // position, so a row at position 4 puts 4→true. checkState "1" unchecks it
                    // only when the position is not yet recorded, and any other combination leaves
                    // the checkbox as it is.
                    if (!TextUtils.isEmpty(commonNodeDetailList.checkState)) {
                        rl_left.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.VISIBLE);
                        checked.setVisibility(View.GONE);

                        if (!checkedPositions.containsKey(helper.getLayoutPosition()) && TextUtils.equals("1", commonNodeDetailList.checkState)) {
                            checkBox.setChecked(false);
                        } else if (TextUtils.equals("2", commonNodeDetailList.checkState)) {
                            checkBox.setChecked(true);
                            if (!checkedPositions.containsKey(helper.getLayoutPosition())) {
                                checkedPositions.put(helper.getLayoutPosition(), true);
                            }
                        }
                    }
                } else if (TextUtils.equals("12781001", commonNodeDetailList.state)) {
                    // State "12781001" shows the static check image instead of a checkbox.
                    checkBox.setVisibility(View.GONE);
                    checked.setVisibility(View.VISIBLE);
                    rl_left.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                    checked.setVisibility(View.GONE);
                    rl_left.setVisibility(View.GONE);
                }

                // Attached after the checked state is applied, so on a freshly inflated checkbox
                // the setChecked calls above reach no listener.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    onCheckChanged(commonNodeDetailList, helper, buttonView, isChecked);
                });

            } else {
                checkBox.setVisibility(View.GONE);
                checked.setVisibility(View.GONE);
                rl_left.setVisibility(View.GONE);
            }
        }
    }

    private void onCheckChanged(CommonDetailListOne commonNodeDetailList, BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        // The listener hears only about rows in state "12781002", and it is called before
        // checkState and checkedPositions are updated.
        if (TextUtils.equals("12781002", commonNodeDetailList.state)) {
            listener.onStateChanged(isChecked, commonNodeDetailList.value);
        }
        // Uses the position at the moment of change; checking stores "2" and adds the key, and
        // unchecking stores "1" and removes it, so a later rebind restores the same checkbox
        // state.
        if (isChecked) {
            commonNodeDetailList.checkState = "2";
            checkedPositions.put(helper.getLayoutPosition(), true);
        } else {
            commonNodeDetailList.checkState = "1";
            checkedPositions.remove(helper.getLayoutPosition());
        }
    }

    public final void bindStateText(TextView tvState, String state) {
        // The state view's background must be a GradientDrawable, or this cast throws
        // ClassCastException; its fill color is changed in place.
        GradientDrawable drawable = (GradientDrawable) tvState.getBackground();
        if ("12781001".equals(state)) {
            drawable.setColor(Color.parseColor("#D6EBFE"));
            tvState.setTextColor(getContext().getColor(R.color.core_blue_base));
            tvState.setText("已确认");
        } else {
            drawable.setColor(Color.parseColor("#E7E7E7"));
            tvState.setTextColor(Color.parseColor("#9B9B9B"));
            tvState.setText("未确认");
        }
    }

    /**
     * 执行箭头旋转动画
     *
     * @param isAnimate true表示播放动画
     */
    public final void animateExpandArrow(BaseViewHolder helper, BaseNode item, boolean isAnimate) {
        // An expanded group shows the up-arrow drawable at 0 degrees, and a collapsed one is
        // turned to -180. With isAnimate the turn runs for 200 ms on a decelerating curve;
        // otherwise the rotation is set at once, as the full convert does on each bind.
        if (item instanceof CommonDetailListOne) {
            CommonDetailListOne entity = (CommonDetailListOne) item;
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
