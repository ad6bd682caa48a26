/*
 * Stores the body passed to onData and reports it to onDataLoaded with load=true. A later
 * onDataResult reaches onDataLoaded, with load=false, only while no body has been stored.
 */
package app.network.subscriber;

public abstract class CachingSubscriber<T> extends ViewModelSubscriber<T> {

    public T data;

    @Override
    public void onData(T body) {
        super.onData(body);

        data = body;
        onDataLoaded(body, true);
    }

    @Override
    public void onDataResult(T result) {
        if (data == null) {
            onDataLoaded(result, false);
        }
    }

    public abstract void onDataLoaded(T body, boolean load);

    public CachingSubscriber() {
        initialize();
    }


    public CachingSubscriber(boolean loadingEnabled) {
        super(loadingEnabled);
        initialize();
    }

    private void initialize() {
    }
}
