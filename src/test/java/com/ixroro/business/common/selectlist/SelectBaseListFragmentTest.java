/*
 * Runs a select list fragment in a bare activity, with rows that keep their own checked flag.
 * RowsVM builds two rows named keyword plus a and b on each load. The test searches with k, so the
 * rows are ka and kb, then selects all and confirms. The result listener collects the rows that
 * confirm hands back, which must be both of them in list order.
 */
package com.ixroro.business.common.selectlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreDeviceManagementItemBinding;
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

import select.SelectBaseSet;

/**
 * The select list shows the loaded rows; "select all" checks them all and counts them on the
 * confirm button, which hands the checked rows to the result listener.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SelectBaseListFragmentTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();

    /**
     * Key fixed at construction and a checked flag that the select list reads and writes through
     * the SelectBaseSet methods.
     */
    public static class Row implements SelectBaseSet {
        final String key;
        boolean checked;

        Row(String key) {
            this.key = key;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public void setCheck(boolean check) {
            checked = check;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }
    }

    public static class RowsVM extends SelectBaseListFragmentVM<Object> {
        @Override
        public void loadData(int pageNum) {
            SelectListBaseFragmentModel<Row> model = new SelectListBaseFragmentModel<>();
            // A search with k gives ka and kb.
            model.list = new ArrayList<>(Arrays.asList(new Row(keyword + "a"), new Row(keyword + "b")));
            // The page is handed over inside loadData, before it returns.
            listModel.set(model);
        }

        @Override
        public Object createFilterModel() {
            return null;
        }
    }

    public static class RowsAdapter extends SelectBaseAdapter<Row, CoreDeviceManagementItemBinding> {
        public RowsAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int inflateLayout(int itemType) {
            return R.layout.core_device_management_item;
        }

        @Override
        public void bindData(CoreDeviceManagementItemBinding binding, int position, Row item) {
        }
    }

    public static class RowsFragment extends SelectBaseListFragment<Row, RowsVM, RowsAdapter> {
        @Override
        public void initData() {
        }

        @Override
        public RowsAdapter createAdapter() {
            return new RowsAdapter(mContext);
        }

        @Override
        public RowsVM createViewModel() {
            return createViewModel(new RowsVM());
        }
    }

    @Test
    public void selectAllThenConfirmReturnsTheCheckedRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RowsFragment fragment = new RowsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<Row> result = new ArrayList<>();
        // result::addAll copies whatever list confirm hands to the listener.
        fragment.setSelectResultListener(result::addAll);
        fragment.onSearchClick("k");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.getAdapter().getItemCount());

        // bottomLayout works as select all here: it checks both rows and puts their count on the
        // confirm label.
        fragment.mBinding.bottomLayout.performClick();
        // The label is 确定 followed by the checked count in parentheses: 2 for both rows.
        assertEquals("确定(2)", fragment.mBinding.emptyText.getText().toString());
        fragment.mBinding.emptyText.performClick();

        assertEquals(2, result.size());
        // Rows come back in list order.
        assertEquals("ka", result.get(0).getKey());
        assertEquals("kb", result.get(1).getKey());
    }
}
