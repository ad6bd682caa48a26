/*
 * Deprecated contract for editing one LocalMedia, given camera mode and an edit model, with the
 * result delivered through an index callback.
 */
package app.picture.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnCallbackIndexListener;

@Deprecated
public interface MediaEditLauncher {
    void editMedia(Context context, boolean isCameraMode, int editModel, LocalMedia currentLocalMedia, OnCallbackIndexListener<LocalMedia> call);
}
