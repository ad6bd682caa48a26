/*
 * Checks the full-screen preview reached through ImagePreviewLauncher. A host activity calls open,
 * the Intent it starts is taken from the host's shadow, and ShowImagePagerActivity is built from
 * that Intent so it sees exactly the launcher's extras. The assertions read the pager's current
 * page, its one-based indicator, the title of the shown item and the bottom layout's children. The
 * second test recreates the activity to show the title follows the page last shown rather than the
 * start index.
 */
package com.ixroro.business.views.photoview.showgrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.network.HttpClient;
import app.network.NetworkInit;

import photo.ImagePreviewLauncher;
import photo.PhotoItem;

/**
 * The preview launcher opens the full-screen pager at the picture asked for, with its title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowImagePagerActivityTest {

    @Before
    public void initNetwork() {
        // The screens' helper reads its preferences through the network's app context.
        if (HttpClient.instance == null) {
            NetworkInit.init(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Builds one preview item; type and content are passed as given, and the one item with type 1
     * and content is the page the first test checks for a bottom child.
     */
    private static PhotoItem item(String title, String url, int type, Object content) {
        PhotoItem item = new PhotoItem();
        item.title = title;
        item.url = url;
        item.type = type;
        item.content = content;
        return item;
    }

    @Test
    public void previewOpensAtTheGivenPicture() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<PhotoItem> images = new ArrayList<>();
        images.add(item("front", "/tmp/front.png", 0, null));
        images.add(item("back", "/tmp/back.png", 0, null));
        images.add(item("plate", "/tmp/plate.png", 1, "A-12345"));

        // Starts at index 2, the third of three items.
        ImagePreviewLauncher.open(host, 2, images);
        // The launcher only starts the pager; its Intent is pulled from the host so the pager can
        // be built with it.
        Intent started = shadowOf(host).getNextStartedActivity();
        ShowImagePagerActivity pager = Robolectric.buildActivity(ShowImagePagerActivity.class, started).setup().get();

        assertEquals(2, pager.viewPager.getCurrentItem());
        // The indicator is one-based: index 2 of 3 reads "3/3".
        assertEquals("3/3", pager.indicator.getText().toString());
        assertEquals("plate", pager.titleView.getText().toString());
        assertEquals(1, pager.bottomLayout.getChildCount());
    }

    @Test
    public void aRecreatedPreviewShowsTheTitleOfThePageLastShown() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<PhotoItem> images = new ArrayList<>();
        images.add(item("front", "/tmp/front.png", 0, null));
        images.add(item("back", "/tmp/back.png", 0, null));

        ImagePreviewLauncher.open(host, 1, images);
        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityController<ShowImagePagerActivity> controller = Robolectric.buildActivity(ShowImagePagerActivity.class, started).setup();
        // Moving to page 0 before recreation makes the restored page differ from the Intent's
        // start index 1.
        controller.get().viewPager.setCurrentItem(0);
        // recreate() runs the save and restore path; the pager must come back on page 0 with title
        // "front", not on the Intent's page 1.
        ShowImagePagerActivity pager = controller.recreate().get();

        assertEquals(0, pager.viewPager.getCurrentItem());
        assertEquals("front", pager.titleView.getText().toString());
    }
}
