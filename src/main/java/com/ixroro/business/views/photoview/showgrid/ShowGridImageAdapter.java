/*
 * Binds each PhotoItem in the grid to its cell by loading the item's URL into the R.id.image view
 * through ImageUtil.
 */
package com.ixroro.business.views.photoview.showgrid;

import android.widget.ImageView;

import com.ixroro.business.core.R;
import com.ixroro.business.utils.glide.ImageUtil;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import photo.PhotoItem;

public class ShowGridImageAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {
    public ShowGridImageAdapter(int layoutResId) {
        super(layoutResId);
        // Registers R.id.image for child-click handling, in addition to the whole-item click that
        // the activity sets.
        addChildClickViewIds(R.id.image);
    }

    @Override
    public void convert(BaseViewHolder holder, PhotoItem item) {
        String title = item.getTitle();
        ImageView view = holder.getView(R.id.image);
        ImageUtil.setImage(getContext(), view, item.getUrl());
    }
}
