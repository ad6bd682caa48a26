// Stand-in for the AMap (Gaode) map SDK's LatLngBounds (used as a type only).
package com.amap.api.maps.model;

public class LatLngBounds {
}
