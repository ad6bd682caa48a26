/*
 * Map view that draws routes as polylines, either in a solid color or with a bitmap texture. The
 * routes come from raw coordinates or from path-point lists converted to LatLng. Each drawing
 * method builds options with a fixed width of 20 and round joins, then hands them to the inherited
 * drawPolyline. Marker clicks are consumed here, and the info window is an inflated layout showing
 * the marker's snippet.
 */
package com.talriren.omaplib.view.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.talriren.omaplib.R;
import com.talriren.omaplib.view.navi.base.BMapView;

import java.util.List;

import app.map.model.PathPoint;

import app.map.util.LatLngUtil;

public class MapPathDrawView extends BMapView {

    public MapPathDrawView(Context context) {
        super(context);
    }

    public MapPathDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupMap() {
        super.setupMap();
    }


    /**
     * 返回依据点列表生成的具有颜色的路径
     */
    public final Polyline addColorPolyline(List<LatLng> points, int color) {
        PolylineOptions mPolylineOptions = new PolylineOptions();
        mPolylineOptions
                .addAll(points)
                .width(20)
                .color(color)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
        return drawPolyline(mPolylineOptions, false, 0) ;
    }

    /**
     * 返回依据点列表生成的图片路径
     */
    public final Polyline addTexturePolyline(List<LatLng> points, int texture) {
        PolylineOptions mPolylineOptions = new PolylineOptions();
        mPolylineOptions
                .addAll(points)
                .width(20)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(texture))
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
        return drawPolyline(mPolylineOptions, false, 0) ;
    }

    /**
     * 依据Path生成颜色图
     */
    public final <T extends PathPoint> Polyline drawColorPath(List<T> path, int color) {
        // A null or empty path draws nothing and returns null, so callers must check the result
        // before using the polyline.
        if(path == null || path.size() < 1) return null ;
        return addColorPolyline(LatLngUtil.toLatLngList(path), color) ;
    }

    /**
     * 依据Path生成图片路径
     */
    public final <T extends PathPoint> Polyline drawTexturePath(List<T> path, int texture) {
        if(path == null || path.size() < 1) return null ;
        return addTexturePolyline(LatLngUtil.toLatLngList(path), texture) ;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true reports the click as consumed by this listener.
        return true ;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return createInfoView(marker) ;
    }

    public View createInfoView(Marker marker) {
        // The layout is inflated with a null parent, so layout params on its XML root are not
        // applied. A null marker leaves the text view with the layout's own default text.
        View view = View.inflate(getContext(), R.layout.orz_default_map_info_view, null) ;
        TextView infoTv = view.findViewById(R.id.orz_default_info_address_text) ;
        if(marker != null)
            infoTv.setText(marker.getSnippet());
        return view ;
    }

}
