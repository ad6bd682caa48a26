package animation.interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;

/**
 * 用于封装插值器创建的工具类，统一提供二次曲线、三次曲线或基于自定义路径的插值器。
 */
public class CompatInterpolators {

    /**
     * 创建一个二次曲线插值器。
     * 二次贝塞尔曲线 (Quadratic Bézier Curve) 由一个控制点定义。
     *
     * @param controlX 控制点的 X 坐标。
     * @param controlY 控制点的 Y 坐标。
     * @return 一个二次插值器实例。
     */
    public static Interpolator quad(float controlX, float controlY) {
        // Each method only forwards its arguments, unchanged, to PathInterpolators. The
        // curve's behaviour is defined there.
        return PathInterpolators.quad(controlX, controlY);
    }

    /**
     * 创建一个三次曲线插值器。
     * 三次贝塞尔曲线 (Cubic Bézier Curve) 由两个控制点定义。
     *
     * @param controlX1 第一控制点的 X 坐标。
     * @param controlY1 第一控制点的 Y 坐标。
     * @param controlX2 第二控制点的 X 坐标。
     * @param controlY2 第二控制点的 Y 坐标。
     * @return 一个三次插值器实例。
     */
    public static Interpolator cubic(float controlX1, float controlY1, float controlX2, float controlY2) {
        // Arguments keep the same order: the first control point, then the second.
        return PathInterpolators.cubic(controlX1, controlY1, controlX2, controlY2);
    }

    /**
     * 创建一个基于指定 {@link Path} 的自定义插值器。
     *
     * @param path 动画的路径，控制动画的速度曲线。
     * @return 一个基于路径的插值器实例。
     */
    public static Interpolator fromPath(Path path) {
        // The path is handed on as it is.
        return PathInterpolators.fromPath(path);
    }
}
