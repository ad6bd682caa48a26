// Stand-in for the AMap (Gaode) search SDK's AMapException (checked).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
