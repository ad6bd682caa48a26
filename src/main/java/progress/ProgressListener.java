package progress;

import com.ixroro.business.network.params.HttpParams;

/**
 * Upload progress of a request's files, delivered on the main thread.
 */
public interface ProgressListener {
    void onProgress(HttpParams.ProgressRequest request);
}
