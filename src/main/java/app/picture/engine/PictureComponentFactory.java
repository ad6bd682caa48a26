package app.picture.engine;

import com.luck.picture.lib.entity.LocalMedia;

import app.picture.listener.CameraProvider;
import app.picture.listener.MediaBrowseListener;
import app.picture.PageConfigProvider;

/**
 * getCompressor's return type is PageConfigProvider; the media compressor comes from
 * getLocalMediaCompressor.
 */
public interface PictureComponentFactory {
    LocalMediaCompressor getLocalMediaCompressor();

    MediaEditLauncher getMediaEditor();

    ImageLoader2 getImageLoader();

    MediaFolderLoader getMediaLoader();

    PageConfigProvider getCompressor();

    CameraProvider getCameraProvider();

    MediaPlayerAdapter getMediaPlayerAdapter();

    MediaBrowseListener<LocalMedia> getMediaBrowser();

    ExternalFileCopier getFileCopier();

    UriSelector getUriSelector();
}
