/*
 * A PictureGridLayout that routes grid taps by item type: any non-empty type other than "add"
 * opens the preview for that position, while an empty, null or "add" type starts picking media for
 * that position.
 */
package com.ixroro.business.views.picturechoose;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class VideoLayout extends PictureGridLayout {


    public VideoLayout(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(String type, int position) {
        if (!TextUtils.isEmpty(type) && !"add".equals(type)) {
            openPreview(position);
        } else {
            pickPhotoOfType(position);
        }
    }

    public VideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
