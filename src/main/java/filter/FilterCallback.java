package filter;

import android.util.SparseArray;

import java.util.List;

/**
 * Base of a list filter's parameter model: the list view models call its hooks when the filter is
 * set up and opened and when a page arrives; menu lists fetched later are handed back through
 * menuListListener.
 */
public abstract class FilterCallback {

    public interface FilterMenuListener {
        void onListBack(List mList, int position, String tag);
    }

    public FilterMenuListener menuListListener;
    public SparseArray<String> menuFilterTypes;

    public void initFilterOperates() {
    }

    public void onFilterClickOpen() {
    }

    public void getList(Object listData, int pageNo) {
    }

    public void setMenuListListener(FilterMenuListener listener) {
        this.menuListListener = listener;
    }

    public SparseArray<String> getMenuFilterTypes() {
        if (menuFilterTypes == null) {
            menuFilterTypes = new SparseArray<>();
        }
        return menuFilterTypes;
    }
}
