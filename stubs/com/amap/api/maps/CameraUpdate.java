// Stand-in for the AMap (Gaode) map SDK's CameraUpdate: a change of centre and/or zoom, or an area to fit.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;
    LatLngBounds bounds;
    int padding;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The camera after this update, on a view of the given size (an area is fitted inside it less the padding). */
    CameraPosition applyTo(CameraPosition from, int width, int height) {
        if (bounds != null) {
            LatLng c = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double dx = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
            double dy = Math.abs(Projection.mercatorY(bounds.northeast.latitude) - Projection.mercatorY(bounds.southwest.latitude));
            double z = Math.min(Math.log((width - 2.0 * padding) / 256 / dx), Math.log((height - 2.0 * padding) / 256 / dy)) / Math.log(2);
            return new CameraPosition(c, Double.isNaN(z) || z == Double.NEGATIVE_INFINITY ? from.zoom : (float) Math.max(3, Math.min(20, z)));
        }
        return new CameraPosition(target == null ? from.target : target, zoom == null ? from.zoom : zoom);
    }
}
