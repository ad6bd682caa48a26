// Stand-in for MagicIndicator's colour blending helper (MagicIndicator is not served).
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    /** The colour at fraction (0..1) of the way from startValue to endValue, each ARGB channel apart. */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (startValue >>> shift) & 0xff, b = (endValue >>> shift) & 0xff;
            result |= (Math.round(a + (b - a) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
