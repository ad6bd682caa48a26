// Stand-in for the file selector of FileOperator (com.github.javakam:file.selector, not served); the code calls
// it by its obfuscated names. One chosen file.
package ando.file.selector;

import android.net.Uri;

public class FileSelectResult {
    private final Uri uri;
    private final String mimeType;
    private final long fileSize;

    FileSelectResult(Uri uri, String mimeType, long fileSize) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.fileSize = fileSize;
    }

    public Uri getUri() {
        return uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String toString() {
        return "FileSelectResult(uri=" + uri + ", mimeType=" + mimeType + ", fileSize=" + fileSize + ")";
    }
}
