/*
 * Callback receiving a Context together with a ResultData once ready.
 */
package app.callback;

import android.content.Context;

import result.ResultData;

public interface ContextCallback {
    public void onContextReady(Context context, ResultData resultData);
}
