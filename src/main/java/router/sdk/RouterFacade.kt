/*
 * Sets the base URL, app settings and logging, opens the route database and starts a route fetch.
 * Call setUrl before init or initWithVersion, because the fetch reads baseUrl when it builds the
 * request.
 */
package router.sdk

import android.app.Application
import app.config.AppConfig
import app.core.Logger
import com.ixroro.conf.router.RouterDB
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由 SDK 门面入口。
 */
object RouterFacade {
    @JvmStatic
    fun setUrl(url: String) {
        AppConfig.baseUrl = url
    }

    @JvmStatic
    fun init(context: Application) {
        // Unlike initWithVersion, this path does not call ARouter.init and takes the version from
        // AppConfig.
        RouterDB.getInstance(context)
        val version = AppConfig.getVersion()
        updateRoutes(context, version)
    }

    @JvmStatic
    fun initWithVersion(context: Application, version: String) {
        ARouter.init(context)
        RouterDB.getInstance(context)
        updateRoutes(context, version)
    }

    @JvmStatic
    fun enable() {
        ARouter.openLog()
        ARouter.openDebug()
        Logger.enabled = true
    }

    @JvmStatic
    fun setEnabled(open: Boolean) {
        if (open) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // Passing false only turns Logger off; ARouter logging and debugging stay enabled if
        // already on.
        Logger.enabled = open
    }

    /**
     * 初始化版本、key、密钥和应用协议。
     */
    @JvmStatic
    fun initWithKeys(context: Application, version: String, appKey: String, appSecret: String, scheme: String) {
        // This only sets up configuration. It opens no database and starts no route fetch.
        ARouter.init(context)
        AppConfig.init(context, appKey, version, appSecret, scheme)
        Router.setScheme(scheme)
    }
}
