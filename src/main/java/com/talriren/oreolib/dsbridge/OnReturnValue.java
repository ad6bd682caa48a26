/*
 * Callback that receives one returned value of type T.
 */
package com.talriren.oreolib.dsbridge;

public interface OnReturnValue<T> {
    public void onValue(T retValue);
}
