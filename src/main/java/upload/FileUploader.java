package upload;

import com.ixroro.business.network.params.RequestParams;

import java.io.File;

import app.network.ApiClient;
import app.request.ApiRequest;

/**
 * Uploads one file (multipart, keys of StrategyE) into a folder of the file service; the reply
 * lists the stored files (UpLoadResult).
 */
public class FileUploader {
    public static final String CONTROL_UPLOAD = "/file/upload";

    public static void upload(String folder, String path, String code, ApiRequest request) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_UPLOAD);
        params.put("folder", folder);
        params.put("code", code);
        params.put("file", new File(path));
        new ApiClient().useStrategyE().post(params, request);
    }
}
