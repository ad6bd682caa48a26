/*
 * Each method sets the given ApiRequest to show no progress indicator and no error toast. It then
 * builds RequestParams with a fixed control path and at most one parameter, and sends them through
 * a new RequestSender, with results coming back through the ApiRequest callbacks.
 */
package acquire;

import com.ixroro.business.network.params.RequestParams;

import app.http.RequestSender;
import app.request.ApiRequest;

public class MedalApi {
    public static void getAcquireList(String empNo, ApiRequest apiRequest) {
        // The flags are set on the caller's object, so any earlier setting of them is overridden.
        apiRequest.setProgressShown(false);
        apiRequest.setToastOnError(false);
        RequestParams params = new RequestParams();
        params.setControl("/medal/user/acquire/list");
        params.put("from_emp_no", empNo);
        new RequestSender().send(params, apiRequest);
    }

    // empNo is not sent with this request
    public static void getNewConferList(String empNo, ApiRequest apiRequest) {
        apiRequest.setProgressShown(false);
        apiRequest.setToastOnError(false);
        RequestParams params = new RequestParams();
        params.setControl("/medal/new/confer/list");
        new RequestSender().send(params, apiRequest);
    }

    public static void getMedalInfo(String fid, ApiRequest apiRequest) {
        apiRequest.setProgressShown(false);
        apiRequest.setToastOnError(false);
        RequestParams params = new RequestParams();
        params.setControl("/medal/info");
        params.put("medal_fid", fid);
        new RequestSender().send(params, apiRequest);
    }

}
