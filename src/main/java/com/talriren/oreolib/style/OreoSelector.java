/*
 * Builds StateListDrawable backgrounds for bar clicks. Each preset pairs a normal color with a
 * pressed color and passes both to createSelector, which adds the map's entries to a new
 * StateListDrawable. The outcome depends on entry order, because StateListDrawable uses the first
 * added state set that matches the view's state.
 */
package com.talriren.oreolib.style;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.core.R;

import app.util.MapUtils;

import java.util.Map;

public class OreoSelector {

    /**
     * An empty state set matches every state, so an entry keyed by it must be added after more
     * specific sets such as action_press, or those sets are never chosen.
     */
    public static int[] action_normal = {};
    public static int[] action_press = {android.R.attr.state_pressed};


    /**
     *  导航栏 菜单 bar 默认 点击 {@link StateListDrawable} 样式 高亮蓝
     */
    public static StateListDrawable barClickSelector_def() {
        // The color resource is read through CoreApplicationContext.context, which must be set
        // before this is called.
        Drawable normalDrawable = new ColorDrawable(ContextCompat.getColor(CoreApplicationContext.context, R.color.core_blue_base));
        Drawable pressDrawable = new ColorDrawable(Color.parseColor("#BBDEFB"));
        return createSelector(MapUtils.mapOf2(
                action_normal, normalDrawable,  // 默认状态
                action_press, pressDrawable // 按下状态
        ));
    }


    public static StateListDrawable barClickSelector_white() {
        Drawable normalDrawable = new ColorDrawable(Color.parseColor("#ffffff"));
        Drawable pressDrawable = new ColorDrawable(Color.parseColor("#BDBDBD"));
        return createSelector(MapUtils.mapOf2(
                action_normal, normalDrawable,  // 默认状态
                action_press, pressDrawable // 按下状态
        ));
    }


    // selector[颜色] 多状态切换
    public static StateListDrawable createSelector(Map<int[], Drawable> stateDrawableMap) {
        // 创建一个StateListDrawable
        StateListDrawable selector = new StateListDrawable();
        // A null map gives an empty StateListDrawable with no states. Otherwise entries are added
        // in the map's own key iteration order, which decides which entry matches first.
        if (stateDrawableMap != null) {
            for (int[] states : stateDrawableMap.keySet()) {
                selector.addState(states, stateDrawableMap.get(states));
            }
        }
        return selector;
    }
}
