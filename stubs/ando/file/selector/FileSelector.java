// Stand-in for the file selector of FileOperator (com.github.javakam:file.selector, not served); the code calls
// it by its obfuscated names: x = the factory, f = with(activity), V = request code, X = type mismatch tip,
// S/R = min/max count with tips, U = over-limit strategy, W = max size with tip, z = MIME types,
// g = type filter, c = callback, d = choose, O = the activity result. Opens the system document picker;
// the chosen files whose type is allowed and whose size is within the limit are handed to the callback
// (a tip is shown for the others), at most the maximum count, or an error when fewer than the minimum.
package ando.file.selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class FileSelector {
    public static final Factory x = new Factory();

    public interface Filter {
        boolean accept(FileType type, Uri uri);
    }

    public static final class Factory {
        public FileSelector f(Activity activity, Fragment fragment) {
            return new FileSelector(activity);
        }
    }

    private final Activity activity;
    private int requestCode;
    private String mismatchTip;
    private int minCount = 1;
    private String minTip;
    private int maxCount = 1;
    private String maxTip;
    private long maxSize = Long.MAX_VALUE;
    private String sizeTip;
    private String[] mimeTypes = new String[0];
    private Filter filter;
    private b callback;

    private FileSelector(Activity activity) {
        this.activity = activity;
    }

    public FileSelector V(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FileSelector X(String tip) {
        mismatchTip = tip;
        return this;
    }

    public FileSelector S(int count, String tip) {
        minCount = count;
        minTip = tip;
        return this;
    }

    public FileSelector R(int count, String tip) {
        maxCount = count;
        maxTip = tip;
        return this;
    }

    /** The over-limit strategy: files past the maximum are always dropped with the tip shown. */
    public FileSelector U(int strategy) {
        return this;
    }

    public FileSelector W(long size, String tip) {
        maxSize = size;
        sizeTip = tip;
        return this;
    }

    public FileSelector z(String... mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public FileSelector g(Filter filter) {
        this.filter = filter;
        return this;
    }

    public FileSelector c(b callback) {
        this.callback = callback;
        return this;
    }

    public FileSelector d() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        if (mimeTypes.length > 0) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
        return this;
    }

    public void O(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || callback == null) return;
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onError(new IllegalStateException("No file chosen"));
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        List<FileSelectResult> results = new ArrayList<>();
        for (Uri uri : uris) {
            String mime = activity.getContentResolver().getType(uri);
            if (!allowed(mime)) {
                tip(mismatchTip);
            } else if (filter != null && !filter.accept(FileType.of(mime), uri)) {
                continue;
            } else if (size(uri) > maxSize) {
                tip(sizeTip);
            } else if (results.size() >= maxCount) {
                tip(maxTip);
                break;
            } else {
                results.add(new FileSelectResult(uri, mime, size(uri)));
            }
        }
        if (results.size() < minCount) {
            tip(minTip);
            callback.onError(new IllegalStateException(minTip));
        } else {
            callback.onSuccess(results);
        }
    }

    private boolean allowed(String mime) {
        if (mimeTypes.length == 0) return true;
        if (mime == null) return false;
        for (String m : mimeTypes) {
            if (m.equals(mime) || (m.endsWith("/*") && mime.startsWith(m.substring(0, m.length() - 1)))) return true;
        }
        return false;
    }

    private long size(Uri uri) {
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getLong(0);
        } catch (RuntimeException e) {
            // an unknown size does not limit the choice
        }
        return 0;
    }

    private void tip(String tip) {
        if (tip != null) Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
    }
}
