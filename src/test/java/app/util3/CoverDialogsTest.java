/*
 * Opens the ID-card cover shot with a callback, checks that the selector is started in its
 * transparent, camera-only activity, and then plays the camera's part. It does this by invoking
 * the result listener held in the shared SelectorConfig with a 400×300 JPEG. The picture handed to
 * the callback must be marked as cut, and its cut file must decode to 400×250, which is the 16:10
 * crop of the shot's full width.
 */
package app.util3;

import com.ixroro.business.launch.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import picker.MediaPicker;

/**
 * A cover shot opens the selector's camera alone and hands back one picture cut to 16:10.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverDialogsTest {

    /**
     * Native graphics mode gives real bitmap encoding, decoding and cropping, so the cut file's
     * pixel size can be measured.
     */
    @Test
    public void idCardShotComesBackCutToSixteenByTen() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File shot = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // An all-blank 400×300 bitmap: only its dimensions matter to the crop.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppHost.freshPictureSelector();
        List<LocalMedia> picked = new ArrayList<>();
        CoverDialogs.showIdCardCover(activity, new MediaPicker.MediaPickCallback() {
            @Override
            public void onMediaPicked(ArrayList<LocalMedia> result) {
                picked.addAll(result);
            }
        });
        assertEquals(PictureSelectorTransparentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The selector's configuration is read from the SelectorProviders singleton. That is the
        // configuration showIdCardCover set up, and it holds the listener the camera would call.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();

        // The camera's part: the shot is taken and handed back.
        ArrayList<LocalMedia> result = new ArrayList<>();
        LocalMedia media = LocalMedia.generateLocalMedia(shot.getPath(), "image/jpeg");
        media.setRealPath(shot.getPath());
        result.add(media);
        // No waiting follows this call, so the test expects the crop and the callback to complete
        // within onResult.
        config.onResultCallListener.onResult(result);

        assertEquals(1, picked.size());
        assertTrue(picked.get(0).isCut());
        Bitmap cut = BitmapFactory.decodeFile(picked.get(0).getCutPath());
        // A 16:10 cut of the full 400 px width gives 400 × 10 / 16 = 250 px height, inside the
        // shot's 300.
        assertEquals(400, cut.getWidth());
        assertEquals(250, cut.getHeight());
    }
}
