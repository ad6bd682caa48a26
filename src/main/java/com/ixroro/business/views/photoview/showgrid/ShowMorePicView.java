/*
 * Reusable view that shows a grid of PhotoItem thumbnails and opens the full preview at the tapped
 * position. Every constructor runs initView, which inflates the layout into this view and reads
 * the column count from the ShowMorePicView attributes. initView then sets up the RecyclerView
 * with a spacing decoration and MorePicAdapter. The grid stays empty until setImages supplies a
 * list, and the click handler passes that same images field to the preview, so the preview sees
 * the list last set.
 */
package com.ixroro.business.views.photoview.showgrid;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.utils.glide.ImageUtil;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import java.util.ArrayList;

import photo.ImagePreviewLauncher;
import photo.PhotoItem;

public class ShowMorePicView extends LinearLayout {

    public ArrayList<PhotoItem> images;
    public RecyclerView recyclerView;
    public MorePicAdapter adapter;

    /**
     * Builds the grid with default attributes. Every constructor calls initView, which
     * setImages depends on.
     */
    public ShowMorePicView(Context context) {
        super(context);
        initView(null);
    }

    public ShowMorePicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ShowMorePicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.core_show_more_pic_layout, this);
        // When attrs is null, as from the one-argument constructor, the lookup yields defaults, so
        // the column count falls back to 3.
        android.content.res.TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShowMorePicView);
        final int spanCount = a.getInt(R.styleable.ShowMorePicView_core_show_more_pic_count, 3);
        // The TypedArray is released right after the single read and must not be used past this
        // point.
        a.recycle();
        recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.addItemDecoration(new MorePicSpaceDecoration(DensityUtil.dp2px(getContext(), 5.0F)));
        adapter = new MorePicAdapter(R.layout.core_show_grid_image_item);
        // images is still null here because no caller can have set it yet, so the grid starts
        // empty.
        adapter.setNewInstance(images);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // position indexes into the images field, so the preview opens on the item that was
            // tapped.
            ImagePreviewLauncher.open(getContext(), position, images);
        });
    }

    public void setImages(ArrayList<PhotoItem> images) {
        this.images = images;
        // Works at any time after construction, since every constructor has already created
        // adapter through initView.
        adapter.setNewInstance(images);
    }

    public class MorePicAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {

        public MorePicAdapter(int layoutResId) {
            super(layoutResId);
            addChildClickViewIds(R.id.image);
        }

        @Override
        public void convert(BaseViewHolder holder, PhotoItem item) {
            String title = item.getTitle();
            ImageView view = holder.getView(R.id.image);
            ImageUtil.setImage(getContext(), view, item.getUrl());
        }
    }

    /**
     * Applies spacing on every side of each cell, which gives twice the spacing between adjacent
     * cells and a single spacing at the outer edges.
     */
    public class MorePicSpaceDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public MorePicSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            outRect.top = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }

}
