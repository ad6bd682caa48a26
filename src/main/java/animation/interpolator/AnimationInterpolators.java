package animation.interpolator;

import android.view.animation.Interpolator;

/**
 * 动画插值器工具类，用于提供不同类型的插值器配置。
 */
public class AnimationInterpolators {

    /**
     * 创建一个 "ease-in-out" 插值器。
     * 该插值器的效果是动画开始时加速，结束时减速。
     *
     * @return 返回一个用于实现 "ease-in-out" 效果的插值器对象。
     */
    public static Interpolator easeInOut() {
        // Control points (0.42, 0) and (0.58, 1) are symmetric about the centre, so start and end
        // are equally slow.
        return CompatInterpolators.cubic(0.42f, 0.0f, 0.58f, 1.0f);
    }
}
