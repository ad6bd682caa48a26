/*
 * Composite marker view that inflates a layout of an image and a text label into itself, then sets
 * both in one call. The image is always replaced, but null or empty text leaves the label's
 * current text unchanged instead of clearing it.
 */
package com.talriren.omaplib.view.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talriren.omaplib.R;

public class PointMarkerItemView extends RelativeLayout {

    public ImageView markerImage ;
    public TextView markerText ;


    public PointMarkerItemView(Context context) {
        super(context);
        initViews();
    }

    public PointMarkerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // Inflating with this as the root attaches the children directly to this view, so the
        // findViewById lookups below only work after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.orz_marker_item_view , this);
        markerImage = findViewById(R.id.orz_marker_item_bg_img);
        markerText = findViewById(R.id.orz_marker_item_text_inside);
    }

    public void setContent(String text, int imgRes){
        markerImage.setImageResource(imgRes);
        if(!TextUtils.isEmpty(text))
            markerText.setText(text);
    }

}
