/*
 * Builds a list of share entries tagged with the app's package name and passes it to
 * EntryDispatcher, returning its result.
 */
package share.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dispatch.EntryDispatcher;

import model.ResultData;
import model.ShareEntry;

public class ShareHelper {
    public static boolean shareTo(final Context context, final String title) {
        List<ShareEntry> list = new ArrayList<>();
        final String packageName = context.getPackageName();
        list.add(new ShareEntry(packageName, title));

        return EntryDispatcher.dispatch(context, list);
    }

    public static boolean shareWithRecord(final Context context, final String title, ResultData record) {
        List<ShareEntry> list = new ArrayList<>();
        final String packageName = context.getPackageName();
        // Without a record only the title is shared. Otherwise the record's id, type, name,
        // content and time go into the entry, with one slot left null.
        if (record == null) {
            list.add(new ShareEntry(packageName, title));
        }else {
            list.add(new ShareEntry(record.getId(), packageName, record.getType(), record.getName(), title, null, record.getContent(), record.getTime()));
        }

        return EntryDispatcher.dispatch(context, list);
    }

    public static boolean shareAll(final Context context, List<String> listPkgname) {
        List<ShareEntry> list = new ArrayList<>();
        final String packageName = context.getPackageName();
        // A null or empty package list still dispatches, but with an empty entry list.
        if (listPkgname != null && listPkgname.size() != 0) {
            for (String pkg: listPkgname) {
                // Each target package goes into the second constructor argument, the slot the
                // title takes in shareTo.
                list.add(new ShareEntry(packageName, pkg));
            }
        }
        return EntryDispatcher.dispatch(context, list);
    }
}
