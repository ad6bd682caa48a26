/*
 * Page calls arrive on the WebView's JavaScript thread and are moved to the main thread. There
 * dispatch splits the name, parses the JSON argument, picks the asynchronous or synchronous method
 * of the registered object by reflection, and encodes the answer or an error as JSON with code 0
 * or -1. Native-to-page calls from callHandler get an increasing id. They are held in pendingCalls
 * while a page is loading and flushed by dsinit, and the page's replies come back through
 * returnValue, which finds the handler by that id. Loading a new page resets pendingCalls, so
 * calls queue again until that page runs dsinit.
 */
package com.talriren.oreolib.dsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

/**
 * WebView with the DSBridge protocol. A page calls {@code _dsbridge.call("ns.method", argsJson)},
 * where argsJson is {@code {"data": arg, "_dscbstub": "callbackName"}}. The call reaches the
 * {@link JavascriptInterface} method of the object registered under {@code ns}: {@code (Object)}
 * answers at once with {@code {"code":0,"data":ret}}; {@code (Object, CompletionHandler)} answers
 * later by calling the page's callback through evaluateJavascript. Native calls page handlers
 * with {@link #callHandler}, queued until the page's bridge announces itself ({@code _dsb.dsinit}).
 */
public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String TAG = "dsBridge";

    /**
     * Maps each namespace name to its registered object; "" is the default namespace and "_dsb"
     * holds the built-ins.
     */
    private final Map<String, Object> namespaces = new HashMap<>();
    /**
     * Handlers waiting for page replies, keyed by callHandler's call id; an entry stays until a
     * reply marked complete arrives.
     */
    private final Map<Integer, OnReturnValue> returnHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null while the current page's bridge has not yet called dsinit; null means calls go
     * straight to the page.
     */
    private List<String> pendingCalls = new ArrayList<>();
    /**
     * Pre-incremented in callHandler, so the first id is 1.
     */
    private int callId = 0;
    /**
     * Changed only by the page through disableJavascriptDialogBlock; other code reads it through
     * isJavascriptDialogBlock.
     */
    private boolean javascriptDialogBlock = true;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The single object exposed to the page: every call, whatever its namespace, enters
        // through its call method, which JavaScript invokes off the main thread.
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return onMainThread(methodName, argStr);
            }
        }, BRIDGE_NAME);
        // Registered like any page object, so the bridge script reaches the built-ins as
        // "_dsb.method" through the same dispatch path.
        addJavascriptObject(new BuiltIns(), "_dsb");
    }

    /** The built-in {@code _dsb} namespace that the page's bridge script uses. */
    private class BuiltIns {
        @JavascriptInterface
        public boolean hasNativeMethod(Object args) throws JSONException {
            // args is whatever dispatch took from "data"; a non-object argument throws
            // ClassCastException here, which dispatch turns into an error answer.
            JSONObject jsonObject = (JSONObject) args;
            String[] name = splitName(jsonObject.getString("name").trim());
            String type = jsonObject.optString("type", "all").trim();
            Object jsb = namespaces.get(name[0]);
            if (jsb == null) {
                return false;
            }
            boolean async = findMethod(jsb, name[1], true) != null;
            boolean sync = findMethod(jsb, name[1], false) != null;
            // type "all" accepts either form, "asyn" only the CompletionHandler form and "syn"
            // only the single-argument form; any other type gives false. Example: a method with
            // only an (Object) form, asked about with "asyn", gives false.
            return "all".equals(type) && (async || sync) || "asyn".equals(type) && async || "syn".equals(type) && sync;
        }

        @JavascriptInterface
        public String closePage(Object object) {
            // The page is closed only when the view's context is an Activity; otherwise nothing
            // happens.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
            return null;
        }

        @JavascriptInterface
        public void disableJavascriptDialogBlock(Object object) throws JSONException {
            // Example: {"disable": true} sets the flag to false.
            javascriptDialogBlock = !((JSONObject) object).getBoolean("disable");
        }

        @JavascriptInterface
        public void dsinit(Object object) {
            // pendingCalls is cleared before the flush, so calls made after this point skip the
            // queue; a second dsinit finds null and sends nothing.
            List<String> calls = pendingCalls;
            pendingCalls = null;
            if (calls != null) {
                for (String call : calls) {
                    dispatchCall(call);
                }
            }
        }

        @JavascriptInterface
        public void returnValue(Object object) throws JSONException {
            JSONObject jsonObject = (JSONObject) object;
            int id = jsonObject.getInt("id");
            boolean complete = jsonObject.getBoolean("complete");
            OnReturnValue handler = returnHandlers.get(id);
            // Replies for calls made without a handler, or arriving after the final reply, are
            // dropped.
            if (handler == null) {
                return;
            }
            // A reply without "data" passes null to the handler.
            handler.onValue(jsonObject.has("data") ? jsonObject.get("data") : null);
            // A reply with complete false keeps the handler registered for later progress replies.
            if (complete) {
                returnHandlers.remove(id);
            }
        }
    }

    public boolean isJavascriptDialogBlock() {
        return javascriptDialogBlock;
    }

    /** Runs the call on the main thread, as the registered objects expect, and returns its answer. */
    private String onMainThread(String methodName, String argStr) {
        // On the main thread the call runs directly; posting and waiting there would block the
        // very looper that has to run the task.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return dispatch(methodName, argStr);
        }
        // From the JavaScript thread the call is posted to the main thread, and this thread blocks
        // until it finishes, so the page still gets a synchronous return value.
        FutureTask<String> task = new FutureTask<>(() -> dispatch(methodName, argStr));
        mainHandler.post(task);
        try {
            return task.get();
        } catch (Exception e) {
            // If the wait is interrupted or dispatch throws, the page gets an error answer instead
            // of an exception.
            return errorAnswer("Call failed: " + methodName + ": " + e);
        }
    }

    private String dispatch(String methodName, String argStr) {
        // For "ns.method", name[0] is the namespace; an unregistered namespace answers with code
        // -1.
        String[] name = splitName(methodName.trim());
        Object jsb = namespaces.get(name[0]);
        if (jsb == null) {
            return errorAnswer("Js bridge called, but no JavascriptInterface object is registered for namespace \"" + name[0] + "\"");
        }
        Object arg = null;
        String callback = null;
        try {
            JSONObject args = new JSONObject(argStr);
            // _dscbstub names the page callback for async calls; when it is absent the callback is
            // null, and Completion then sends nothing.
            callback = args.optString("_dscbstub", null);
            arg = args.opt("data");
        } catch (JSONException e) {
            return errorAnswer("The arguments of \"" + methodName + "\" are not JSON: " + argStr);
        }
        // The async form (Object, CompletionHandler) is preferred when both forms exist.
        Method method = findMethod(jsb, name[1], true);
        boolean async = method != null;
        if (method == null) {
            method = findMethod(jsb, name[1], false);
        }
        if (method == null) {
            return errorAnswer("Not find method \"" + methodName + "\" implementation! please check if the signature or namespace of the method is right");
        }
        try {
            JSONObject ret = new JSONObject();
            ret.put("code", 0);
            if (async) {
                // The async method answers later through Completion; the immediate reply carries
                // only code 0.
                method.invoke(jsb, arg, new Completion(callback));
            } else {
                // The sync return value becomes "data"; org.json's put with a null value removes
                // the key, so a null return answers {"code":0}.
                ret.put("data", method.invoke(jsb, arg));
            }
            return ret.toString();
        } catch (Exception e) {
            // Reflection wraps the method's own exception in InvocationTargetException, so its
            // cause is reported when present.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Log.e(TAG, "Call failed: " + methodName, cause);
            return errorAnswer("Call failed: " + methodName + ": " + cause);
        }
    }

    /**
     * Logs the message and answers with code -1, using the message as data.
     */
    private static String errorAnswer(String message) {
        Log.e(TAG, message);
        try {
            return new JSONObject().put("code", -1).put("data", message).toString();
        } catch (JSONException e) {
            // Fallback answer when even the error object cannot be built.
            return "{\"code\":-1}";
        }
    }

    private static Method findMethod(Object jsb, String name, boolean async) {
        try {
            // Both forms take Object as the first parameter; getMethod finds only public methods,
            // including inherited ones.
            Method method = async
                    ? jsb.getClass().getMethod(name, Object.class, CompletionHandler.class)
                    : jsb.getClass().getMethod(name, Object.class);
            // A public method with a matching signature is still not callable from the page unless
            // it carries @JavascriptInterface.
            if (method.getAnnotation(JavascriptInterface.class) == null) {
                return null;
            }
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** "ns.sub.method" gives {"ns.sub", "method"}; a name without a dot is in the default namespace "". */
    private static String[] splitName(String method) {
        // Splitting at the last dot lets namespaces contain dots; example: "a.b.c" gives {"a.b",
        // "c"}.
        int pos = method.lastIndexOf('.');
        if (pos == -1) {
            return new String[]{"", method};
        }
        return new String[]{method.substring(0, pos), method.substring(pos + 1)};
    }

    /** Answers an async call through the page's callback: complete() once, setProgressData() repeatedly. */
    private class Completion implements CompletionHandler<Object> {
        private final String callback;
        private boolean finished;

        Completion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        private synchronized void answer(Object value, boolean complete) {
            // Without a callback there is nowhere to answer; after a complete, every later answer,
            // progress included, is ignored.
            if (callback == null || finished) {
                return;
            }
            // The method is synchronized, so finished stays consistent when the handler is used
            // from several threads.
            finished = complete;
            try {
                JSONObject ret = new JSONObject().put("code", 0).put("data", value == null ? JSONObject.NULL : value);
                // The final answer deletes the page callback so it cannot fire twice, and the try
                // swallows errors thrown by the callback. Example: callback "cb1" completing with
                // 5 gives try{window.cb1({"code":0,"data":5}.data);delete window.cb1;}catch(e){}.
                String script = "try{window." + callback + "(" + ret + ".data);" + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}";
                evaluateOnMain(script);
            } catch (JSONException e) {
                Log.e(TAG, "Answer of " + callback + " is not JSON", e);
            }
        }
    }

    private void evaluateOnMain(String script) {
        // evaluateJavascript must run on the main thread, so calls from other threads are posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /** Registers the JavascriptInterface methods of an object under a namespace ("" is the default one). */
    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace means the default "".
        if (namespace == null) {
            namespace = "";
        }
        // A null object is ignored; a namespace already in use is replaced by the new object.
        if (object != null) {
            namespaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        namespaces.remove(namespace == null ? "" : namespace);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        // The id is taken even when there is no handler, so ids stay unique; the page sends it
        // back in returnValue.
        int id = ++callId;
        if (handler != null) {
            returnHandlers.put(id, handler);
        }
        String call;
        try {
            // data is the argument array serialised to a JSON string, not a nested array; null
            // args become "[]".
            call = new JSONObject().put("method", method).put("callbackId", id)
                    .put("data", new JSONArray(args == null ? new Object[0] : args).toString()).toString();
        } catch (JSONException e) {
            Log.e(TAG, "Arguments of handler " + method + " are not JSON", e);
            return;
        }
        // Before dsinit the call waits in the queue and is sent once the page's bridge is ready.
        if (pendingCalls != null) {
            pendingCalls.add(call);
        } else {
            dispatchCall(call);
        }
    }

    private void dispatchCall(String call) {
        // The page's bridge script must define window._handleMessageFromNative.
        evaluateOnMain("window._handleMessageFromNative(" + call + ")");
    }

    @Override
    public void loadUrl(String url) {
        // javascript: URLs run in the current page, so they keep its bridge and queue; a null URL
        // also keeps them, while any other URL starts a new queue.
        if (url != null && !url.startsWith("javascript:")) {
            pendingCalls = new ArrayList<>();
        }
        runOnMain(() -> DWebView.super.loadUrl(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // A load with headers always starts a new queue, whatever the URL.
        pendingCalls = new ArrayList<>();
        runOnMain(() -> DWebView.super.loadUrl(url, additionalHttpHeaders));
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        pendingCalls = new ArrayList<>();
        runOnMain(() -> DWebView.super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl));
    }

    private void runOnMain(Runnable runnable) {
        // Loads requested from other threads are posted to the main thread and may run after this
        // method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
