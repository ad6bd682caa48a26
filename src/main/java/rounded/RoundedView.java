/*
 * Contract for a view with per-corner radii, circle mode, stroke colour and width, and background
 * clipping; RoundedDelegate.updateStrokeColor writes its computed colour back through
 * setStrokeColor.
 */
package rounded;

public interface RoundedView {
    void setStrokeColor(int color);

    void setStrokeWidth(int width);

    void setClipBackground(boolean clipBackground);

    void setRadius(int radius);

    void setTopLeftRadius(int radius);

    void setTopRightRadius(int radius);

    void setBottomLeftRadius(int radius);

    void setBottomRightRadius(int radius);

    float getTopLeftRadius();

    float getTopRightRadius();

    float getBottomLeftRadius();

    float getBottomRightRadius();

    void setRoundAsCircle(boolean roundAsCircle);

    boolean isRoundAsCircle();

    int getStrokeColor();

    int getStrokeWidth();

    boolean isClipBackground();
}
