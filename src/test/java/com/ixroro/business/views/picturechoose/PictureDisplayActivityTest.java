/*
 * Opens PictureDisplayActivity with the extras a picture grid's preview sends and checks how it
 * follows the current photo and the grid's events. realData holds the photos by position with
 * their edit flag, positions here maps each index to itself, and hashCode is the number the
 * activity's event tags must end in. menus() reads the toolbar's MenuLayout titles so the test can
 * see whether 修改 is offered for the photo shown. The test posts EventModel objects on the default
 * EventBus as the chooser's results.
 */
package com.ixroro.business.views.picturechoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixroro.business.customtoolbar.MenuLayout;
import com.ixroro.business.views.BottomListPopup;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.picturechoose.model.PhotoEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import app.network.HttpClient;
import app.network.NetworkInit;

/**
 * The preview of a picture grid (the extras PictureGridLayout.openPreview sends): it opens at the
 * tapped photo, offers 修改 only on editable photos (its toolbar menu opens the chooser sheet), and closes once the grid's chooser reports a
 * new photo for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureDisplayActivityTest {

    @Before
    public void initNetwork() {
        if (HttpClient.instance == null) {
            NetworkInit.init(RuntimeEnvironment.getApplication());
        }
    }

    /** The texts of the toolbar's menus, joined. */
    private static String menus(PictureDisplayActivity activity) {
        StringBuilder texts = new StringBuilder();
        // Only MenuLayout children count, so a toolbar without one yields "".
        for (int i = 0; i < activity.toolBar.getChildCount(); i++) {
            if (activity.toolBar.getChildAt(i) instanceof MenuLayout) {
                texts.append(((MenuLayout) activity.toolBar.getChildAt(i)).titleView.getText());
            }
        }
        return texts.toString();
    }

    @Test
    public void previewEditsOnlyEditablePhotosAndClosesOnTheGridsResult() {
        TreeMap<Integer, PhotoEntity> realData = new TreeMap<>();
        realData.put(0, new PhotoEntity(0, "/tmp/a.png"));
        // Photo 1 is marked not editable; photo 0 keeps the default, which the test shows is
        // editable.
        realData.put(1, (PhotoEntity) new PhotoEntity(1, "/tmp/b.png").setCanEdit(false));
        HashMap<Integer, Integer> positions = new HashMap<>();
        positions.put(0, 0);
        positions.put(1, 1);
        // hashCode 42 must match the suffix of the event tag for the activity to act on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureDisplayActivity.class)
                .putExtra("image_urls", new String[]{"/tmp/a.png", "/tmp/b.png"})
                .putExtra("image_index", 1)
                .putExtra("map", positions)
                .putExtra("realData", realData)
                .putExtra("edit", true)
                .putExtra("hashCode", 42);

        PictureDisplayActivity activity = Robolectric.buildActivity(PictureDisplayActivity.class, intent).setup().get();
        // Opens at image_index 1.
        assertEquals(1, activity.pager.getCurrentItem());
        // Photo 1 is not editable, so no menu is shown.
        assertEquals("", menus(activity));

        // On the editable photo 0 the 修改 menu appears.
        activity.pager.setCurrentItem(0);
        assertEquals("修改", menus(activity));
        // The toolbar's 修改 menu opens the chooser's sheet: delete, camera, album.
        for (int i = 0; i < activity.toolBar.getChildCount(); i++) {
            if (activity.toolBar.getChildAt(i) instanceof MenuLayout) activity.toolBar.getChildAt(i).performClick();
        }
        // The sheet is the latest popup window the application shadow saw.
        BottomListPopup sheet = (BottomListPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(List.of("删除", "拍照", "从相册选"), sheet.adapter.getDatas());

        // This tag differs from the one that closes the activity in both its name and its trailing
        // number, and it is ignored.
        EventBus.getDefault().post(new EventModel(new PhotoEntity(0, "/tmp/c.jpg"), "EVENT_CHOOSE_PIC41"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The edit tag ending in 42 matches, and the activity finishes.
        EventBus.getDefault().post(new EventModel(new PhotoEntity(0, "/tmp/c.jpg"), "EVENT_CHOOSE_PIC_EDIT42"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
