/*
 * Contract for opening a preview from a Fragment, starting at previewSelectPosition within the
 * selected LocalMedia list.
 */
package app.picture.engine;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface MediaPreviewLauncher {
    void previewMedia(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> selectedResult, int previewSelectPosition);
}
