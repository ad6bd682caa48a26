/*
 * Generic RecyclerView adapter that keeps its items in datas and gives each row a data-binding
 * object through BaseViewHolder; subclasses supply the layouts and bindData. When
 * setBindScrollData(true) is set, rows bound during a fling get the lighter bindScrollData, and
 * each row root is tagged with a BindingData snapshot. A ScrollListener and a ScrollHandler then
 * rerun bindData over every visible tagged row once scrolling stops or a delay passes.
 * scrollStatus and parent are shared between the adapter, the listener and the handler, all of
 * which run on the main looper. The listener is attached from onCreateViewHolder, so the flag must
 * be on by the time a view holder is created.
 */
package com.ixroro.business.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Logger;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.util3.DebouncedClickListener;

import data.DataAdapter;

/**
 * 继承本类时，可以传入DataBinding对象，不传入时，继承内部基础视图
 * 实现bindData方法时，就已经给控件绑定了数据
 * 限制： 只能根据itemType inflate出同样的视图
 */

public abstract class BaseAdapter<T, VB extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<VB>>
        implements DataAdapter<T> {
    public Context context;
    public List<T> datas = new ArrayList<>();
    //绑定
    private boolean setBindScrollData;
    private ViewGroup parent;
    private boolean onScrollFlag;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Attaches at most one listener per adapter, and only while scroll binding is on; when called
     * from onCreateViewHolder, parent is the RecyclerView.
     */
    private void bindOnScrollListener(@NonNull ViewGroup parent) {
        if(!onScrollFlag){
            if(setBindScrollData){
                this.parent = parent;
                ((RecyclerView) parent).addOnScrollListener(new ScrollListener(this));
                onScrollFlag = true;
            }
        }
    }
    /**
     * Runs full bindData on every visible child that carries a BindingData tag, using the position
     * and item saved at bind time rather than a fresh lookup in datas.
     */
    private void setScrollData(RecyclerView view) {
        int childCount = view.getChildCount();
        for(int i =0;i<childCount;i++){
            Object tagObject = view.getChildAt(i).getTag();
            if (tagObject != null) {
                BindingData bindingData = (BindingData) tagObject;
                bindData(bindingData.binding, bindingData.position, bindingData.item);
            }
        }
    }

    /**
     * 绑定数据
     *
     * @param holder container[position]
     * @param position
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position is stored before binding, because click handling reads it back through
        // getItemPosition.
        holder.setPosition(position);
        try {
            T itemBean = datas.get(position);
            if(setBindScrollData){
                // Only the settling (fling) state picks bindScrollData, while idle and dragging
                // bind fully; the tag written next lets setScrollData finish the row later.
                if (scrollStatus != RecyclerView.SCROLL_STATE_SETTLING) {
                    bindData((VB) holder.getBinding(), position, itemBean);
                }else{
                    bindScrollData((VB) holder.getBinding(), position, itemBean);
                }
                holder.getBinding().getRoot().setTag(new BindingData(((VB) holder.getBinding()), position, itemBean));

            }else{
                bindData((VB) holder.getBinding(), position, itemBean);
            }

        } catch (Exception e) {
            // A failure while binding one row is logged and swallowed, so executePendingBindings
            // still runs for this row.
            Logger.errorTrace("onBindViewHolder",e.getMessage());
            e.printStackTrace();
        }
        // Applies pending binding changes right away instead of at the next frame, so the row is
        // drawn with its new data.
        holder.getBinding().executePendingBindings();
    }


    @NonNull
    @Override
    public BaseViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding container;
        // Sources are tried in order: a ready binding from inflateViewBinding, then a View from
        // inflateView wrapped with DataBindingUtil.bind, then inflating inflateLayout's id into
        // parent without attaching. The check and the use each call the override, and the second
        // call's result is the one kept.
        if (inflateViewBinding(viewType) != null) {
            container = inflateViewBinding(viewType);
        } else {
            if (inflateView(viewType) != null) {
                    container = DataBindingUtil.bind(inflateView(viewType));
            } else {
                container = DataBindingUtil.inflate(LayoutInflater.from(context), inflateLayout(viewType), parent, false);
            }
        }
        BaseViewHolder holder = new BaseViewHolder((VB) container);
        holder.setViewType(viewType);
        // 子类如果需要对视图有特殊化，就在此进行处理
        onViewHolderCreate(holder);
        bindOnScrollListener(parent);
        return holder;
    }

    /**
     * @param itemType 视图类型
     * @return 布局资源 id
     */
    public abstract int inflateLayout(int itemType);

    /**
     * @param itemType 视图类型
     * @return 已创建的 VB，为 null 时使用 inflateView 或 inflateLayout
     */
    public VB inflateViewBinding(int itemType) {
        return null;
    }

    /**
     * @param viewType 视图类型
     * @return 已创建的 View，为 null 时使用 inflateLayout
     */
    public View inflateView(int viewType) {
        return null;
    }

    public void onItemClickCallback(VB binding, int positon, T item) {
    }

    @Override
    public BaseAdapter setData(List<T> datas) {
        // Same as loadMode 1, which replaces the list.
        return setData(datas, 1);
    }

    /**
     * loadMode <= 1 时原来的数据会被替换，否则追加
     *
     * @param arrayData
     */
    @Override
    public BaseAdapter setData(List<T> arrayData, int loadMode) {
        if (arrayData == null) {
            arrayData = new ArrayList<>();
        }

        // With loadMode 1 or lower, datas becomes the given list object itself, so later appends
        // go into the caller's list; with 2 or more, the items are appended to the current list. A
        // null argument becomes an empty list, so setData(null) clears the adapter.
        if (loadMode <= 1) {
            datas = arrayData;
        } else {
            datas.addAll(arrayData);

        }
        notifyDataSetChanged();
        return this;
    }

    @Override
    public List<T> getDatas() {
        return datas;
    }

    public T getItem(BaseViewHolder holder){
        // Looks the item up by the position stored at this holder's last onBindViewHolder.
        return datas.get(holder.getItemPosition());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void notifyData() {
        notifyDataSetChanged();
    }


    /**
     * View的实例化，添加子view，点击事件等 可以在这里实现
     *
     * @param holder
     */
    public void onViewHolderCreate(BaseViewHolder<VB> holder) {
        // Default click handling: the debounced listener passes the holder's binding, its stored
        // position and its item to onItemClickCallback; an override that skips super loses this.
        holder.getBinding().getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                onItemClickCallback(holder.getBinding(), holder.getItemPosition(), getItem(holder));
            }
        });
    }

    public abstract void bindData(VB binding, int position, T item);

    public void bindScrollData(VB binding, int position, T item){
    }


    public void setBindScrollData(boolean setBindScrollData) {
        this.setBindScrollData = setBindScrollData;
    }
    /**
     * Last state reported by ScrollListener; onBindViewHolder reads it to choose between bindData
     * and bindScrollData.
     */
    private int scrollStatus = RecyclerView.SCROLL_STATE_IDLE;
    private ScrollHandler mHandler = new ScrollHandler(this);

    /**
     * Runs on the main looper and holds the adapter weakly, so a pending delayed message does not
     * keep the adapter alive. A settling message also resets scrollStatus to idle, so rows bound
     * afterwards get full data; every message then rebinds the visible rows.
     */
    public static class ScrollHandler extends Handler {
        public WeakReference<BaseAdapter> adapterRef;

        public ScrollHandler(BaseAdapter adapter) {
            super(Looper.getMainLooper());
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message message) {
            if (adapterRef.get() == null) return;
            if (message.what == RecyclerView.SCROLL_STATE_SETTLING) {
                adapterRef.get().scrollStatus = RecyclerView.SCROLL_STATE_IDLE;
            }
            if (adapterRef.get().parent instanceof RecyclerView) {
                adapterRef.get().setScrollData((RecyclerView) adapterRef.get().parent);
            }
        }
    }
    public static class ScrollListener extends RecyclerView.OnScrollListener {
        public WeakReference<BaseAdapter> adapterRef;

        public ScrollListener(BaseAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (adapterRef.get() == null) return;
            Logger.errorTrace("BaseAdapter","" + newState);
            adapterRef.get().scrollStatus = newState;
            // Idle rebinds at once and drops any queued message. Dragging schedules a rebind 150
            // ms later and settling 1000 ms later, and each new state cancels the previous
            // message; for example, a fling that stops after 600 ms rebinds on idle and the 1 s
            // message never fires.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                adapterRef.get().mHandler.removeCallbacksAndMessages(null);//清除没有发送的msg，清除正在发送的消息。
                adapterRef.get().setScrollData(recyclerView);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                //拖动时延迟刷新数据
                adapterRef.get().mHandler.removeCallbacksAndMessages(null);
                adapterRef.get().mHandler.sendEmptyMessageDelayed(RecyclerView.SCROLL_STATE_DRAGGING, 150);
            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                //自动滚动启动之后的1秒事项任务代码
                adapterRef.get().mHandler.removeCallbacksAndMessages(null);
                adapterRef.get().mHandler.sendEmptyMessageDelayed(RecyclerView.SCROLL_STATE_SETTLING, 1000);
            }
        }
    }
    /**
     * Snapshot tagged on each row root while scroll binding is on; as a non-static inner class, it
     * also refers to its adapter.
     */
    public class BindingData implements Serializable {
        public VB binding;
        public T item;
        public int position;

        public BindingData(VB binding, int position,T item) {
            this.binding = binding;
            this.position = position;
            this.item = item;
        }
    }
}
