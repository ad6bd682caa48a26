/*
 * Drives a list fragment's filter drawer under Robolectric, using a small fragment, view model and
 * parameter class built here. The view model's createFilterParam returns a Menus object whose five
 * annotated MenuItem fields become the drawer's menus in pos order, and the test reaches each by
 * that index. Picks the drawer reports at once go through Menus.getList into picks. Each reload
 * writes the five item values into loads, so the assertions read exactly what OK handed to the
 * model. Rx computation work runs on the trampoline and idle() advances the main looper, so each
 * step settles before the next; two smaller tests check the list filter's rows and a price menu's
 * round trip.
 */
package com.ixroro.business.views.filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.common.blist.CoreBaseFragmentListModel;
import com.ixroro.business.common.blist.CoreBaseFragmentListVM;
import com.ixroro.business.common.blist.CoreBaseListFragment;
import com.ixroro.business.common.blist.CoreBaseListFragmentTest.RowsAdapter;
import com.ixroro.business.core.R;
import com.ixroro.business.views.filter.annotation.FilterMenu;
import com.ixroro.business.views.filter.annotation.FilterType;
import com.ixroro.business.views.filter.menuview.DatePickMenu;
import com.ixroro.business.views.filter.menuview.PriceRangeMenu;
import com.ixroro.business.views.filter.model.MenuItem;
import com.ixroro.business.widget.HxListSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.HttpClient;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import filter.FilterCallback;
import app.network.NetworkInit;

/**
 * The list screen's filter drawer shows options given before it exists and after; a pick in the
 * (searched) choose-list or check-box menu reaches the model's
 * filter callback at once; the choose-list, check-box, date, range and price menus reach the view
 * model on OK as the model's values (the list reloads with them); Reset clears.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SimpleMenuFilterTest {

    /**
     * Option type for the brand menu: its name is what the immediate pick reports ("0:BMW") and
     * its code is what reaches the model on OK ("B2"), matching the annotation's key and
     * resultKey.
     */
    public static class Brand {
        public String name, code;

        Brand(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * Filter parameters the drawer reads its menus from and reports immediate picks to; picks
     * keeps each report in order as "menu:value".
     */
    public static class Menus extends FilterCallback {
        final List<Object> picks = new ArrayList<>();

        @Override
        public void getList(Object picked, int menu) {
            // A Brand is recorded by its name and anything else as it is, so picking BMW in menu 0
            // adds "0:BMW" and checking new in menu 1 adds "1:new".
            picks.add(menu + ":" + (picked instanceof Brand ? ((Brand) picked).name : picked));
        }

        /**
         * Searchable list menu at position 0; the value reaching the model is the picked Brand's
         * code.
         */
        @FilterMenu(pos = 0, type = FilterType.LIST, key = "name", resultKey = "code", canSearch = true)
        public MenuItem brand = new MenuItem("Brand");
        /**
         * Multiple choice: its value on OK is the checked options joined by commas, as in
         * "new,sold".
         */
        @FilterMenu(pos = 1, type = FilterType.CHECKBOX_MULTIPLE)
        public MenuItem state = new MenuItem("State");
        /**
         * Date menu; its value is the start and end dates joined by a comma.
         */
        @FilterMenu(pos = 2, type = FilterType.DATE, overDate = true)
        public MenuItem date = new MenuItem("Date");
        /**
         * Typed range; with start 50 and end 10 entered, the value that reaches the model is
         * "50,50".
         */
        @FilterMenu(pos = 3, type = FilterType.EDIT_RANGE)
        public MenuItem mileage = new MenuItem("Mileage");
        /**
         * Price range; its value is start and end joined by a comma, and it still reads "," after
         * Reset.
         */
        @FilterMenu(pos = 4, type = FilterType.PRICE_RANGE)
        public MenuItem price = new MenuItem("Price");
    }

    /**
     * Keeps its own Menus and a log of loads so the test can inspect both after the drawer acts.
     */
    public static class FilteredVM extends CoreBaseFragmentListVM<Menus> {
        final Menus menus = new Menus();
        /**
         * One entry per loadData call; the tests read the last one.
         */
        final List<String> loads = new ArrayList<>();

        /** The state options are given here, before the filter drawer exists. */
        @Override
        public Menus createFilterParam() {
            // Three options, the count the state grid is checked to show.
            menus.state.putListArray(Arrays.asList("new", "used", "sold"));
            return menus;
        }

        @Override
        public void loadData(int pageNo) {
            // The five item values are joined with "|" in menu order, e.g.
            // "B2|new,sold|2024-01-01,2024-02-01|50,50|10,20" after the first OK.
            Menus m = filterParam;
            loads.add(m.brand.value + "|" + m.state.value + "|" + m.date.value + "|" + m.mileage.value + "|" + m.price.value);
            // An empty page is posted; the rows are not under test.
            listData.set(new CoreBaseFragmentListModel<String>());
        }
    }

    /**
     * Bare fragment around FilteredVM, reusing the row adapter from the base fragment's own test;
     * it sets up no extra views.
     */
    public static class FilteredFragment extends CoreBaseListFragment<FilteredVM, RowsAdapter> {
        @Override
        public FilteredVM createViewModel() {
            return createViewModel(new FilteredVM());
        }

        @Override
        public RowsAdapter createAdapter() {
            return new RowsAdapter(mContext);
        }

        @Override
        public void initViews() {
        }
    }

    @After
    public void resetSchedulers() {
        // Puts back the default computation scheduler replaced in initNetwork, so later tests get
        // real schedulers.
        RxJavaPlugins.reset();
    }

    @Before
    public void initNetwork() {
        // The options lists are sorted off the main thread; here they are sorted at once.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Network setup runs once per JVM; later tests find the client already made.
        if (HttpClient.instance == null) {
            NetworkInit.init(RuntimeEnvironment.getApplication());
        }
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 400 ms, delayed ones included, which a plain
        // idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void picksReachTheListOnOkAndResetClearsThem() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FilteredFragment fragment = new FilteredFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        FilteredVM vm = fragment.viewModel;
        // Brand options are given after the fragment and its view model exist, while the state
        // options came from createFilterParam.
        vm.menus.brand.putListArray(Arrays.asList(new Brand("Audi", "A1"), new Brand("BMW", "B2")));
        // Opening the drawer is what makes fragment.menuFilter available to read below.
        fragment.onScreenClick(null);
        idle();
        SimpleMenuFilter<?> filter = fragment.menuFilter;
        View root = filter.getView();

        // Opening the brand menu shows its options list with the search box.
        filter.getItemView(0).onMenuClick(null);
        idle();
        RecyclerView options = root.findViewById(R.id.recycler_view_2);
        EditText search = ((HxListSearchView) root.findViewById(R.id.hlsv)).getEditView();
        search.requestFocus();
        // With "BM" typed, the filtered list has BMW at position 0, which the click below picks.
        search.setText("BM");
        search.clearFocus();
        idle();
        // This pick reaches Menus.getList at once, adding "0:BMW".
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        GridView states = filter.getItemView(1).findViewById(R.id.gridview);
        // The state grid shows the three options from createFilterParam.
        assertEquals(3, states.getAdapter().getCount());
        // Checks new (child 0) and sold (child 2); each check is reported at once.
        states.getChildAt(0).findViewById(R.id.itemName).performClick();
        states.getChildAt(2).findViewById(R.id.itemName).performClick();
        ((DatePickMenu) filter.getItemView(2)).getDateSelector().setStartDate("2024-01-01");
        ((DatePickMenu) filter.getItemView(2)).getDateSelector().setEndDate("2024-02-01");
        ((PriceRangeMenu) filter.getItemView(4)).getStartEditView().setRightText("10");
        ((PriceRangeMenu) filter.getItemView(4)).getEndEditView().setRightText("20");
        ((EditText) filter.getItemView(3).findViewById(R.id.edit_start)).setText("50");
        ((EditText) filter.getItemView(3).findViewById(R.id.edit_end)).setText("10");
        // Before OK the date, price and mileage menus are filled; OK hands all five menus' values
        // to the model and the list reloads.
        root.findViewById(R.id.menu_ok).performClick();
        idle();
        // Brand gives its code B2, state the checked options, and date and price their two ends.
        assertEquals("B2|new,sold|2024-01-01,2024-02-01|50,50|10,20", vm.loads.get(vm.loads.size() - 1));
        // Only the list and check-box picks were reported at once, in the order made.
        assertEquals(List.of("0:BMW", "1:new", "1:sold"), vm.menus.picks);

        // Reset alone isn't checked; OK after it makes the list reload with the cleared values.
        root.findViewById(R.id.menu_reset).performClick();
        root.findViewById(R.id.menu_ok).performClick();
        idle();
        // Four empty values and the price menu's "," joined by "|".
        assertEquals("||||,", vm.loads.get(vm.loads.size() - 1));
    }

    @Test
    public void listFilterRowsShowTitleAndSubtitleAndReportTheTappedRow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Titles and subtitles are given as two parallel lists.
        SimpleListFilter filter = new SimpleListFilter();
        filter.setSimpleFilter(Arrays.asList("Test", "Release"), Arrays.asList("http://t", "http://r"));
        List<String> taps = new ArrayList<>();
        // Each tap records its position and the row's R.id.text entry.
        filter.setOnFilterItemClick((position, item) -> taps.add(position + ":" + item.get(R.id.text)));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, filter).commitNow();
        idle();
        // Row 1 shows the second title with the second subtitle beneath it.
        View row = filter.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("http://r", ((TextView) row.findViewById(R.id.text2)).getText().toString());
        row.performClick();
        assertEquals(List.of("1:Release"), taps);
    }

    @Test
    public void aPriceWithOnlyItsStartIsShownAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PriceRangeMenu price = new PriceRangeMenu(activity);
        price.getStartEditView().setRightText("10");
        // Feeds the menu its own result, taken with only the start set; the start comes back and
        // the end stays empty.
        price.setData(price.getResultValue());
        assertEquals("10", price.getStartEditView().getRightText());
        assertEquals("", price.getEndEditView().getRightText());
    }
}
