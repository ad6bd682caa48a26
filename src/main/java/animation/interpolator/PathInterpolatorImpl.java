package animation.interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * 基于路径采样点构建的插值器类。
 * 根据提供的路径（包括二次贝塞尔曲线或三次贝塞尔曲线），计算对应的插值效果。
 */
public class PathInterpolatorImpl implements Interpolator {

    /**
     * 精度值，用于采样路径点。越小采样点越多，插值效果越平滑。
     */
    public static final float PRECISION = 0.002f;

    /**
     * 存储采样点的 X 坐标。
     */
    public final float[] xs;

    /**
     * 存储采样点的 Y 坐标。
     */
    public final float[] ys;

    /**
     * 构造一个二次贝塞尔曲线插值器。
     *
     * @param controlX 二次贝塞尔曲线控制点的 X 坐标。
     * @param controlY 二次贝塞尔曲线控制点的 Y 坐标。
     */
    public PathInterpolatorImpl(float controlX, float controlY) {
        // Start (0, 0) and end (1, 1) are fixed; only the control point varies.
        this(quadPath(controlX, controlY));
    }

    /**
     * 构造一个三次贝塞尔曲线插值器。
     *
     * @param controlX1 第一控制点的 X 坐标。
     * @param controlY1 第一控制点的 Y 坐标。
     * @param controlX2 第二控制点的 X 坐标。
     * @param controlY2 第二控制点的 Y 坐标。
     */
    public PathInterpolatorImpl(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(cubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    /**
     * 根据提供的路径构造插值器。
     *
     * @param path 自定义路径，包括贝塞尔曲线。
     */
    public PathInterpolatorImpl(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // Example: the straight line from (0, 0) to (1, 1) has length about 1.414, giving 707 + 1
        // = 708 points.
        int pointCount = (int) (pathLength / PRECISION) + 1;

        // 初始化采样点坐标数组
        xs = new float[pointCount];
        ys = new float[pointCount];

        // 沿路径采样点并记录坐标
        float[] point = new float[2];
        for (int i = 0; i < pointCount; i++) {
            // Samples are spaced evenly along the arc, not along x. The last index maps exactly to
            // pathLength, so the end point is included.
            float distance = (i * pathLength) / (pointCount - 1);
            pathMeasure.getPosTan(distance, point, null);
            xs[i] = point[0];
            ys[i] = point[1];
        }
    }

    /**
     * 构建三次贝塞尔路径。
     *
     * @param controlX1 第一控制点的 X 坐标。
     * @param controlY1 第一控制点的 Y 坐标。
     * @param controlX2 第二控制点的 X 坐标。
     * @param controlY2 第二控制点的 Y 坐标。
     * @return 构建的路径对象。
     */
    public static Path cubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0, 0); // 起点 (0, 0)
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1f, 1f); // 终点 (1, 1)
        return path;
    }

    /**
     * 构建二次贝塞尔路径。
     *
     * @param controlX 控制点的 X 坐标。
     * @param controlY 控制点的 Y 坐标。
     * @return 构建的路径对象。
     */
    public static Path quadPath(float controlX, float controlY) {
        Path path = new Path();
        path.moveTo(0, 0); // 起点 (0, 0)
        path.quadTo(controlX, controlY, 1f, 1f); // 终点 (1, 1)
        return path;
    }

    /**
     * 根据采样点计算插值。
     *
     * @param state 当前的进度值，范围 [0, 1]。
     * @return 对应的插值结果。
     */
    @Override
    public float getInterpolation(float state) {
        // 特殊情况的快速返回
        if (state <= 0f) {
            // Inputs outside (0, 1) are clamped, so the search always lands inside the sampled
            // range.
            return 0f;
        } else if (state >= 1f) {
            return 1f;
        }

        // 使用二分法定位 `state` 前后的两个采样点索引
        int startIndex = 0;
        int endIndex = xs.length - 1;
        // The binary search assumes xs is ascending. It ends with the two indices adjacent and
        // state between their x values.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (state < xs[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        // 计算插值
        float xRange = xs[endIndex] - xs[startIndex];
        // Two samples at the same x would divide by zero here, so the earlier y is used.
        if (xRange == 0) {
            return ys[startIndex];
        }

        // 计算影响因子
        float factor = (state - xs[startIndex]) / xRange;
        float ySpan = ys[endIndex] - ys[startIndex];

        // Linear interpolation between neighbours. Example: xs 0.2 and 0.3, ys 0.1 and 0.5, state
        // 0.25 give factor 0.5 and result 0.3.
        return ys[startIndex] + factor * ySpan;
    }
}
