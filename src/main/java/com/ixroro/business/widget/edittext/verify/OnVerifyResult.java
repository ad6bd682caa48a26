/*
 * Callback that receives a verification outcome as a boxed Boolean.
 */
package com.ixroro.business.widget.edittext.verify;

public interface OnVerifyResult {
    void onVerifySuccess(Boolean verifyFlag);
}
