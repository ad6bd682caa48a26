package app.photochoose;

import com.ixroro.business.launch.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.picturechoose.model.PhotoEntity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Choosing from the album: the chooser opens the picture selector through MediaPicker; the picture
 * the user picks there comes back compressed (a smaller file) and is posted under the chooser's
 * own key with the slot it was asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoChooserTest {
    private final AtomicReference<EventModel> posted = new AtomicReference<>();

    @Subscribe
    public void onEvent(EventModel event) {
        posted.set(event);
    }

    public static File noisyPng() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void albumPickPostsTheCompressedPictureUnderTheChoosersKey() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventBus.getDefault().register(this);
        File picked = noisyPng();
        AppHost.freshPictureSelector();

        new PhotoChooser(activity, 7).openPicker(2, 3);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The selector's part: the user picks the file; it is compressed, then handed back.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        LocalMedia media = LocalMedia.generateLocalMedia(picked.getPath(), "image/png");
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(picked));
        config.compressFileEngine.onStartCompress(activity, source, (srcPath, compressPath) -> {
            assertEquals(picked.getPath(), srcPath);
            media.setCompressed(compressPath != null);
            media.setCompressPath(compressPath);
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(media);
            config.onResultCallListener.onResult(result);
        });
        for (int i = 0; i < 500 && posted.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        EventBus.getDefault().unregister(this);

        EventModel event = posted.get();
        assertNotNull(event);
        assertEquals("EVENT_CHOOSE_PIC7", event.what);
        PhotoEntity entity = (PhotoEntity) event.obj;
        assertEquals(3, entity.getPos());
        assertEquals(media.getCompressPath(), entity.getPath());
        assertTrue(new File(entity.getPath()).length() < picked.length());
    }
}
