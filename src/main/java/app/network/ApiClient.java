/*
 * Routes HTTP verb calls through a shared five-thread pool to a delegate requester, pausing them
 * while an access token is refreshed. Each verb method attaches the chosen SecretParams, points
 * the delegate at AppConfig.baseUrl and queues a SubmitTask. A SubmitTask takes the static lock,
 * waits while the refreshing flag is set, and if TokenExpiry reports expiry it starts a
 * RefreshTask on the single-thread executor and waits on the condition. A token response or error
 * clears the flag and signals, and only then, outside the lock, is the request passed to the
 * delegate by method name.
 */
package app.network;

import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.params.RequestParams;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.TokenMsg;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.auth2.OutsourceAuthApi;
import app.welvatra.AppConfig;
import app.welvatra.TokenExpiry;
import app.request.ApiRequest;
import app.request.ResponseConsumer;

import net.ellazo.ApiRequester;

import strategies.StrategyB;

import strategy.SecretParams;
import strategy.StrategyA;
import strategy.StrategyC;
import strategy.StrategyD;
import strategy.StrategyE;
import strategy.StrategyF;
import strategy.StrategyG;

public class ApiClient implements ApiRequester {

    public static final String TAG = "ApiClient";

    /**
     * Static and reassignable: every instance shares this pool, and submitRequest replaces it
     * after a failed refresh has shut it down, both steps synchronized on ApiClient.class.
     */
    public static ExecutorService threadPool = Executors.newFixedThreadPool(5);
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    public ApiRequester delegate;
    public SecretParams strategy;

    /**
     * Static, so the lock, condition and flag coordinate tasks across all ApiClient instances; the
     * shown code changes the flag only while holding this lock.
     */
    public static final Lock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition(); // 用于通知所有等待的线程
    public static volatile boolean refreshing = false; // 标志变量，表示是否正在刷新 token

    public ApiClient() {
        delegate = new net.ellazo.ApiClient();
    }

    /**
     * Checking for shutdown, replacing the pool and submitting cannot interleave with shutdownNow
     * after a failed refresh, so a request arriving later gets a fresh pool.
     */
    public final void submitRequest(String method, RequestParams requestParams, ApiRequest apiRequest) {
        synchronized (ApiClient.class) {
            if (threadPool.isShutdown()) {
                threadPool = Executors.newFixedThreadPool(5);
            }
            threadPool.submit(new SubmitTask(method, requestParams, apiRequest));
        }
    }

    /**
     * The method string must be exactly "POST", "GET", "PUT" or "DELETE"; any other value sends
     * nothing and the callback is never called here.
     */
    public final void dispatch(String method, RequestParams requestParams, ApiRequest apiRequest) {
        switch (method) {
            case "POST":
                delegate.post(requestParams, apiRequest);
                break;
            case "GET":
                delegate.get(requestParams, apiRequest);
                break;
            case "PUT":
                delegate.put(requestParams, apiRequest);
                break;
            case "DELETE":
                delegate.delete(requestParams, apiRequest);
                break;
        }
    }

    /**
     * Each verb method follows the same steps; the request itself is sent later on a pool thread,
     * not on the caller's thread.
     */
    @Override
    public void post(RequestParams requestParams, ApiRequest apiRequest) {
        if (getStrategy() != null) {
            requestParams.setFetch(getStrategy());
        }
        delegate.setBaseUrl(getBaseUrl());
        submitRequest("POST", requestParams, apiRequest);
    }

    @Override
    public void get(RequestParams requestParams, ApiRequest apiRequest) {
        if (getStrategy() != null) {
            requestParams.setFetch(getStrategy());
        }
        delegate.setBaseUrl(getBaseUrl());
        submitRequest("GET", requestParams, apiRequest);
    }

    @Override
    public void put(RequestParams requestParams, ApiRequest apiRequest) {
        if (getStrategy() != null) {
            requestParams.setFetch(getStrategy());
        }
        delegate.setBaseUrl(getBaseUrl());
        submitRequest("PUT", requestParams, apiRequest);
    }

    @Override
    public void delete(RequestParams requestParams, ApiRequest apiRequest) {
        if (getStrategy() != null) {
            requestParams.setFetch(getStrategy());
        }
        delegate.setBaseUrl(getBaseUrl());
        submitRequest("DELETE", requestParams, apiRequest);
    }

    /**
     * Must be called with the lock held, as SubmitTask does, since Condition.await requires it;
     * await releases the lock so RefreshTask can take it. Setting the flag first makes other tasks
     * that get the lock meanwhile wait instead of starting a second refresh.
     */
    public void refreshToken(TokenExpiry.RefreshListener callback) throws InterruptedException {
        refreshing = true; // 设置刷新标志
        singleThreadExecutor.submit(new RefreshTask(callback));
        condition.await(); // 等待刷新结果
    }

    public static Lock getLock() {
        return lock;
    }

    public static boolean isRefreshing() {
        return refreshing;
    }

    public static boolean setRefreshing(boolean newState) {
        return refreshing = newState;
    }

    public static Condition getCondition() {
        return condition;
    }

    public static void dispatchTo(ApiClient client, String method, RequestParams requestParams, ApiRequest apiRequest) {
        client.dispatch(method, requestParams, apiRequest);
    }

    public static ExecutorService getThreadPool() {
        return threadPool;
    }

    public class SubmitTask implements Runnable {

        public String method;
        public RequestParams params;
        public ApiRequest callback;

        public SubmitTask(String method, RequestParams params, ApiRequest callback) {
            this.method = method;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void run() {
            getLock().lock();
            try {
                // Looped rather than checked once, so a wake-up before the flag is cleared puts
                // the task back to waiting.
                while (isRefreshing()) {
                    getCondition().await(); // 阻塞所有请求，直到刷新完成
                }
                if (TokenExpiry.isExpired()) {
                    // A null listener is passed because this path only needs to wait for the
                    // refresh to end.
                    refreshToken(null);
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            } finally {
                getLock().unlock();
            }
            // Dispatching after unlocking lets queued requests reach the delegate in parallel.
            dispatchTo(ApiClient.this, method, params, callback);
        }
    }

    public class RefreshTask implements Runnable {

        public TokenExpiry.RefreshListener listener;

        public RefreshTask(TokenExpiry.RefreshListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                // The lock is free here because the waiting SubmitTask released it in await; the
                // callbacks lock again, which works on this thread too since the lock is
                // reentrant.
                getLock().lock();
                try {
                    // 执行刷新请求
                    RequestParams refreshParams = OutsourceAuthApi.buildRefreshParams();
                    UserSessionManager.TokenSaveCallback callback = new UserSessionManager.TokenSaveCallback(new ResponseConsumer<TokenMsg>() {
                        @Override
                        public void onError(ErrorMsg error) {
                            super.onError(error);
                            synchronized (ApiClient.class) {
                                // shutdownNow drops queued requests and interrupts running ones,
                                // so a SubmitTask waiting on the condition ends with a
                                // RuntimeException instead of dispatching.
                                getThreadPool().shutdownNow(); // 刷新token失败之后，停止线程池
                            }
                            getLock().lock();
                            try {
                                setRefreshing(false);
                                getCondition().signalAll();
                            } finally {
                                getLock().unlock();
                            }
                        }

                        @Override
                        public void onResponse(TokenMsg response) {
                            if (listener != null) {
                                listener.onRefresh(CoreUser.Companion.getToken()); // 回调刷新结果
                            }
                            getLock().lock();
                            try {
                                // Both outcomes clear the flag and call signalAll under the lock,
                                // so no waiting SubmitTask stays blocked.
                                setRefreshing(false);
                                getCondition().signalAll();
                            } finally {
                                getLock().unlock();
                            }
                        }
                    });

                    // Sent through dispatch, not post, because post would queue it behind the
                    // token wait, where it would wait for its own refresh to finish.
                    dispatchTo(ApiClient.this, "POST", refreshParams, callback);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                } finally {
                    getLock().unlock();
                }
            } catch (RuntimeException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public ApiRequester setBaseUrl(String url) {
        delegate.setBaseUrl(url);
        return this;
    }

    /**
     * Each useStrategy method replaces the single SecretParams, so the last call wins; it is
     * attached to the params at the next verb call.
     */
    public ApiClient useStrategyA() {
        strategy = new StrategyA();
        return this;
    }

    public ApiClient useStrategyB() {
        strategy = new StrategyB();
        return this;
    }

    public ApiClient useStrategyC() {
        strategy = new StrategyC();
        return this;
    }

    public ApiClient useStrategyD() {
        strategy = new StrategyD();
        return this;
    }

    public ApiClient useStrategyE() {
        strategy = new StrategyE();
        return this;
    }

    public ApiClient useStrategyF() {
        strategy = new StrategyF();
        return this;
    }

    public ApiClient useStrategyG() {
        strategy = new StrategyG();
        return this;
    }

    public String getBaseUrl() {
        return AppConfig.baseUrl;
    }

    public SecretParams getStrategy() {
        return strategy;
    }
}
