/*
 * Narrows request results to strings. onResult casts the result to String, so a non-String result
 * throws ClassCastException, and hands it to onStringResult. The request context is the top
 * activity in ActivityStack.
 */
package app.network.subscriber;

import android.content.Context;

import app.activity.ActivityStack;

public abstract class StringRequestSubscriber<T> extends LoadingSubscriber<T> {

    public StringRequestSubscriber() {
    }

    public StringRequestSubscriber(boolean loadingEnabled) {
        super(loadingEnabled);
    }

    public StringRequestSubscriber(boolean loadingEnabled, String message) {
        super(loadingEnabled, message);
    }

    @Override
    public void onResult(T result) {
        onStringResult((String) result);
    }

    public abstract void onStringResult(String result);

    @Override
    public Context createContext() {
        return ActivityStack.getInstance().getTopActivity();
    }
}
