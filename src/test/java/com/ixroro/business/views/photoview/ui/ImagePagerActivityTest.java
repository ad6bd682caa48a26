package com.ixroro.business.views.photoview.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixroro.business.usercontrol.ui.usercenter.ChangeUserAvatarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.login.CoreNavigator;
import app.network.HttpClient;
import app.network.NetworkInit;
import app.photochoose.PhotoChooserTest;
import app.welvatra.PrefsStore;
import server.StandInServer;

/**
 * The full-screen pager as the avatar screen is opened with its pictures: each page loads its picture
 * into a PhotoView, which zooms on a double tap once loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    /**
     * Sends one touch at (50, 50) with down time 0 and the given event time; a down and an up 10
     * ms apart make one tap.
     */
    private static void touch(ImageDetailFragment page, int action, long time) {
        page.imageView.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 50, 50, 0));
    }

    @Test
    public void pagerShowsTheGivenPicturesAndDoubleTapZooms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (HttpClient.instance == null) {
            NetworkInit.init(app);
        }
        ARouter.init(app);
        // Two 300×300 noisy PNG files from the photo chooser's test helper, one per page.
        File first = PhotoChooserTest.noisyPng(300, 300), second = PhotoChooserTest.noisyPng(300, 300);
        CoreNavigator.openChangeAvatar(app, first.getPath(), second.getPath());
        // The Intent CoreNavigator started is built into ChangeUserAvatarActivity, which is
        // assignable to ImagePagerActivity.
        ImagePagerActivity pager = Robolectric.buildActivity(ChangeUserAvatarActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(2, pager.pager.getAdapter().getCount());
        // Two pages, and the one-based indicator starts at "1/2".
        assertEquals("1/2", pager.indicatorView.getText().toString());

        // Fragment 0 is the first page; its url is the first file's path.
        ImageDetailFragment page = (ImageDetailFragment) pager.getSupportFragmentManager().getFragments().get(0);
        assertEquals(first.getPath(), page.url);
        // Waits up to 500 × 10 ms, about 5 s, for the picture to load, draining the main looper
        // each round so results posted to it are delivered.
        for (int i = 0; i < 500 && !(page.imageView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.imageView.getDrawable() instanceof BitmapDrawable);

        // Two taps 100 ms apart form a double tap; the view's X scale is then exactly 2.
        touch(page, MotionEvent.ACTION_DOWN, 0);
        touch(page, MotionEvent.ACTION_UP, 10);
        touch(page, MotionEvent.ACTION_DOWN, 100);
        touch(page, MotionEvent.ACTION_UP, 110);
        assertEquals(2f, page.imageView.getScaleX(), 0f);
    }

    /** Taps save on a pager showing the one picture and waits for the download's toast. */
    private static String save(Application app, String url) throws Exception {
        // One picture, with the save button shown.
        Intent intent = new Intent(app, ImagePagerActivity.class)
                .putExtra(ImagePagerActivity.IMAGE_URLS_KEY, new String[]{url})
                .putExtra(ImagePagerActivity.SHOW_SAVE_KEY, true);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // Clears earlier toasts so only this save's toast is read.
        ShadowToast.reset();
        pager.findViewById(com.ixroro.business.core.R.id.save).performClick();
        // Polls up to 200 × 10 ms, about 2 s; null comes back if no toast appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void savedPictureIsReportedOnlyOnceItIsWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (HttpClient.instance == null) {
            NetworkInit.init(app);
        }
        // Local server that answers /files/<name> from backend.files.
        StandInServer server = StandInServer.start();
        try {
            byte[] picture = Files.readAllBytes(PhotoChooserTest.noisyPng(40, 40).toPath());
            server.backend.files.put("a.png", picture);
            String url = server.getBaseUrl() + "/files/a.png";
            // The pictures folder can't be made under a plain file.
            File plain = new File(app.getFilesDir(), "plain");
            plain.createNewFile();
            // "chatImage" holds the save folder with a trailing slash; here that folder lies under
            // the plain file.
            PrefsStore.getInstance().putValue("chatImage", plain.getPath() + "/pictures/");
            // A save that can't be written shows no toast within the wait.
            assertNull(save(app, url));

            File folder = new File(app.getFilesDir(), "pictures");
            // Nothing in the test creates this folder, yet the saved file appears in it below.
            PrefsStore.getInstance().putValue("chatImage", folder.getPath() + "/");
            // The success toast text, shown once the file is written.
            assertEquals("保存成功", save(app, url));
            // The file takes the URL's last segment as its name and holds the served bytes
            // unchanged.
            assertArrayEquals(picture, Files.readAllBytes(new File(folder, "a.png").toPath()));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
