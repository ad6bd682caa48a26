/*
 * Routes lifecycle events to the wrapped IOMapLifecycle: callMethods sends an onAny call to
 * onLifecycleChanged and any other call to the callback that matches the event. Events without a
 * callback, such as ON_START and ON_STOP, fall through with no call.
 */
package com.talriren.omaplib.base.inter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IOMapLifecycle_LifecycleAdapter implements GeneratedAdapter {
    public final IOMapLifecycle observer;

    public IOMapLifecycle_LifecycleAdapter(IOMapLifecycle observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // When a logger is present, each call goes ahead only if approveCall allows it for that
        // method name; without one, every matching call runs. The number passed is 2 for the
        // owner-only callbacks and 4 for the owner-and-event callback.
        boolean hasLogger = logger != null;
        if (onAny) {
            if (!hasLogger || logger.approveCall("onLifecycleChanged", 4)) {
                this.observer.onLifecycleChanged(owner, event);
            }
        } else if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 2)) {
                this.observer.onCreate(owner);
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 2)) {
                this.observer.onResume(owner);
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 2)) {
                this.observer.onPause(owner);
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                this.observer.onDestroy(owner);
            }
        }
    }
}
