package app.api;

import com.ixroro.business.fragment.WorkModuleModel;

import java.util.List;

/**
 * Receives the workbench module groups of the logged-in user.
 */
public interface ModuleListCallback {
    void onSuccess(List<? extends WorkModuleModel> moduleList);

    void onFinish();
}
