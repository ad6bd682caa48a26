/*
 * Single-method contract for objects that supply an Interpolator to animation code.
 */
package app.picture;

import android.view.animation.Interpolator;

public interface AnimationProvider {
    // 获取动画插值器
    Interpolator getInterpolator();
}
