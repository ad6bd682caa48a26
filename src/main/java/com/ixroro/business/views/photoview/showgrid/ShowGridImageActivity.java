/*
 * Shows a scrollable grid of PhotoItem images and opens the full preview at the tapped position.
 * onCreate builds the RecyclerView with a grid layout, a spacing decoration and an adapter, and
 * wires the click handler. Only then does it call loadImages, so a subclass can pass its list to
 * setImages from there, because the adapter already exists. The images field is shared by the
 * adapter and the click handler, so the preview receives the list last given to setImages.
 */
package com.ixroro.business.views.photoview.showgrid;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtil;

import com.ixroro.business.base.HXBaseActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.listener.OnItemClickListener;

import java.util.ArrayList;

import photo.ImagePreviewLauncher;
import photo.PhotoItem;

/**
 * 多图列表的图片加载页面，所有子类须实现loadImages方法，从外部加载需要展示的图片并setImages
 *
 */
public abstract class ShowGridImageActivity extends HXBaseActivity {

    public RecyclerView recyclerView;
    public ShowGridImageAdapter adapter;

    public ArrayList<PhotoItem> images;
    public int spanCount = 4;

    /**
     * Replaces the adapter's data; adapter is created in onCreate, so this must not run before it.
     */
    public void setImages(ArrayList<PhotoItem> images) {
        this.images = images;
        adapter.setNewInstance(images);
    }

    /**
     * Swaps in a new GridLayoutManager with the given column count; it needs recyclerView, which
     * is assigned in onCreate.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_show_grid_image_activity);
        recyclerView = findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // 5dp of spacing converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpaceDecoration(DensityUtil.dp2px(mContext, 5.0F)));
        adapter = new ShowGridImageAdapter(R.layout.core_show_grid_image_item);
        adapter.setNewInstance(images);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes into the images field, so the preview opens on the same item
                // that was tapped in the grid.
                ImagePreviewLauncher.open(ShowGridImageActivity.this, position, images);
            }
        });
        loadImages();
    }

    /**
     * 加载需要展示的图片
     */
    public abstract void loadImages();

    /**
     * Gives every item the same spacing on all four sides. Two neighbouring cells are therefore
     * separated by twice the value (10dp with the 5dp passed in onCreate), while the grid's outer
     * edges get only 5dp.
     */
    public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public GridSpaceDecoration(int spacing) {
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
