/*
 * Callbacks from a preview screen about its MagicalView: whether dragging is allowed, scale
 * percentage, view changes, reset and close.
 */
package app.preview;

import com.luck.picture.lib.magical.MagicalView;

public interface PreviewListener {
    void onDragStateChanged(boolean canDrag);
    void onScaleChanged(float percent);
    void onViewChanged(MagicalView viewChanged, boolean changed);
    void onPreviewReset();
    void onClosePreview();
}
