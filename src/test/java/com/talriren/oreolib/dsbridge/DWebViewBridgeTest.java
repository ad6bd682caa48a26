/*
 * A Robolectric test drives the JS bridge the way a page would. setUp registers two JS API modules
 * on a BaseOreoWebView, takes the object exposed as "_dsbridge", and looks up its call(String,
 * String) by reflection. page() feeds that method a "namespace.method" name and a JSON argument
 * string, then parses the string it returns. Async answers are checked after the main looper
 * idles, by reading the last evaluated script and cutting the callback's JSON out of it with
 * callbackAnswer. JUnit makes a new instance for each test, so every test gets a fresh WebView and
 * bridge.
 */
package com.talriren.oreolib.dsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.jsapi.apis.JSOreoNotificationApi;
import com.talriren.oreolib.jsapi.apis.JSOreoVesselApi;
import com.talriren.oreolib.view.BaseOreoWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A page's calls enter through the bridge's JavascriptInterface entry point, as the page script
 * calls it, and reach the project's JS API objects registered under their namespaces; async
 * answers go back to the page through evaluateJavascript.
 */
@RunWith(RobolectricTestRunner.class)
public class DWebViewBridgeTest {
    /**
     * Hosts the WebView and backs the JSApiContext; the alert test finds its dialog in this
     * activity's support fragment manager.
     */
    private AppCompatActivity activity;
    private BaseOreoWebView web;
    /**
     * The object registered as "_dsbridge". Its class is reached only by reflection, so it is held
     * as Object.
     */
    private Object entry;
    private Method call;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        web = new BaseOreoWebView(activity);
        JSApiContext apiContext = new JSApiContext(activity);
        for (BaseOreoJavaModule module : new BaseOreoJavaModule[]{new JSOreoVesselApi(apiContext), new JSOreoNotificationApi(apiContext)}) {
            web.addJavascriptObject(module, module.getNamespace());
        }
        // The shadow returns the object that the WebView passed to addJavascriptInterface under
        // this name, which is what page script would call.
        entry = shadowOf(web).getJavascriptInterface("_dsbridge");
        call = entry.getClass().getMethod("call", String.class, String.class);
        // getMethod finds only public methods; setAccessible still lets invoke work when the
        // entry's class itself is not public.
        call.setAccessible(true);
    }

    /**
     * The bridge answers with a JSON string. "code" is 0 when the method was found and -1 when it
     * was not. For module methods "data" holds the module's own JSON as a string, while the _dsb
     * built-ins put a boolean there.
     */
    private JSONObject page(String method, String args) throws Exception {
        return new JSONObject((String) call.invoke(entry, method, args));
    }

    private String lastScript() {
        // evaluateJavascript calls are posted to the main looper, so the looper must idle before
        // the shadow records them; null means no script has run on this WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The answer a script hands to the page's callback {@code name}. */
    private static JSONObject callbackAnswer(String script, String name) throws Exception {
        String head = "window." + name + "(";
        // The script must contain the call, or indexOf gives -1 and start lands in the wrong
        // place. For "window.cb({\"data\":\"2\"}.data);" the text between "window.cb(" and
        // ".data);" is {"data":"2"}.
        int start = script.indexOf(head) + head.length();
        return new JSONObject(script.substring(start, script.indexOf(".data);", start)));
    }

    @Test
    public void syncCallReturnsTheVesselInfo() throws Exception {
        // No "_dscbstub" in the arguments, so the call is synchronous and the module's answer
        // comes back directly.
        JSONObject answer = page("OreoVessel.vesselInfo", "{\"data\":{}}");
        assertEquals(0, answer.getInt("code"));
        JSONObject result = new JSONObject(answer.getString("data"));
        assertEquals(200, result.getInt("code"));
        assertEquals("2.6.0-release", result.getJSONObject("data").getString("version"));
    }

    @Test
    public void asyncAlertAnswersThroughEvaluateJavascriptWhenTapped() throws Exception {
        // "_dscbstub" names the page callback dscb7, which makes the call async. The immediate
        // answer is only an acknowledgement with code 0.
        JSONObject ack = page("oreoNotify.alert", "{\"data\":{\"title\":\"T\",\"message\":\"M\"},\"_dscbstub\":\"dscb7\"}");
        assertEquals(0, ack.getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        // Until the dialog is closed, no result has been sent back to the page.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());

        // The alert is shown as a DialogFragment, which is the only fragment in the activity at
        // this point.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((AlertDialog) fragment.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String script = lastScript();
        JSONObject result = new JSONObject(callbackAnswer(script, "dscb7").getString("data"));
        assertEquals(200, result.getInt("code"));
        assertEquals("关闭Alert", result.getString("message"));
        // The final answer also removes the page callback, so it cannot be called a second time.
        assertTrue(script.contains("delete window.dscb7"));
    }

    @Test
    public void unknownMethodsGetTheErrorAnswer() throws Exception {
        // An unknown method in a registered namespace and an unknown namespace both give code -1.
        assertEquals(-1, page("oreoNotify.noSuchMethod", "{\"data\":{}}").getInt("code"));
        assertEquals(-1, page("noSuchNamespace.alert", "{\"data\":{}}").getInt("code"));
        // A refused call sends nothing back through evaluateJavascript.
        assertNull(lastScript());
    }

    @Test
    public void builtInNamespaceTellsWhichMethodsExist() throws Exception {
        // alert is registered only in the async form, so type "asyn" finds it and "syn" does not.
        assertTrue(page("_dsb.hasNativeMethod", "{\"data\":{\"name\":\"oreoNotify.alert\",\"type\":\"asyn\"}}").getBoolean("data"));
        assertFalse(page("_dsb.hasNativeMethod", "{\"data\":{\"name\":\"oreoNotify.alert\",\"type\":\"syn\"}}").getBoolean("data"));
        // Without a type, a method of either kind counts as present.
        assertTrue(page("_dsb.hasNativeMethod", "{\"data\":{\"name\":\"oreoNotify.toast\"}}").getBoolean("data"));
        assertFalse(page("_dsb.hasNativeMethod", "{\"data\":{\"name\":\"oreoNotify.none\"}}").getBoolean("data"));
    }

    @Test
    public void handlerCallsWaitForThePageBridge() throws Exception {
        // The page has not called dsinit yet, so the handler call is held back and no script runs.
        web.callHandler("onNativeEvent", new Object[]{"resume"});
        assertNull(lastScript());

        // dsinit from the page releases the held calls as a window._handleMessageFromNative(...)
        // script.
        page("_dsb.dsinit", "{}");
        String script = lastScript();
        assertTrue(script.startsWith("window._handleMessageFromNative("));
        assertTrue(script.contains("onNativeEvent"));
    }

    @Test
    public void callsAreRefusedWhenRepeatedTooFastOrWithoutAPage() throws Exception {
        String toast = "{\"data\":{\"msg\":\"hi\"}}";
        // The first toast succeeds with code 200. The same call repeated at once gets code 404
        // inside "data", while the bridge-level code stays untouched.
        assertEquals(200, new JSONObject(page("oreoNotify.toast", toast).getString("data")).getInt("code"));
        JSONObject repeated = new JSONObject(page("oreoNotify.toast", toast).getString("data"));
        assertEquals(404, repeated.getInt("code"));
        assertTrue(repeated.getString("message").contains("重复调用过快"));

        // Registering under the existing namespace makes the new module answer the call; its
        // context has no activity, so it refuses with 404.
        web.addJavascriptObject(new JSOreoVesselApi(new JSApiContext(null)), "OreoVessel");
        JSONObject orphan = new JSONObject(page("OreoVessel.vesselInfo", "{\"data\":{}}").getString("data"));
        assertEquals(404, orphan.getInt("code"));
        assertTrue(orphan.getString("message").contains("页面被回收"));
    }

    /** Progress answers keep the page's callback; the first complete() removes it and ends the call. */
    @Test
    public void progressRepeatsAndCompleteAnswersOnce() throws Exception {
        List<String> scripts = new ArrayList<>();
        // evaluateJavascript is overridden to record scripts as they are sent, so no looper idling
        // is needed and every answer can be counted.
        BaseOreoWebView recording = new BaseOreoWebView(activity) {
            @Override
            public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        recording.addJavascriptObject(new Object() {
            @JavascriptInterface
            public void watch(Object arg, CompletionHandler<String> handler) {
                handler.setProgressData("1");
                handler.setProgressData("2");
                // Only the first complete() is sent. The later complete("again") and
                // setProgressData("3") add no script.
                handler.complete("done");
                handler.complete("again");
                handler.setProgressData("3");
            }
        }, "test");
        // The new WebView has its own bridge object, but its class is the same, so the Method from
        // setUp still applies.
        Object bridge = shadowOf(recording).getJavascriptInterface("_dsbridge");
        call.invoke(bridge, "test.watch", "{\"data\":{},\"_dscbstub\":\"cb\"}");

        // The three scripts are the progress answers "1" and "2", then "done".
        assertEquals(3, scripts.size());
        assertEquals("2", callbackAnswer(scripts.get(1), "cb").getString("data"));
        assertFalse(scripts.get(1).contains("delete window.cb"));
        assertEquals("done", callbackAnswer(scripts.get(2), "cb").getString("data"));
        assertTrue(scripts.get(2).contains("delete window.cb"));
    }
}
