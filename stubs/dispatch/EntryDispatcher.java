// Stand-in for the outside share SDK's dispatcher (not served): hands the entries to the system's share
// sheet as plain text (each entry's title, then its content), and says whether anything could take it.
package dispatch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import model.ShareEntry;

public class EntryDispatcher {
    public static boolean dispatch(Context context, List<ShareEntry> entries) {
        if (entries == null || entries.isEmpty()) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        for (ShareEntry entry : entries) {
            if (text.length() > 0) text.append('\n');
            text.append(entry.title);
            if (!TextUtils.isEmpty(entry.content)) text.append('\n').append(entry.content);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        if (send.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
