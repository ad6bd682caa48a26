/*
 * Contract that receives a list of Uris with a Context and answers through a key-value result
 * callback.
 */
package app.picture.engine;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface UriSelector {
    void selectUris(Context context, ArrayList<Uri> uris, OnKeyValueResultCallbackListener call);
}
