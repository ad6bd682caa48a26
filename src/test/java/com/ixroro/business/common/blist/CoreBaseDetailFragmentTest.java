/*
 * Hosts a detail fragment in a bare AppCompatActivity. RowsVM sets two fixed name/value items on
 * the detail list, and RowsFragment shows them with the list test's RowsAdapter and records each
 * button tag tapped. The AppHost.Started rule provides the running app, which is loaded lazily.
 */
package com.ixroro.business.common.blist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.launch.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * The detail screen shows the rows its view model loads, and the tags it is given become buttons
 * whose taps come back with their tag.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CoreBaseDetailFragmentTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();

    public static class RowsVM extends CoreBaseDetailVM {
        @Override
        public void loadDetail(int page) {
            // The page is ignored and the same two items are set each time, so any reload shows
            // the same rows.
            getDetailList().set(Arrays.asList(new DetailsItemModel("名称", "泵站"), new DetailsItemModel("状态", "运行")));
        }
    }

    /**
     * The adapter class comes from CoreBaseListFragmentTest, so both tests show rows on one
     * layout.
     */
    public static class RowsFragment extends CoreBaseDetailFragment<RowsVM, CoreBaseListFragmentTest.RowsAdapter<DetailsItemModel>> {
        /**
         * Holds the tags in tap order, filled by onButtonTagClick.
         */
        final List<String> tapped = new ArrayList<>();

        @Override
        public RowsVM createViewModel() {
            return createViewModel(new RowsVM());
        }

        @Override
        public CoreBaseListFragmentTest.RowsAdapter<DetailsItemModel> createAdapter() {
            return new CoreBaseListFragmentTest.RowsAdapter<>(mContext);
        }

        @Override
        public void onButtonTagClick(Context context, String btnTag) {
            tapped.add(btnTag);
        }
    }

    @Test
    public void showsTheLoadedRowsAndTheGivenButtons() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RowsFragment fragment = new RowsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets the detail load started on attach reach the adapter before its rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.getAdapter().getDatas().size());
        assertEquals("泵站", fragment.getAdapter().getDatas().get(0).value);

        // Each tag becomes a view in btnLayout in the given order, so index 1 is the second tag.
        fragment.setButtonTags(new ArrayList<>(Arrays.asList("编辑", "删除")));
        TextView delete = (TextView) fragment.mBinding.btnLayout.getChildAt(1);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // A tap reports the tag text itself.
        assertEquals(Arrays.asList("删除"), fragment.tapped);
    }
}
