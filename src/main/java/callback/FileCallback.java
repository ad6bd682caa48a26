package callback;

import android.net.Uri;

import java.util.List;

/**
 * The answer of a file or photo choice: the chosen paths, the chosen content uris, or why nothing
 * was chosen.
 */
public interface FileCallback {
    void onSuccess(List<String> paths);

    void onUriSuccess(List<Uri> uris);

    void onFailure(String message);
}
