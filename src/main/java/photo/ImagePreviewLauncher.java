package photo;

import android.content.Context;
import android.content.Intent;

import com.ixroro.business.views.photoview.showgrid.ShowImagePagerActivity;

import java.util.ArrayList;

/**
 * Opens the full-screen preview of a list of pictures at one of them.
 */
public class ImagePreviewLauncher {

    public static void open(Context context, int index, ArrayList<?> images) {
        Intent intent = new Intent(context, ShowImagePagerActivity.class);
        intent.putExtra(ShowImagePagerActivity.IMAGE_DATA_EXTRA, images);
        intent.putExtra(ShowImagePagerActivity.INDEX_EXTRA, index);
        context.startActivity(intent);
    }
}
