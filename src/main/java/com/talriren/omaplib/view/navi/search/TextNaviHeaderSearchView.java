/*
 * A route header with a back button and start, way and end rows. Tapping the start or end label
 * records the waiting row in pendingTag and opens the search screen through OMapNavigator. The
 * result comes back as an EventBus event named "Event_Search_Finish". Its PathPoint is converted
 * to a MapPathNaviModel of the matching marker type, shown in that row and reported through
 * SearchCallback. Events arrive only between registerBus and unregisterBus, and the way row's
 * handlers do nothing.
 */
package com.talriren.omaplib.view.navi.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixroro.business.model.EventModel;
import com.talriren.omaplib.R;
import com.talriren.omaplib.model.MapPathNaviModel;
import com.talriren.omaplib.util.NaviPathMarkerType;

import app.core.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.map.util.LatLngUtil;
import app.map.util.OMapNavigator;
import app.map.model.PathPoint;

public class TextNaviHeaderSearchView extends RelativeLayout {


    public ImageView backButton;

    public TextSearchItemFuncView startItem;
    public TextSearchItemFuncView midItem;
    public TextSearchItemFuncView endItem;

    /**
     * The two request codes are compared against pendingTag to route a search result to the start
     * or end row.
     */
    public int startRequestCode = 1;
    public int endRequestCode = 2;

    /**
     * -1 means no row is waiting. The tag is not reset after a result is handled, so a later
     * finish event updates the same row again.
     */
    public int pendingTag = -1;//正在接收数据的结果tag

    public SearchCallback callback;

    public TextNaviHeaderSearchView(Context context) {
        super(context);
        initView();
    }


    public TextNaviHeaderSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.orz_map_path_search_view, this);

        backButton = (ImageView) findViewById(R.id.orz_black_back_btn);

        startItem = (TextSearchItemFuncView) findViewById(R.id.orz_show_item_start);//起点

        midItem = (TextSearchItemFuncView) findViewById(R.id.orz_show_item_mid);//途径点

        endItem = (TextSearchItemFuncView) findViewById(R.id.orz_show_item_end);//终点

        // Listeners are bound only after all child views are found, because the binders use them
        // directly.
        bindBackButton();

        bindItemListeners();

        // With null models, the start row shows a green icon with the start placeholder text and
        // the end row a red icon with its placeholder. The way row shows a gray icon and the
        // divider line instead of a label.
        setStartItem(null, false);
        midItem.updateDisplay(NaviPathMarkerType.Way_Marker, null, false);
        setEndItem(null, false);
    }


    public final void bindItemListeners() {
        startItem.setOnPathSearchItemClick(new TextSearchItemFuncView.ItemClickListener() {
            @Override
            public void onLabelClick(TextSearchItemFuncView view, MapPathNaviModel model) {
                selectTarget(startRequestCode, model);
            }

            // Image taps on the start row have no action.
            @Override
            public void onImageClick(TextSearchItemFuncView view, MapPathNaviModel model) {

            }
        });

        // Both handlers of the way row are empty, so taps on it only trigger the ripple.
        midItem.setOnPathSearchItemClick(new TextSearchItemFuncView.ItemClickListener() {
            @Override
            public void onLabelClick(TextSearchItemFuncView view, MapPathNaviModel model) {

            }

            @Override
            public void onImageClick(TextSearchItemFuncView view, MapPathNaviModel model) {

            }
        });
        endItem.setOnPathSearchItemClick(new TextSearchItemFuncView.ItemClickListener() {
            @Override
            public void onLabelClick(TextSearchItemFuncView view, MapPathNaviModel model) {
                selectTarget(endRequestCode, model);
            }

            @Override
            public void onImageClick(TextSearchItemFuncView view, MapPathNaviModel model) {

            }
        });

    }


    public final void bindBackButton() {
        // Casts the context to Activity, so this view must be inflated with an Activity context
        // for the back button to work.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }


    public void registerBus() {
        // EventBus throws if a subscriber registers twice, so this check makes repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void unregisterBus() {
        // Pair with registerBus, or the default EventBus keeps a reference to this view.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public final void selectTarget(int requestCode, MapPathNaviModel model) {
        // pendingTag is set before the search screen opens, so the returning event can be routed
        // to this row. The row's current model, possibly null, is passed to the search screen.
        pendingTag = requestCode;
        OMapNavigator.openSearchWithPoint(getContext(), model);
    }


    public void setEndItem(MapPathNaviModel model, boolean resetIcon) {
        // A null model shows the End_Marker placeholder. A non-null model is drawn with its own
        // marker type, so a model tagged differently is styled by that type.
        if (endItem != null && model == null) {
            endItem.updateDisplay(NaviPathMarkerType.End_Marker, null, resetIcon);
        } else if (endItem != null) {
            endItem.updateDisplay(model.getMarkerType(), model, resetIcon);
        }
    }

    public void setEndLocation(PathPoint model, boolean resetIcon) {
        // Converts the PathPoint into a model tagged End_Marker before displaying it.
        MapPathNaviModel m = LatLngUtil.toPathNaviModel(model, NaviPathMarkerType.End_Marker);
        setEndItem(m, resetIcon);
    }

    public void setStartItem(MapPathNaviModel model, boolean resetIcon) {
        if (startItem != null && model == null) {
            startItem.updateDisplay(NaviPathMarkerType.Start_Marker, null, resetIcon);
        } else if (startItem != null) {
            startItem.updateDisplay(model.getMarkerType(), model, resetIcon);
        }
    }

    public void setStartLocation(PathPoint model, boolean resetIcon) {
        // Converts the PathPoint into a model tagged Start_Marker before displaying it.
        MapPathNaviModel m = LatLngUtil.toPathNaviModel(model, NaviPathMarkerType.Start_Marker);
        setStartItem(m, resetIcon);
    }


    /**
     * No thread mode is given, so EventBus uses POSTING and this runs on the thread that posted
     * the event; the view updates below rely on that being the main thread.
     */
    @Subscribe
    public void locationSearchEvent(EventModel model) {
        Logger.traceNotice("path_search", "clockLocationEvent w: " + model.what);

        if ("Event_Search_Finish".equals(model.what)) {
            try {

                // A payload of another type throws ClassCastException here, which the catch below
                // logs.
                PathPoint mpModel = (PathPoint) model.obj;

                // Ignored when there is no payload or no row is waiting for a result.
                if (mpModel == null || pendingTag == -1) return;

                Logger.errorTrace("path_search", "currentReceiveTag: " + pendingTag + " clockLocationEvent model: " + mpModel.toString());

                MapPathNaviModel m;
                // Example: after the end label was tapped, pendingTag is 2. The result is tagged
                // End_Marker, shown in the end row and reported through onEndSelected.
                if (pendingTag == startRequestCode) {
                    //起点
                    m = LatLngUtil.toPathNaviModel(mpModel, NaviPathMarkerType.Start_Marker);
                    setStartItem(m, false);

                    if (callback != null) callback.onStartSelected(m);

                } else if (pendingTag == endRequestCode) {
                    //终点
                    m = LatLngUtil.toPathNaviModel(mpModel, NaviPathMarkerType.End_Marker);
                    setEndItem(m, false);

                    if (callback != null) callback.onEndSelected(m);


                }

            } catch (Exception e) {
                // Exceptions are logged with their message and not rethrown, so they never reach
                // the EventBus poster.
                Logger.errorTrace("path_search", "clockLocationEvent e: " + e.getMessage());
            }
        }
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the converted model after the row has already been updated.
     */
    public interface SearchCallback {
        void onStartSelected(MapPathNaviModel model);

        void onEndSelected(MapPathNaviModel model);
    }
}
