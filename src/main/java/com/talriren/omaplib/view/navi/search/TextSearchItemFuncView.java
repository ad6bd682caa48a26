/*
 * One row of the route header: a marker icon, and either an address label or a divider line, with
 * two ripple tap areas (image and label). Both areas report to one ItemClickListener along with
 * the model this row last received. A single clickReady flag covers both areas, so a tap on either
 * blocks both until a ripple completes. updateDisplay stores the model and picks the icon, the
 * text and which of label or line is visible from the marker type.
 */
package com.talriren.omaplib.view.navi.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talriren.omaplib.R;
import com.talriren.omaplib.model.MapPathNaviModel;
import com.talriren.omaplib.util.NaviPathMarkerType;
import com.talriren.oreolib.view.OreoRippleView;

/**
 * 标题栏搜索item
 */

public class TextSearchItemFuncView extends RelativeLayout {

    public TextView labelView;
    public ImageView iconView;
    public View lineView;

    public OreoRippleView imageClickArea;
    public OreoRippleView labelClickArea;


    public ItemClickListener listener;

    /**
     * Shared by both tap areas; a completed ripple on either one sets it back to true.
     */
    public boolean clickReady = true;//是否可执行点击时间， false时暂时不可执行

    /**
     * The model last passed to updateDisplay, possibly null; it is handed to the listener
     * unchanged.
     */
    public MapPathNaviModel model;

    public TextSearchItemFuncView(Context context) {
        super(context);
        initView();
    }


    public TextSearchItemFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.orz_map_path_search_item_view, this);

        imageClickArea = (OreoRippleView) findViewById(R.id.orz_search_item_edit_img_click);
        labelClickArea = (OreoRippleView) findViewById(R.id.orz_search_item_edit_label_click);
        iconView = (ImageView) findViewById(R.id.orz_search_item_edit_img);
        labelView = (TextView) findViewById(R.id.orz_search_item_show_label);
        lineView = findViewById(R.id.orz_search_item_show_line);


        // Both tap areas zoom to a scale of 1.1.
        imageClickArea.setZooming(true);//缩放
        imageClickArea.setZoomScale(1.1f);

        labelClickArea.setZooming(true);//缩放
        labelClickArea.setZoomScale(1.1f);


        imageClickArea.setOnRippleCompleteListener(new OreoRippleView.OnRippleCompleteListener() {
            @Override
            public void onRippleComplete(OreoRippleView rippleView) {
                //可再次执行点击事件
                clickReady = true;
            }
        });

        labelClickArea.setOnRippleCompleteListener(new OreoRippleView.OnRippleCompleteListener() {
            @Override
            public void onRippleComplete(OreoRippleView rippleView) {
                //可再次执行点击事件
                clickReady = true;
            }
        });

        //波纹点击
        imageClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the flag is left untouched, so the next tap is not blocked.
                if (listener == null) return;
                //可执行点击事件时
                if (clickReady) {
                    // Clearing the flag here also blocks the label area until a ripple completes.
                    listener.onImageClick(TextSearchItemFuncView.this, model);
                    //短时间内不可执行点击事件
                    clickReady = false;
                }
            }
        });

        labelClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                //可执行点击事件时
                if (clickReady) {
                    // Clearing the flag here also blocks the image area until a ripple completes.
                    listener.onLabelClick(TextSearchItemFuncView.this, model);
                    //短时间内不可执行点击事件
                    clickReady = false;
                }
            }
        });
    }


    /**
     * Start and end ignore clearStatus and always show the label, using placeholder text when the
     * model is null. Any other type takes the way-point rules. With clearStatus false and a null
     * model, the row shows a gray icon and the line with no label. With clearStatus true, the icon
     * is left as it was and the label is shown.
     */
    public void updateDisplay(NaviPathMarkerType type, MapPathNaviModel model, boolean clearStatus) {
        this.model = model;

        if (type == NaviPathMarkerType.Start_Marker) {
            //起点
            iconView.setImageResource(R.drawable.rn_route_point_green);

            if (model == null)
                labelView.setText("输入起点");
            else labelView.setText(model.oAddress());
            labelView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
        } else if (type == NaviPathMarkerType.End_Marker) {
            //终点
            iconView.setImageResource(R.drawable.rn_route_point_red);

            if (model == null)
                labelView.setText("输入终点");
            else labelView.setText(model.oAddress());
            labelView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
        } else {

            if (clearStatus) {
                lineView.setVisibility(View.GONE);
                labelView.setVisibility(View.VISIBLE);
            } else {
                //重置
                iconView.setImageResource(R.drawable.rn_route_point_gray);

                if (model == null) {
                    //无途径点
                    lineView.setVisibility(View.VISIBLE);
                    labelView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.GONE);
                    labelView.setVisibility(View.VISIBLE);
                }
            }

            // Way-point text is written only for a non-null model. With a null model the label
            // keeps its previous text, even when clearStatus makes it visible.
            if (model != null) labelView.setText(model.oAddress());
        }

    }


    public void setOnPathSearchItemClick(ItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Both callbacks receive the row and its stored model, which is null until a model has been
     * displayed.
     */
    public interface ItemClickListener {
        void onImageClick(TextSearchItemFuncView v, MapPathNaviModel model);

        void onLabelClick(TextSearchItemFuncView v, MapPathNaviModel model);
    }


}
