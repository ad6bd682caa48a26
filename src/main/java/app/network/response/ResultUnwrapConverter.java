/*
 * Makes parsers only for requests whose fetcher is a PlatformRequester or SsoRequester, first
 * unwrapping the "result" field from a successful JSON envelope; create returns null for all other
 * requests.
 */
package app.network.response;

import com.ixroro.business.network.entity.BusinessResult;

import org.json.JSONObject;

import app.network.parser.ResultParser;
import app.request.ApiRequest;
import net.rentarex.RequestObservable;
import app.network.api.PlatformRequester;
import requester.SsoRequester;

public class ResultUnwrapConverter extends RequestObservable.RequestObservableFactory {

    public static String unwrapResult(String body) {
        String result = body;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Example: {"code":"1","result":"abc"} gives "abc"; a different code, a missing result
            // key, or a body that fails to parse leaves the body unchanged.
            if (jsonObject.has("code") && jsonObject.getString("code").equals("1")) {
                if (jsonObject.has("result")) {
                    result = jsonObject.getString("result");
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return result;
    }

    /**
     * Both checks call getParams().getFetch(), so the request's params must be non-null.
     */
    public static boolean needsUnwrap(ApiRequest request) {
        return (request.getParams().getFetch() instanceof PlatformRequester)
                || (request.getParams().getFetch() instanceof SsoRequester);
    }

    @Override
    public <T> RequestObservable<T> create(ApiRequest<T> request) {
        if (needsUnwrap(request)) {
            String body = request.getResponseBody();
            String result = unwrapResult(body);

            return new ResultParser<>(result, BusinessResult.class);
        }
        return null;
    }

}
