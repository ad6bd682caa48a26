/*
 * Data-binding adapters for a RecyclerView: one installs the adapter, and the other pushes a bound
 * list into it together with the view model's current page.
 */
package app.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.base.mvvm.IViewModel;

import data.DataAdapter;

import java.util.List;

public class RecyclerBindingAdapters {

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"recycler_list", "recycler_viewModel"}, requireAll = false)
    public static <T> void bindRecyclerList(RecyclerView recyclerView, List<T> data, IViewModel viewModel) {
        // Only a DataAdapter receives the list, so any other adapter type, or no adapter yet,
        // means the data is dropped. Without a view model the page defaults to 1.
        if (recyclerView.getAdapter() instanceof DataAdapter) {
            ((DataAdapter) recyclerView.getAdapter()).setData(data, viewModel != null ? viewModel.getPage() : 1);

        }
    }

    @BindingAdapter(value = "recycler_adapter")
    public static void bindRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }


}
