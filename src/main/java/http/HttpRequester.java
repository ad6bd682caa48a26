package http;

import com.ixroro.business.network.params.RequestParams;

import app.network.ApiClient;
import app.request.ApiRequest;

/**
 * execute sends a signed request of the face system (keys of StrategyD); request sends a plain GET
 * to the path set as the params' method.
 */
public class HttpRequester extends ApiClient {
    public void execute(RequestParams params, ApiRequest request) {
        useStrategyD();
        post(params, request);
    }

    public void request(RequestParams params, ApiRequest request) {
        strategy = null;
        get(params, request);
    }
}
