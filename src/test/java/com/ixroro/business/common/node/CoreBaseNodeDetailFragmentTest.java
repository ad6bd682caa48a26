/*
 * Hosts a node detail fragment whose view model sets one section holding one row, and checks that
 * the adapter lists the section followed by its row. SECTION and ROW are shared static instances
 * filled inside loadDetail, so the test compares them by identity with assertSame.
 */
package com.ixroro.business.common.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.common.blist.CoreBaseNodeDetailFragment;
import com.ixroro.business.common.blist.CoreBaseNodeDetailVM;
import com.ixroro.business.launch.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.Collections;


/**
 * The node detail screen shows the sections its view model loads, each followed by its rows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CoreBaseNodeDetailFragmentTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();
    /**
     * Static, so the test can check that the adapter holds these exact objects. loadDetail
     * rewrites their fields on each call.
     */
    static final CommonDetailListOne SECTION = new CommonDetailListOne();
    static final CommonDetailListTwo ROW = new CommonDetailListTwo();

    public static class SectionsVM extends CoreBaseNodeDetailVM {
        @Override
        public void loadDetail(int page) {
            SECTION.title = "基本信息";
            // A new one-row list on each call, so repeated loads don't pile rows up under the
            // section.
            SECTION.list = new ArrayList<>(Collections.singletonList(ROW));
            ROW.title = "明细";
            // Only the section is set on the detail list. Its row is reached through SECTION.list.
            getDetailList().set(Collections.singletonList(SECTION));
        }
    }

    public static class SectionsFragment extends CoreBaseNodeDetailFragment<SectionsVM, CommonNodeDetailAdapter> {
        @Override
        public SectionsVM createViewModel() {
            return createViewModel(new SectionsVM());
        }

        @Override
        public CommonNodeDetailAdapter createAdapter() {
            return new CommonNodeDetailAdapter(mContext, null);
        }
    }

    @Test
    public void showsEachLoadedSectionFollowedByItsRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SectionsFragment fragment = new SectionsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // One section plus its one row gives 2 entries, with the section first.
        assertEquals(2, fragment.getAdapter().getData().size());
        assertSame(SECTION, fragment.getAdapter().getData().get(0));
        assertSame(ROW, fragment.getAdapter().getData().get(1));
        // The RecyclerView shows the same 2 entries.
        assertEquals(2, fragment.mBinding.recyclerView.getAdapter().getItemCount());
    }
}
