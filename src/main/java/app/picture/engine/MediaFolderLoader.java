package app.picture.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import app.picture.listener.FolderListListener;
import app.picture.listener.FolderPageListener;
import app.picture.listener.MediaPageListener;

@Deprecated
public interface MediaFolderLoader {
    void loadFolders(Context context, FolderListListener<LocalMediaFolder> call);

    void loadFolderPage(Context context, FolderPageListener<LocalMediaFolder> call);

    /**
     * loadMediaByType adds a type filter; otherwise it takes the same bucket and paging arguments
     * as loadMedia.
     */
    void loadMediaByType(Context context, long bucketId, int type, int page, int pageSize, MediaPageListener<LocalMedia> call);

    void loadMedia(Context context, long bucketId, int page, int pageSize, MediaPageListener<LocalMedia> call);
}
