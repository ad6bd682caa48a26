/*
 * Single access point for the pluggable picture-selector parts. Each getter returns one engine,
 * such as the compressor, editor, image loader, media loader, camera provider, player adapter,
 * browser callback, file copier or URI selector.
 */
package app.picture.engine;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import app.picture.PageConfigProvider;

public interface PictureComponentFactory {
    LocalMediaCompressor getLocalMediaCompressor();

    MediaEditLauncher getMediaEditor();

    ImageLoader2 getImageLoader();

    MediaFolderLoader getMediaLoader();

    PageConfigProvider getCompressor();

    IBridgeLoaderFactory getCameraProvider();

    MediaPlayerAdapter getMediaPlayerAdapter();

    OnResultCallbackListener<LocalMedia> getMediaBrowser();

    ExternalFileCopier getFileCopier();

    UriSelector getUriSelector();
}
