package animation.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

/**
 * 关键帧插值器，实现 Android 动画中的 {@link Interpolator} 接口。
 * <p>
 * 该类支持通过多个关键帧值来自定义插值行为，
 * 在每个关键帧区间内使用基础插值器（{@link TimeInterpolator}）实现过渡效果。
 * </p>
 */
public class KeyframeInterpolator implements Interpolator {

    // 基础插值器，用于平滑动画过渡
    public TimeInterpolator baseInterpolator;

    // 关键帧的浮点值数组
    public float[] values;

    /**
     * 创建一个基于指定基础插值器的关键帧插值器。
     *
     * @param baseInterpolator 基础插值器，用于处理每段区间的动画过渡。
     */
    public KeyframeInterpolator(TimeInterpolator baseInterpolator) {
        // values stays null until setValues is called, and getInterpolation reads values.length.
        this.baseInterpolator = baseInterpolator;
    }

    /**
     * 静态工厂方法，使用给定的浮点值初始化关键帧插值器。
     * 默认使用 "ease-in-out" 插值器作为基础插值器。
     *
     * @param values 一个或多个浮点值，用于定义关键帧。
     * @return 一个配置好的 {@link KeyframeInterpolator} 实例。
     */
    public static KeyframeInterpolator create(float... values) {
        // 使用默认的基础插值器 "easeInOut"
        KeyframeInterpolator interpolator = new KeyframeInterpolator(AnimationInterpolators.easeInOut());
        // The array is stored as given, not copied, so later changes by the caller alter the
        // keyframes.
        interpolator.setValues(values); // 设置关键帧值
        return interpolator;
    }

    /**
     * 根据输入进度值计算关键帧插值结果。
     *
     * @param input 动画输入进度。
     * @return 插值的输出值，结合关键帧区间逻辑和基础插值器计算。
     */
    @Override
    public synchronized float getInterpolation(float input) {
        // With zero or one value there is no segment, and the base curve is applied to the raw
        // input.
        if (values.length > 1) {
            // 遍历除最后一个值外的所有关键帧值，找出输入所在的区间
            for (int i = 0; i < values.length - 1; i++) {
                // Segments are tested in order and the first match wins, so an input on a shared
                // boundary uses the left segment.
                float left = values[i]; // 当前区间的左端点值
                float right = values[i + 1]; // 当前区间的右端点值
                // Example: values {0, 0.5, 1} and input 0.25 fall in [0, 0.5], width 0.5, local
                // progress 0.5. Ease-in-out maps that to about 0.5, so the output is about 0.25.
                float width = right - left; // 当前区间的宽度

                // 如果输入值在当前区间内
                if (input >= left && input <= right) {
                    // 使用基础插值器计算当前区间内的过渡值
                    float progressInRange = baseInterpolator.getInterpolation((input - left) / width);
                    return left + progressInRange * width; // 根据区间范围调整输出结果
                }
            }
        }
        // 如果没有关键帧区间，或者输入值不在任何区间，返回基础插值器的默认结果
        return baseInterpolator.getInterpolation(input);
    }

    /**
     * 设置关键帧的浮点值。
     *
     * @param values 一组浮点值，用于定义关键帧的动画过渡点。
     */
    public void setValues(float... values) {
        this.values = values;
    }
}
