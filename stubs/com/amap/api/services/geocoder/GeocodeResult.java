// Stand-in for the AMap (Gaode) search SDK's GeocodeResult (used as a type only).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
