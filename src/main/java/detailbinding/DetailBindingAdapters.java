package detailbinding;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.base.mvvm.IViewModel;
import com.ixroro.business.widget.adapterhelper.BaseNodeAdapter;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;

import java.util.List;

/**
 * Binding of the node detail list.
 */
public class DetailBindingAdapters {

    /**
     * Hands the detail nodes to the list's node adapter, which shows each node with its expanded
     * children; null shows none.
     */
    @SuppressWarnings("unchecked")
    public static void bindDetailList(RecyclerView recyclerView, List<? extends BaseNode> list, IViewModel viewModel) {
        if (recyclerView.getAdapter() instanceof BaseNodeAdapter) {
            ((BaseNodeAdapter) recyclerView.getAdapter()).setNewInstance((List<BaseNode>) list);
        }
    }
}
