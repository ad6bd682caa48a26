/*
 * Asks the system media scanner to index one file: the constructor connects, the connect callback
 * requests the scan, and the completion callback disconnects and notifies the optional listener.
 */
package app.picture;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MediaScannerConnection connection;
    public final String path;
    public ScanCompleteListener listener;

    public interface ScanCompleteListener {
        void onComplete();
    }

    public MediaScanner(Context context, String imagePath, ScanCompleteListener listener) {
        this.listener = listener;
        this.path = imagePath;
        // 建立扫描的连接
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();  // 连接到MediaScanner服务
    }

    @Override
    public void onMediaScannerConnected() {
        // An empty path requests no scan; since disconnect and the listener run only in
        // onScanCompleted, nothing here then closes the connection or calls back.
        if (!TextUtils.isEmpty(path)) {
            connection.scanFile(path, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // 安全断开
        connection.disconnect();
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Leaves listener null, which onScanCompleted checks before calling it.
     */
    public MediaScanner(Context context, String imagePath) {
        path = imagePath;
        // 建立扫描的连接
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();  // 连接到MediaScanner服务
    }

}
