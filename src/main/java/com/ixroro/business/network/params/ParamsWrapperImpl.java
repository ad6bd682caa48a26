/*
 * Runs the ParamsUtil steps on each RequestParams: headers first, then encryption of urlParams,
 * then shared plain fields. Other HttpParams pass through unchanged.
 */
package com.ixroro.business.network.params;

import app.callback.ParamsInterceptor;

public class ParamsWrapperImpl implements ParamsInterceptor {
    @Override
    public void onParams(HttpParams httpParams) {
        if (httpParams instanceof RequestParams) {
            paramsWrapper((RequestParams) httpParams);
        }
    }

    public void paramsWrapper(RequestParams params) {
        ParamsUtil.addHeaderMap(params);
        ParamsUtil.encryptParams(params);
        ParamsUtil.addNoEncryptParams(params);
    }

}
