/*
 * Drives the photo grid's add slot through the picture selector against a one-picture media store
 * and checks that the slot receives a smaller, compressed copy of the picture. noisyPng builds the
 * source picture. MediaStoreProvider answers the selector's media queries and file opens.
 * pickFromAlbum plays the user's part inside the selector. The static field picked is shared by
 * pickFromAlbum and the provider, so it must be set before the selector starts loading. The
 * helpers are public so other tests can reuse the same album pick.
 */
package app.photochoose;

import com.ixroro.business.launch.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.views.BottomListPopup;
import com.ixroro.business.views.picturechoose.PictureGridLayout;
import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * A grid's add slot → 从相册选 → the selector's album (the phone's media store holds one picture) →
 * tick it → done: the picture comes back compressed (a smaller file) into the slot.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoChooserTest {
    /**
     * Holds the picture that the provider reports and opens. Robolectric creates the provider from
     * its class alone, so this static field is how the file reaches it.
     */
    private static File picked;

    /**
     * Writes a width × height PNG of random opaque pixels to a temp file. Noise compresses poorly,
     * so the PNG stays large and a compressed copy can come out smaller. The fixed seed 1 makes
     * every call produce the same pixels.
     */
    public static File noisyPng(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 0xff000000 forces full alpha; nextInt(0xffffff) supplies RGB values from 0 to
                // 0xfffffe.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The phone's media store: one picture (a PNG) in one album. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // inJustDecodeBounds reads only the picture's dimensions, filling outWidth and
            // outHeight without decoding the pixels.
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picked.getPath(), size);
            // Returns exactly one row shaped to whatever projection the selector asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_data": row[i] = picked.getPath(); break;
                    case "mime_type": row[i] = "image/png"; break;
                    case "width": row[i] = size.outWidth; break;
                    case "height": row[i] = size.outHeight; break;
                    case "_size": row[i] = picked.length(); break;
                    case "_display_name": row[i] = picked.getName(); break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    // Any other requested column gets 1, so id-like and count-like columns still
                    // hold a usable non-null value.
                    default: row[i] = 1;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        /** One page: later pages are empty. */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // A request whose SQL limit ends in "offset 0" is the first page and falls through to
            // super.query, which reaches the row-building query above. A later page such as "limit
            // 60 offset 60", or a bundle with no limit at all ("" does not end with "offset 0"),
            // gets an empty cursor. Null args also fall through, which stops the paging from
            // repeating the one picture forever.
            return args != null && !args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT, "").endsWith("offset 0") ? new MatrixCursor(projection) : super.query(uri, projection, args, signal);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same picture, read-only.
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Idles the main looper and sleeps 10 ms per round, for up to 500 rounds (about 5 s). It
     * returns silently on timeout and leaves the caller's assertions to report the failure.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The user's part in the selector that was just opened from an activity: its album (the media
     * store, holding the picture), tick the picture, done.
     */
    public static void pickFromAlbum(Activity from, File picture) throws Exception {
        // Must be set before the provider is registered and queried.
        picked = picture;
        // Registers the provider under the media store authority, so the selector's content
        // queries land here.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Granting the media and storage permissions up front lets the selector load its album
        // directly, without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Builds the selector from the intent that from has just started. getNextStartedActivity
        // consumes that intent, so it must not have been taken already.
        PictureSelectorSupporterActivity selector = Robolectric.buildActivity(PictureSelectorSupporterActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView album = selector.findViewById(R.id.recycler);
        // The album loads asynchronously, so this waits until the adapter holds the single
        // picture.
        await(() -> album.getAdapter() != null && ((PictureImageGridAdapter) album.getAdapter()).getData().size() == 1);
        click(album, album.getAdapter().getItemCount() - 1, R.id.btnCheck); // after the camera tile, if shown
        // Confirms the selection, which sends the ticked picture back to the opening screen.
        selector.findViewById(R.id.ps_complete_select).performClick();
    }

    @Test
    public void albumPickFillsTheGridSlotWithTheCompressedPicture() throws Exception {
        // A 300×300 noise PNG, large enough that a compressed copy comes out smaller.
        File picture = noisyPng(300, 300);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PictureGridLayout grid = new PictureGridLayout(activity);
        activity.setContentView(grid);
        // Idling lets the grid lay out, so its first view holder exists for the click below.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.freshPictureSelector();

        // Adapter position 0 of the empty grid is the add slot; tapping it opens the bottom sheet
        // of sources.
        grid.binding.bgList.findViewHolderForAdapterPosition(0).itemView.performClick();
        BottomListPopup sheet = (BottomListPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The row index comes from the label's position in the sheet's data, so a change in row
        // order does not break the tap.
        click(sheet.recyclerView, sheet.adapter.getDatas().indexOf("从相册选"), View.NO_ID);
        pickFromAlbum(activity, picture);
        // The picked picture is compressed and handed back asynchronously; the grid count turns 1
        // when it arrives.
        await(() -> grid.getCount() == 1);

        assertEquals(1, grid.getCount());
        File slot = new File(grid.getAllPhotos().get(0).getPath());
        // A non-empty file smaller than the source shows that the slot holds a compressed copy,
        // not the original.
        assertTrue(slot.length() > 0 && slot.length() < picture.length());
    }

    /** Taps a row of a list (or the view of that row with the given id). */
    private static void click(RecyclerView list, int position, int id) {
        // A RecyclerView creates its view holders only during layout. Without this measure and
        // layout at a fixed 1080×2000, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
    }
}
