/*
 * Deprecated contract for querying local media. loadFolders and loadFolderPage report album
 * folders, while loadMedia and loadMediaByType page through one bucket's items, the latter
 * filtered by a type code. Each method answers through its callback listener.
 */
package app.picture.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;

@Deprecated
public interface MediaFolderLoader {
    void loadFolders(Context context, OnQueryAllAlbumListener<LocalMediaFolder> call);

    void loadFolderPage(Context context, OnQueryAlbumListener<LocalMediaFolder> call);

    void loadMediaByType(Context context, long bucketId, int type, int page, int pageSize, OnQueryDataResultListener<LocalMedia> call);

    void loadMedia(Context context, long bucketId, int page, int pageSize, OnQueryDataResultListener<LocalMedia> call);
}
