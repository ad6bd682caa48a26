package app.network.api;

import com.ixroro.business.network.params.RequestParams;

import app.network.ApiClient;
import app.request.ApiRequest;
import strategy.SecretParams;

/**
 * Requests to the platform's numbered adapters (adapter_no). The requester is its own key
 * material, so ResultUnwrapConverter recognises its replies, which come wrapped as
 * {"code":"1","result":"<envelope>"}. Writes go through submit, reads through query.
 */
public class PlatformRequester extends ApiClient implements SecretParams {
    public static final String CONTROL_ADAPTER = "/platform/adapter";

    public PlatformRequester() {
        strategy = this;
    }

    public void submit(RequestParams params, ApiRequest request) {
        post(toAdapter(params), request);
    }

    public void query(RequestParams params, ApiRequest request) {
        get(toAdapter(params), request);
    }

    private RequestParams toAdapter(RequestParams params) {
        params.setControl(CONTROL_ADAPTER);
        params.put("adapter_no", params.getAdapterNo());
        return params;
    }

    @Override
    public int[] keyCodes() {
        return new int[]{349,469,237,501,333,417,221,321,497,345,249,485,325,457,229,381,493,285,245,437,317,505,225,353};
    }

    @Override
    public String iv() {
        return "pO1hW5jK";
    }

    @Override
    public String md5Key() {
        return "md5-platform-2Xe5";
    }

    @Override
    public String getConfSystem() {
        return "platform";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
