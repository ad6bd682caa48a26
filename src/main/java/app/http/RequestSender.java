package app.http;

import com.ixroro.business.network.params.RequestParams;

import app.network.ApiClient;
import app.request.ApiRequest;

/**
 * Sends medal requests (keys of StrategyC) to the gateway.
 */
public class RequestSender extends ApiClient {
    public RequestSender() {
        useStrategyC();
    }

    public void send(RequestParams params, ApiRequest request) {
        post(params, request);
    }
}
