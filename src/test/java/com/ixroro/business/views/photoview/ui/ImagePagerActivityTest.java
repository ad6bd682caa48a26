package com.ixroro.business.views.photoview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import java.io.File;

import app.login.CoreNavigator;
import app.network.HttpClient;
import app.network.NetworkInit;
import app.photochoose.PhotoChooserTest;

/**
 * The full-screen pager as the avatar screen is opened with its pictures: each page loads its picture
 * into a PhotoView, which zooms on a double tap once loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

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
        File first = PhotoChooserTest.noisyPng(300, 300), second = PhotoChooserTest.noisyPng(300, 300);
        CoreNavigator.openChangeAvatar(app, first.getPath(), second.getPath());
        ImagePagerActivity pager = Robolectric.buildActivity(ChangeUserAvatarActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(2, pager.pager.getAdapter().getCount());
        assertEquals("1/2", pager.indicatorView.getText().toString());

        ImageDetailFragment page = (ImageDetailFragment) pager.getSupportFragmentManager().getFragments().get(0);
        assertEquals(first.getPath(), page.url);
        for (int i = 0; i < 500 && !(page.imageView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.imageView.getDrawable() instanceof BitmapDrawable);

        touch(page, MotionEvent.ACTION_DOWN, 0);
        touch(page, MotionEvent.ACTION_UP, 10);
        touch(page, MotionEvent.ACTION_DOWN, 100);
        touch(page, MotionEvent.ACTION_UP, 110);
        assertEquals(2f, page.imageView.getScaleX(), 0f);
    }
}
