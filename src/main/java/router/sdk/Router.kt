/*
 * Every public entry point except openExternal funnels into route. Route copies the extras,
 * classifies the target and either hands a route path to toPath or looks a module name up in
 * RouteModule and calls itself again with the path found there. toPath turns ARouter's navigation
 * outcome into the RouterCallback. The scheme field is the only shared state, and it is read on
 * every call, so setScheme must run before addresses of the app's scheme can be recognised.
 */
package router.sdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroro.conf.router.RouteModule
import router.RouterCallback

/**
 * Opens a route path ("/Core/LoginActivity"), a web address (http/https, in the common web screen) or an
 * address of the app's scheme ("scheme://Core/QRLoginActivity?CID=1", whose query parameters become string
 * extras), or a module name of the server's route table (RouterDB).
 */
object Router {
    /**
     * Web addresses are sent to this screen, and the address travels in the "webUrl" string extra.
     */
    private const val WEB_PATH = "/Core/HXCommonWebActivity"
    /**
     * Stays null until setScheme is called. While it is null, the scheme-address branch of route
     * never matches because that branch requires a non-null scheme.
     */
    private var scheme: String? = null

    @JvmStatic
    fun setScheme(scheme: String) {
        this.scheme = scheme
    }

    /**
     * All entry points below except routeTo pass requestCode -1, so toPath never starts for a
     * result. The overloads that take no extras differ only in name.
     */
    @JvmStatic
    fun open(context: Context?, target: String?) = route(context, target, null, -1, null)

    @JvmStatic
    fun openRoute(context: Context?, target: String?) = route(context, target, null, -1, null)

    @JvmStatic
    fun openUrl(context: Context?, url: String?) = route(context, url, null, -1, null)

    @JvmStatic
    fun navigate(context: Context?, target: String?) = route(context, target, null, -1, null)

    @JvmStatic
    fun navigate(context: Context?, target: String?, callback: RouterCallback?) = route(context, target, null, -1, callback)

    @JvmStatic
    fun navigate(context: Context?, extras: Bundle?, target: String?) = route(context, target, extras, -1, null)

    @JvmStatic
    fun navigate(context: Context?, target: String?, extras: Bundle?) = route(context, target, extras, -1, null)

    @JvmStatic
    fun openWithExtras(context: Context?, extras: Bundle?, target: String?) = route(context, target, extras, -1, null)

    @JvmStatic
    fun navigateWithExtras(context: Context?, extras: Bundle?, target: String?) = route(context, target, extras, -1, null)

    /**
     * A requestCode of 0 or more starts for a result only when activity is non-null, because
     * toPath checks for an Activity.
     */
    @JvmStatic
    fun routeTo(activity: Activity?, target: String?, extras: Bundle?, requestCode: Int, callback: RouterCallback?) =
        route(activity, target, extras, requestCode, callback)

    /** Opens the address in another app (the browser for a web address). */
    @JvmStatic
    fun openExternal(activity: Activity?, url: String?, callback: RouterCallback?) {
        // The !! turns a null activity into a NullPointerException, and the second catch reports
        // that as onFaild. ActivityNotFoundException means no app handles the address.
        try {
            activity!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            callback?.onSuccess()
        } catch (e: ActivityNotFoundException) {
            callback?.onFaild()
        } catch (e: NullPointerException) {
            callback?.onFaild()
        }
    }

    private fun route(context: Context?, target: String?, extras: Bundle?, requestCode: Int, callback: RouterCallback?) {
        if (target.isNullOrEmpty()) {
            callback?.onFaild()
            return
        }
        // Copying the bundle keeps the putString calls below from changing the caller's bundle.
        val bundle = if (extras == null) Bundle() else Bundle(extras)
        val uri = Uri.parse(target)
        when {
            // This is checked before the scheme, so "/Core/LoginActivity" goes straight to
            // ARouter.
            target.startsWith("/") -> toPath(context, target, bundle, requestCode, callback)
            uri.scheme == "http" || uri.scheme == "https" -> {
                bundle.putString("webUrl", target)
                toPath(context, WEB_PATH, bundle, requestCode, callback)
            }
            uri.scheme != null && uri.scheme == scheme && !uri.path.isNullOrEmpty() -> {
                for (name in uri.queryParameterNames) bundle.putString(name, uri.getQueryParameter(name))
                toPath(context, "/" + uri.host + uri.path, bundle, requestCode, callback)
            }
            // A module name of the server's route table, alone or as the host of an address of the app's scheme.
            else -> {
                // When the target's scheme equals the stored scheme, its host is the module name;
                // otherwise the whole target is.
                val path = RouteModule.getRouteModule(if (uri.scheme == scheme) uri.host else target)?.path
                // The recursion passes the caller's extras rather than bundle, because the
                // recursive call copies them again. Table entries that start with neither "/" nor
                // "http" fail.
                if (path != null && (path.startsWith("/") || path.startsWith("http"))) route(context, path, extras, requestCode, callback)
                else callback?.onFaild()
            }
        }
    }

    /**
     * onFound reports nothing. onLost and onInterrupt map to onFaild and onArrival maps to
     * onSuccess, so the callback hears exactly one outcome from ARouter.
     */
    private fun toPath(context: Context?, path: String, extras: Bundle, requestCode: Int, callback: RouterCallback?) {
        val postcard = ARouter.getInstance().build(path).with(extras)
        val result = object : NavigationCallback {
            override fun onFound(postcard: Postcard) {}
            override fun onLost(postcard: Postcard) { callback?.onFaild() }
            override fun onArrival(postcard: Postcard) { callback?.onSuccess() }
            override fun onInterrupt(postcard: Postcard) { callback?.onFaild() }
        }
        // Starting for a result needs an Activity. In every other case the context is passed as it
        // is.
        if (requestCode >= 0 && context is Activity) postcard.navigation(context, requestCode, result)
        else postcard.navigation(context, result)
    }
}
