/*
 * An info panel with an address line and four action buttons (start, way, end, delete) that serves
 * as the shared click listener for all four. The caller stores a location with setTempLocation,
 * which also shows its address. A later tap tags that same model object with a marker type chosen
 * by button id and passes it to the FuncClickListener. Taps do nothing until setOnMapInfoFuncClick
 * is called, and onItemClick reads the stored model directly, so a location should be set before
 * any tap arrives.
 */
package com.talriren.omaplib.view.navi.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talriren.omaplib.R;
import com.talriren.omaplib.model.MapPathNaviModel;
import com.talriren.omaplib.util.NaviPathMarkerType;

import app.core.Logger;

import app.map.model.PathPoint;

public class MapInfoWindowView extends RelativeLayout implements BtnFunctionItemView.ClickListener {

    public TextView addressView;

    public BtnFunctionItemView startButton;
    public BtnFunctionItemView wayButton;
    public BtnFunctionItemView endButton;
    public BtnFunctionItemView deleteButton;


    public FuncClickListener funcListener;

    /**
     * Shared, mutable model. onItemClick changes its marker type tag in place, so the caller sees
     * the new tag on the object it passed in.
     */
    public MapPathNaviModel tempLocation;


    public MapInfoWindowView(Context context) {
        super(context);
        initView();
    }


    public MapInfoWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onItemClick(BtnFunctionItemView view) {
        // Without funcListener the tap is dropped, although the button has already cleared its own
        // clickReady flag.
        if (funcListener == null) return;

        // Dispatch is by layout id. For example, a tap on the start button tags the model
        // Start_Marker and then calls onStart with that same object. The delete branch leaves the
        // tag unchanged.
        if (view.getId() == R.id.orz_marker_info_fun_start) {
            tempLocation.setMarkerTypeTag(NaviPathMarkerType.Start_Marker);
            funcListener.onStart(tempLocation);

        } else if (view.getId() == R.id.orz_marker_info_fun_end) {
            tempLocation.setMarkerTypeTag(NaviPathMarkerType.End_Marker);
            funcListener.onEnd(tempLocation);

        } else if (view.getId() == R.id.orz_marker_info_fun_way) {
            tempLocation.setMarkerTypeTag(NaviPathMarkerType.Way_Marker);
            funcListener.onWay(tempLocation);

        } else if (view.getId() == R.id.orz_marker_info_fun_delete) {
            funcListener.onDelete(tempLocation);
        }
    }

    /**
     * The inflated layout must contain all four BtnFunctionItemView ids. This view registers
     * itself as the listener of each button.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.orz_marker_item_info_view, this);
        setBackgroundResource(R.color.orz_translucent);

        addressView = (TextView) findViewById(R.id.orz_marker_info_address);

        startButton = (BtnFunctionItemView) findViewById(R.id.orz_marker_info_fun_start);
        wayButton = (BtnFunctionItemView) findViewById(R.id.orz_marker_info_fun_way);
        endButton = (BtnFunctionItemView) findViewById(R.id.orz_marker_info_fun_end);
        deleteButton = (BtnFunctionItemView) findViewById(R.id.orz_marker_info_fun_delete);

        startButton.setListener(this);
        wayButton.setListener(this);
        endButton.setListener(this);
        deleteButton.setListener(this);
    }


    /**
     * GONE rather than INVISIBLE, so a hidden button also gives up its space in the layout.
     */
    public final void setViewVisible(boolean visible, View view) {
        if (visible) view.setVisibility(VISIBLE);
        else view.setVisibility(GONE);
    }

    public void setStartVisible(boolean visible) {
        setViewVisible(visible, startButton);
    }

    public void setWayVisible(boolean visible) {
        setViewVisible(visible, wayButton);
    }

    public void setEndVisible(boolean visible) {
        setViewVisible(visible, endButton);
    }

    public void setDeleteVisible(boolean visible) {
        setViewVisible(visible, deleteButton);
    }


    public void setLabel(String label) {
        // Logs every label, including null, before any null check on the view.
        Logger.traceDetail("info_window", "MapInfoWindowView setLabel: " + label);
        if (addressView != null) addressView.setText(label);
    }

    /**
     * Passing null clears the stored model but leaves the previous address text on screen.
     */
    public void setTempLocation(MapPathNaviModel model) {
        tempLocation = model;
        if (model == null) return;
        setLabel(model.oAddress());
    }


    /**
     * Returns the stored model typed as PathPoint; this compiles because MapPathNaviModel can be
     * assigned to PathPoint.
     */
    public PathPoint getTempLocation() {
        return tempLocation;
    }

    public void setOnMapInfoFuncClick(FuncClickListener listener) {
        funcListener = listener;
    }

    /**
     * Each callback receives the same model object that was stored with setTempLocation.
     */
    public interface FuncClickListener {

        void onStart(MapPathNaviModel model);

        void onWay(MapPathNaviModel model);

        void onEnd(MapPathNaviModel model);

        void onDelete(MapPathNaviModel model);

    }

}
