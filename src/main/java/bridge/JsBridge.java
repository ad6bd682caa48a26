/*
 * Contract for a native module that web pages call under its namespace: it builds the JSON strings
 * returned to JS for success, error, fail and null results, parses JS arguments, decides and
 * prepares each method call, checks authorize tokens and is handed the web container.
 * lastInvokeTimes is an interface field, so it is one static map shared by every implementation.
 */
package bridge;

import android.app.Activity;

import com.ixroro.business.model.EventModel;
import com.talriren.oreolib.model.OreoPreInvokeBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A namespace of native methods that pages call through the web view's JS bridge.
 */
public interface JsBridge {
    /** Last allowed call time of each method name, shared by every namespace. */
    Map<String, Long> lastInvokeTimes = new ConcurrentHashMap<>();

    String getNamespace();

    <M> String backJson_Success(M modelData);

    /**
     * Message-only success passes null model data to the two-argument form.
     */
    default String backJson_Success(String message) {
        return backJson_Success(null, message);
    }

    <M> String backJson_Success(M modelData, String message);

    <M> String backJson_Success(M modelData, String message, boolean compress);

    <M> String backJson_Success(M modelData, String message, boolean encrypt, boolean compress);

    String backJson_Error(String message);

    String backJson_Fail(String message);

    String backJson_Null(String message);

    Activity getCurrentActivity();

    boolean isCanInvokeByJS(String methodName);

    OreoPreInvokeBean methodPreInvoke(String methodName);

    OreoPreInvokeBean methodPreInvoke(String methodName, boolean isLimitCallTime);

    <T> T parseJSData(Object json, Class<T> classOfT);

    void verifyAuthorizeToken(Object authorizeData, AuthorizeTokenListener callback);

    void setWebViewOperate(WebOperate webView);

    void onNativeEventBack(EventModel eventModel);
}
