/*
 * Shows a place as a title and an address, with an icon that starts navigation to it. A place
 * arrives in one of two ways: reverseGeocode looks up coordinates and waits for the listener, and
 * showLocation builds the model from the values it is given. Both ways call startSearch first,
 * which hides the icon and adds the loading indicator. Then showResult or showFailure removes the
 * indicator and fills in the text. The location field is shared by the lookup callback, showResult
 * and the icon's click handler.
 */
package com.talriren.omaplib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.geocoder.GeocodeResult;
import com.talriren.omaplib.R;
import com.talriren.omaplib.model.OMapLocationModel;
import com.talriren.omaplib.view.load.LoadingRendererFactory;
import com.talriren.omaplib.view.load.OrzLoadingDView;

import app.core.Logger;

import app.map.model.PathPoint;

import app.map.util.MapNavigationUtils;
import app.map.util.ReverseGeocoder;

public class OrzMapNavigationItemView extends RelativeLayout {
    public ImageView naviIcon;
    public RelativeLayout bottomContainer;
    public TextView titleView;
    public TextView addressView;
    public OrzLoadingDView loadingView;

    /**
     * Null until showLocation or a successful lookup sets it. A failed lookup leaves any earlier
     * value in place.
     */
    public PathPoint location;

    public OrzMapNavigationItemView(Context context) {
        super(context);
        initView();
    }

    public OrzMapNavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrzMapNavigationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.orz_map_navi_item_view, this);
        bottomContainer = findViewById(R.id.orz_map_bottom_navi_p);
        titleView = findViewById(R.id.orz_navi_bottom_title);
        addressView = findViewById(R.id.orz_navi_bottom_address);
        naviIcon = findViewById(R.id.orz_map_navi_iv);
        naviIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null location means no result has arrived yet, so the user sees a toast
                // instead of navigation.
                if (location != null) {
                    MapNavigationUtils.startNavigation(location.oLat(), location.oLon(), location.oAddress(), getContext());
                } else {
                    Toast.makeText(getContext(), "导航数据接收失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * The indicator is shown before the request is made. It stays until the listener reports
     * success or failure.
     */
    public void reverseGeocode(double lat, double lng) {
        startSearch();
        ReverseGeocoder.create(getContext())
                .setLatitude(lat)
                .setLongitude(lng)
                .setListener(new ReverseGeocoder.ReverseGeocodeListener() {
                    @Override
                    public void onReGeocodeBack(int rCode, OMapLocationModel model, String errorMsg, boolean isSuccess) {
                        if (isSuccess) {
                            // The returned model becomes the location, so a later click on the
                            // icon navigates to these lookup results.
                            location = model;
                            showResult();
                        } else {
                            showFailure();
                        }
                    }

                    @Override
                    public void onGeocodeBack(int rCode, GeocodeResult result) {
                    }
                })
                .requestAddress();
    }

    /**
     * No lookup is made, so the indicator is added and removed again within this one call.
     */
    public void showLocation(double lat, double lng, String address) {
        startSearch();
        OMapLocationModel model = new OMapLocationModel();
        model.latitude = lat;
        model.longitude = lng;
        model.address = address;

        location = model;
        showResult();
    }

    public final void startSearch() {
        Logger.verbose("map_navi_item", "doStart");
        if (naviIcon != null) {
            naviIcon.setVisibility(GONE);
        }
        showLoading();
    }

    public final void showResult() {
        Logger.verbose("map_navi_item", "doSuccess");
        // The indicator is removed before the null check, so it goes away even when there is
        // nothing to show.
        hideLoading();
        if (location == null) return;

        if (titleView != null && addressView != null) {
            // With an empty title, the address moves into the title line and the second line is
            // hidden. For example, a title "Park" with address "1 Main St" shows both lines, while
            // an empty title shows only "1 Main St".
            if (TextUtils.isEmpty(location.oAddressTitle())) {
                addressView.setVisibility(View.GONE);
                titleView.setText(location.oAddress());
            } else {
                addressView.setVisibility(View.VISIBLE);
                titleView.setText(location.oAddressTitle());
                addressView.setText(location.oAddress());
            }
        }

        if (naviIcon != null) {
            naviIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * The address line is left as it was, and the earlier location is kept. The icon is hidden, so
     * that location can't be used for navigation.
     */
    public final void showFailure() {
        Logger.verbose("map_navi_item", "doFail");
        hideLoading();
        if (titleView != null) {
            titleView.setText("获取导航位置信息失败");
        }
        if (naviIcon != null) {
            naviIcon.setVisibility(GONE);
        }
    }


    /**
     * The indicator is created once and reused. It is only added when it has no parent, because
     * adding a view that already has a parent throws IllegalStateException.
     */
    public final void showLoading() {
        Logger.traceLog("map_navi_item", "showLoadingView");
        if (loadingView == null) {
            loadingView = new OrzLoadingDView(getContext());
            loadingView.setLoadingRenderer(LoadingRendererFactory.ShapeChange_CircleBroodLoadingRenderer);
            // The indicator covers the whole container.
            loadingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // Nothing is added when the container wasn't found in the inflated layout.
        if (bottomContainer != null && loadingView.getParent() == null) {
            bottomContainer.addView(loadingView);
        }
    }

    public final void hideLoading() {
        Logger.traceLog("map_navi_item", "hideLoadingView");
        if (bottomContainer != null && loadingView != null) {
            // The indicator object is kept in its field, so the next showLoading reuses it instead
            // of creating a new one.
            bottomContainer.removeView(loadingView);
        }
    }
}
