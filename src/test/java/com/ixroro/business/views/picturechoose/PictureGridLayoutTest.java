/*
 * Builds a PictureGridLayout with room for three and two labels, then fills and empties it as its
 * chooser and delete buttons would. paths() reads the adapter's entities, where "" marks an empty
 * labelled slot and "add" the add tile. pick() posts the event the grid's chooser would, tagged
 * with SINGLE_CHOOSE_EVENT plus the grid's hash code, and drains the main looper so the grid has
 * handled it. validateStatus is checked after each stage.
 */
package com.ixroro.business.views.picturechoose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.core.R;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.picturechoose.model.PhotoEntity;
import com.ixroro.business.views.picturechoose.model.PicLabel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A grid of three with two labelled slots: the chooser's picks fill the slots, a full grid offers
 * no add tile (a fourth is refused), deleting frees an unlabelled slot but only empties a
 * labelled one, and a labelled slot left empty fails validation.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureGridLayoutTest {

    private static List<String> paths(PictureGridLayout grid) {
        List<String> paths = new ArrayList<>();
        for (PhotoEntity entity : grid.adapter.getDatas()) paths.add(entity.getPath());
        return paths;
    }

    private static void pick(PictureGridLayout grid, int pos, String path) {
        // What the grid's PhotoChooser posts once the picture is chosen.
        EventBus.getDefault().post(new EventModel(new PhotoEntity(pos, path), PictureGridLayout.SINGLE_CHOOSE_EVENT + grid.hashCode()));
        // Lets the grid handle the post and update its list before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fillsLabelledSlotsUpToTheMaxAndDeletes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PictureGridLayout grid = new PictureGridLayout(activity);
        activity.setContentView(grid);
        grid.setMaxCount(3);
        // Labels go to the first two slots; "*Front" is drawn on slot 0.
        grid.setLabels(Arrays.asList(new PicLabel("*Front"), new PicLabel("Back")));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = grid.binding.bgList;
        // Two empty labelled slots and the add tile, three items in all.
        assertEquals(Arrays.asList("", "", "add"), paths(grid));
        assertEquals("*Front", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.label)).getText().toString());
        // Empty labelled slots make the grid fail validation.
        assertEquals(PictureGridLayout.STATUS_MISSING, grid.validateStatus());

        pick(grid, 0, "/tmp/a.jpg");
        pick(grid, 1, "/tmp/b.jpg");
        // The third pick fills the add tile's slot; with three of three used, no add tile remains.
        pick(grid, 2, "/tmp/c.jpg");
        assertEquals(Arrays.asList("/tmp/a.jpg", "/tmp/b.jpg", "/tmp/c.jpg"), paths(grid));
        // With all slots filled, the grid validates.
        assertEquals(PictureGridLayout.STATUS_OK, grid.validateStatus());

        // Deleting the unlabelled slot 2 removes it, and the add tile comes back.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("/tmp/a.jpg", "/tmp/b.jpg", "add"), paths(grid));
        // Deleting labelled slot 0 keeps the slot and only clears its path.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("", "/tmp/b.jpg", "add"), paths(grid));
        // The emptied labelled slot fails validation again.
        assertEquals(PictureGridLayout.STATUS_MISSING, grid.validateStatus());
    }
}
