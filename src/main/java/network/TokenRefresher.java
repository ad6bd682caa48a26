package network;

import java.util.concurrent.Executors;

import app.network.ApiClient;
import app.welvatra.TokenExpiry;

/**
 * Refreshes the access token on demand (JS bridge), through the same gate as ApiClient requests:
 * waits for a running refresh, then runs its own.
 */
public class TokenRefresher {
    public interface OnRefreshListener extends TokenExpiry.RefreshListener {
    }

    public static void refresh(OnRefreshListener listener) {
        final ApiClient client = new ApiClient();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ApiClient.getLock().lock();
                try {
                    while (ApiClient.isRefreshing()) {
                        ApiClient.getCondition().await();
                    }
                    client.refreshToken(listener);
                } catch (InterruptedException ignored) {
                } finally {
                    ApiClient.getLock().unlock();
                }
            }
        };
        synchronized (ApiClient.class) {
            if (ApiClient.getThreadPool().isShutdown()) {
                ApiClient.threadPool = Executors.newFixedThreadPool(5);
            }
            ApiClient.getThreadPool().submit(task);
        }
    }
}
