// Stand-in for the AMap (Gaode) navigation SDK's AMapNaviCross (a type only: the stand-in navigator sends none).
package com.amap.api.navi.model;

public class AMapNaviCross {
}
