package animation.interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;

/**
 * 提供基于 {@link PathInterpolatorImpl} 的路径插值器工厂方法，
 * 可创建二次曲线、三次曲线和自定义路径插值器。
 */
public class PathInterpolators {

    /**
     * 创建一个基于二次贝塞尔曲线的路径插值器。
     *
     * @param controlX 二次贝塞尔曲线控制点的 X 坐标。
     * @param controlY 二次贝塞尔曲线控制点的 Y 坐标。
     * @return 创建的二次贝塞尔曲线插值器。
     */
    public static Interpolator quad(float controlX, float controlY) {
        // Each call builds a new instance, which samples the whole curve when it is built. Reuse
        // the result instead of creating one per frame.
        return new PathInterpolatorImpl(controlX, controlY);
    }

    /**
     * 创建一个基于三次贝塞尔曲线的路径插值器。
     *
     * @param controlX1 三次贝塞尔曲线第一控制点的 X 坐标。
     * @param controlY1 三次贝塞尔曲线第一控制点的 Y 坐标。
     * @param controlX2 三次贝塞尔曲线第二控制点的 X 坐标。
     * @param controlY2 三次贝塞尔曲线第二控制点的 Y 坐标。
     * @return 创建的三次贝塞尔曲线插值器。
     */
    public static Interpolator cubic(float controlX1, float controlY1, float controlX2, float controlY2) {
        // The curve runs from (0, 0) to (1, 1); the four arguments are the two control points
        // between them.
        return new PathInterpolatorImpl(controlX1, controlY1, controlX2, controlY2);
    }

    /**
     * 基于自定义的 {@link Path} 创建一个路径插值器。
     *
     * @param path 自定义的动画路径。
     * @return 创建的基于路径的插值器。
     */
    public static Interpolator fromPath(Path path) {
        // Clamping to 0 and 1 and searching the sampled x values assume the path starts at x = 0,
        // ends at x = 1 and never moves left.
        return new PathInterpolatorImpl(path);
    }
}
