// Stand-in for the AMap (Gaode) navigation SDK's AMapCalcRouteResult: the outcome of a route calculation
// (error code 0 is success).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final String errorDetail;

    public AMapCalcRouteResult(int errorCode, String errorDetail) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
