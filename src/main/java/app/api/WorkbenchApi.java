/*
 * Asks the gateway for the module groups with a GET on the workbench control path and passes the
 * parsed list to a ModuleListCallback through a private subscriber. Each call builds a new
 * ApiClient switched to StrategyF, so nothing is shared between calls.
 */
package app.api;

import com.ixroro.business.fragment.WorkModuleModel;
import com.ixroro.business.network.params.RequestParams;

import java.util.List;

import app.network.ApiClient;
import app.network.subscriber.StringRequestSubscriber;
import app.request.ApiRequest;

/**
 * The workbench's module groups, as the gateway (keys of StrategyF) allows them for the user.
 */
public class WorkbenchApi {
    public static final String CONTROL_MODULES = "/workbench/modules";

    public static void getAllModuleList(ModuleListCallback callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_MODULES);
        ApiRequest<List<WorkModuleModel>> request = new ModuleListRequest(callback);
        // useStrategyF must run before get so the request is signed with that strategy's keys.
        new ApiClient().useStrategyF().get(params, request);
    }

    static class ModuleListRequest extends StringRequestSubscriber<List<WorkModuleModel>> {
        final ModuleListCallback callback;

        ModuleListRequest(ModuleListCallback callback) {
            this.callback = callback;
            // Set in the constructor so it is in place before get dispatches; errors show no
            // toast.
            setToastOnError(false);
        }

        @Override
        public void onResult(List<WorkModuleModel> result) {
            callback.onSuccess(result);
        }

        @Override
        public void onStringResult(String result) {
        }

        @Override
        public void onFinish() {
            callback.onFinish();
        }
    }
}
