/*
 * Shows a vertical list of rows in which each row is a map from a view id to the value that view
 * should display. One of the setSimpleFilter overloads fills mapList and chooses the row layout,
 * either from maps given directly or from strings placed under a text id. init then wraps that
 * list in a RecyclerviewAdapter, which binds each row by looking up views whose ids are the map
 * keys. A row tap is forwarded as its position and map to the listener set through
 * setOnFilterItemClick. mapList and layoutId must be set before init runs, because init reads
 * them.
 */
package com.ixroro.business.views.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.base.adapter.BaseAdapter;
import com.ixroro.business.base.adapter.BaseViewHolder;
import com.ixroro.business.base.mvvm.DataBindingFragment;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreSimpleFilterListFragmentBinding;
import com.ixroro.business.utils.glide.ImageUtil;

import app.core.Logger;

import app.util3.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 简单的List<String>Filter
 */
public class SimpleListFilter extends DataBindingFragment<CoreSimpleFilterListFragmentBinding> {
    /**
     * Receives the row taps; while it is null, taps are only logged.
     */
    private OnFilterItemClick onFilterItemClick;
    /**
     * Built by init; it is null until then, so getAdapter returns null before init.
     */
    private RecyclerviewAdapter adapter;
    private int layoutId, textId;
    /**
     * Rows waiting to be shown, one map per row, keyed by view id. The string overloads append to
     * this list, while the map overload replaces it.
     */
    private List<Map<Integer, Object>> mapList = new ArrayList<>();

    /**
     * The adapter keeps the same list reference as mapList.
     */
    private void initAdapter(List<Map<Integer, Object>> list) {
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        adapter = new RecyclerviewAdapter(mContext, layoutId, list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Called by the adapters for every tap; it logs the position and then passes the tap on when a
     * listener is present.
     */
    public void onFilterItemClick(int position, Map<Integer, Object> item) {
        Logger.traceDetail("onFilterItemClick", position + "");
        if (onFilterItemClick != null)
            onFilterItemClick.onFilterItemClick(position, item);
    }

    /**
     * 初始化自定义的Filter
     *
     * @param list     必须为List<Map<Integer, Object>>
     * @param layoutId 自定义的布局id
     */
    public void setSimpleFilter(List<Map<Integer, Object>> list, int layoutId) {
        this.layoutId = layoutId;
        // Replaces any rows added earlier. textId keeps its previous value here.
        mapList = list;
    }

    /**
     * 用字符串列表初始化自定义布局的Filter
     *
     * @param list     显示的文字列表
     * @param layoutId 自定义的布局id
     * @param textId   显示文字的控件id
     */
    public void setSimpleFilter(List<String> list, int layoutId, int textId) {
        this.layoutId = layoutId;
        this.textId = textId;
        // Each string becomes a one-entry map, for example "A" gives {textId: "A"}, which fills
        // the view with that id in the custom layout.
        for (String s : list) {
            Map<Integer, Object> m = new HashMap<>();
            m.put(textId, s);
            mapList.add(m);
        }
    }

    /**
     * 使用默认布局，只显示一个String
     */
    public void setSimpleFilter(List<String> list) {
        // The default layout must contain a view with id text; its string is stored under that id.
        this.textId = R.id.text;
        this.layoutId = R.layout.core_simple_filter_item;
        for (String s : list) {
            Map<Integer, Object> m = new HashMap<>();
            m.put(textId, s);
            mapList.add(m);
        }
    }

    /**
     * 使用默认布局，显示[text,text2]两个String
     */
    public void setSimpleFilter(List<String> list, List<String> subtitle) {
        // The two lists pair up by index, so unequal sizes are rejected before anything is added.
        if (subtitle.size() != list.size())
            throw new IllegalArgumentException("两个List参数的size需一致");
        int textId2 = R.id.text2;
        this.textId = R.id.text;
        this.layoutId = R.layout.core_simple_filter_item;
        // i walks subtitle in step with list. For example, list ["A","B"] and subtitle ["a","b"]
        // give rows {text:"A", text2:"a"} and {text:"B", text2:"b"}.
        int i = 0;
        for (String s : list) {
            Map<Integer, Object> m = new HashMap<>();
            m.put(textId, s);
            m.put(textId2, subtitle.get(i));
            mapList.add(m);
            i++;
        }
    }

    public interface OnFilterItemClick {
        /**
         * on filter item click
         *
         * @param position filter item position
         * @param item     filter item info
         */
        void onFilterItemClick(int position, Map<Integer, Object> item);
    }


    public RecyclerviewAdapter getAdapter() {
        return adapter;
    }

    public SimpleListFilter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_simple_filter_list_fragment;
    }

    /**
     * Reads from the binding, so it should only be called once the fragment's views exist.
     */
    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public void init() {
        // Whatever the setSimpleFilter calls have put into mapList becomes the adapter's data.
        initAdapter(mapList);
    }

    /**
     * Binds rows generically: every value in a row's map goes to the view whose id is that value's
     * key.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        public List<Map<Integer, Object>> datas;
        private int layout;
        private Context context;

        /**
         * data is kept by reference, so later changes to that list are seen on the next refresh.
         */
        public RecyclerviewAdapter(Context context, int layout, List<Map<Integer, Object>> data) {
            this.context = context;
            this.layout = layout;
            datas = data;
        }

        @NonNull
        @Override
        public RecyclerviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row inflates the same layout, and viewType is ignored.
            View view = LayoutInflater.from(context).inflate(layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerviewAdapter.ViewHolder holder, final int position) {
            // holder.views holds the views found from the first row's keys, so a key that appears
            // only in later rows is never bound.
            for (View view : holder.views) {
                // A view with id text2 is made visible every time it is bound.
                if (view.getId() == R.id.text2)
                    view.setVisibility(View.VISIBLE);
                // For images, an Integer value is set as a resource id and a String value is
                // passed to ImageUtil.setImage; any other type leaves the image unchanged.
                if (view instanceof ImageView) {
                    if (datas.get(position).get(view.getId()) instanceof Integer) {
                        ((ImageView) view).setImageResource((Integer) datas.get(position).get(view.getId()));
                    }
                    if (datas.get(position).get(view.getId()) instanceof String) {
                        ImageUtil.setImage(context, (ImageView) view, datas.get(position).get(view.getId()));
                    }
                }
                // The value is turned into text by string concatenation, so non-string values show
                // their toString form.
                if (view instanceof TextView)
                    ((TextView) view).setText("" + datas.get(position).get(view.getId()));
            }

            // 设置每行的点击事件
            holder.itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View view) {
                    // position is the one captured when the row was bound.
                    onFilterItemClick(position, datas.get(position));
                }
            });

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * 设置 recyclerview 数据源
         *
         * @param data 数据列表
         */
        public void setData(List<Map<Integer, Object>> data) {
            // Page 1 means the current data is replaced.
            setData(data, 1);
        }

        /**
         * 设置 recyclerview 数据源
         *
         * @param data   数据列表
         * @param pageNo 页码，小于等于1时替换数据，否则追加
         */
        public void setData(List<Map<Integer, Object>> data, int pageNo) {
            // A null list is treated as empty, so replacing the data with null clears the rows.
            if (data == null) {
                data = new ArrayList<>();
            }
            // With pageNo 1 or less the list reference is swapped. Otherwise rows are appended to
            // the current list, for example 10 rows plus 5 gives 15.
            if (pageNo <= 1)
                this.datas = data;
            else
                this.datas.addAll(data);
            // Redraws every row, since the rows that changed are not tracked.
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private View[] views;
            private View itemView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Sized to the number of keys in the first row's map. View holders are only
                // created while getItemCount is above zero, so datas.get(0) exists at that point.
                views = new View[datas.get(0).size()];
                this.itemView = itemView;
                int i = 0;
                for (Map.Entry<Integer, Object> entry : datas.get(0).entrySet()) {
                    // 按第一条数据的key查找对应控件
                    views[i] = itemView.findViewById(entry.getKey());
                    i += 1;
                }

            }
        }
    }

    /**
     * A BaseAdapter version of the same id-keyed binding; datas and context come from BaseAdapter.
     */
    public class SimpleListAdapter extends BaseAdapter<Map<Integer, Object>, ViewDataBinding> {
        private int layout;

        public SimpleListAdapter(Context context, int layout, List<Map<Integer, Object>> data) {
            super(context);
            this.layout = layout;
            datas = data;
        }

        @Override
        public int inflateLayout(int viewType) {
            return layout;
        }

        @Override
        public void onViewHolderCreate(final BaseViewHolder<ViewDataBinding> viewHolder) {
            // 设置每行的点击事件
            viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFilterItemClick(viewHolder.position, getItem(viewHolder));
                }
            });
            // The views are looked up once per holder, from the first row's keys, in the same way
            // as in RecyclerviewAdapter.ViewHolder.
            View[] views;
            views = new View[datas.get(0).size()];
            int i = 0;
            for (Map.Entry<Integer, Object> entry : datas.get(0).entrySet()) {
                // 按第一条数据的key查找对应控件
                views[i] = viewHolder.getBinding().getRoot().findViewById(entry.getKey());
                i += 1;
            }
            // Cached on the root view so that bindData can reach the views without calling
            // findViewById again.
            viewHolder.getBinding().getRoot().setTag(views);
        }

        @Override
        public void bindData(ViewDataBinding binding, final int position, Map<Integer, Object> data) {
            // Reads the array stored in onViewHolderCreate; Integer and String image values and
            // text values are handled as in RecyclerviewAdapter.
            for (View view : (View[]) binding.getRoot().getTag()) {
                if (view.getId() == R.id.text2)
                    view.setVisibility(View.VISIBLE);
                if (view instanceof ImageView) {
                    if (data.get(view.getId()) instanceof Integer) {
                        ((ImageView) view).setImageResource((Integer) data.get(view.getId()));
                    }
                    if (data.get(view.getId()) instanceof String) {
                        ImageUtil.setImage(context, (ImageView) view, data.get(view.getId()));
                    }
                }
                if (view instanceof TextView)
                    ((TextView) view).setText("" + data.get(view.getId()));
            }

        }
    }


    /**
     * 设置Item点击事件
     */
    public void setOnFilterItemClick(OnFilterItemClick onFilterItemClick) {
        // Replaces any earlier listener; passing null stops the tap callbacks.
        this.onFilterItemClick = onFilterItemClick;
    }


}
