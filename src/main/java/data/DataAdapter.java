package data;

import java.util.List;

/**
 * An adapter that list bindings hand a page of data: page 1 (or less) replaces the rows, a later
 * page is appended.
 */
public interface DataAdapter<T> {

    DataAdapter<T> setData(List<T> data);

    DataAdapter<T> setData(List<T> data, int loadMode);

    List<T> getDatas();

    void notifyData();
}
