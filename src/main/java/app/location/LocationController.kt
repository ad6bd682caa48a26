/*
 * Wraps an AMap location client for two scenarios, sign-in and transport, and reports each result
 * to a caller-supplied LocationCallback. An init method must run first, since it sets the lateinit
 * context and the shared option that later steps read. startLocation then either asks for
 * fine-location permission through EasyPermissions or calls requestLocation directly.
 * requestLocation lazily builds the client and one listener, reapplies the current option and
 * restarts the request; the listener sends an errorCode of 0 to onLocationChange and anything else
 * to onLocationFail. stopLocation destroys the client and listener, so the next start builds both
 * anew.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.core.Logger
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol
import com.amap.api.location.AMapLocationClientOption.AMapLocationPurpose
import com.amap.api.location.AMapLocationListener
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 高德地图定位服务控制器
 *
 *
 * 1. init 初始化
 *
 * 2. startLocation 开始定位
 *
 * 3. 回调 onLocationChange
 *
 * 4. stopLocation 停止定位
 */
class LocationController {
    /**
     * Any Context is accepted, but permission can only be requested when it is an Activity;
     * reading it before an init call throws.
     */
    lateinit var activity: Context // 上下文
    var callback: LocationCallback? = null // 回调

    // 定位参数配置
    lateinit var locationPurpose // 定位目的
            : AMapLocationPurpose
    /**
     * Shared by both init methods, which adjust an existing option instead of replacing it, so
     * settings from one scenario carry into the other.
     */
    var option // 定位参数配置
            : AMapLocationClientOption? = null
    private var client // 定位管理器
            : AMapLocationClient? = null
    /**
     * Stays null until a button in showPrivacyDialog is pressed; the init methods then treat null
     * as agreement.
     */
    private var privacyAgreed: Boolean? = null // 隐私弹窗中的选择
    /**
     * requestLocation registers a listener with the client only while this is null, so
     * destroyClient clears it together with the client to keep the two in step.
     */
    var locationListener: AMapLocationListener? = null // 定位监听器

    /**
     * 回调接口
     * 调用方实现
     */
    interface LocationCallback {
        fun onLocationChange(location: AMapLocation)
        /**
         * Receives the failed result when errorCode is nonzero, or null when no location arrived
         * or a non-Activity context lacks permission.
         */
        fun onLocationFail(location: AMapLocation?)
    }

    /**
     * 销毁定位
     */
    private fun destroyClient(){
        client?.onDestroy() // 销毁定位
        client = null
        locationListener = null
    }

    /**
     * 创建默认的高德地图定位参数配置
     */
    private fun createDefaultOption(): AMapLocationClientOption? {
        // Single-shot, network-assisted defaults; setLocationProtocol is static, so it changes the
        // protocol for every option, and initForTransport later switches it to HTTPS.
        val It = AMapLocationClientOption()
        // 设置定位模式为高精度模式
        It.setLocationMode(AMapLocationMode.Hight_Accuracy)
        // 设置gps不优先
        It.setGpsFirst(false)
        // 设置网络请求超时时间为10秒
        It.setHttpTimeOut(10000)
        // 设置定位间隔为2000毫秒
        It.setInterval(2000)
        // 设置为单次定位
        It.setOnceLocation(true)
        // 设置不使用传感器
        It.setSensorEnable(false)
        // 设置开启wifi扫描
        It.setWifiScan(true)
        // 设置关闭定位缓存
        It.setLocationCacheEnable(false)
        // 设置不允许模拟定位
        It.setMockEnable(false)
        // 设置返回地址信息的语言
        It.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        // 设置返回详细地址
        It.setNeedAddress(true)
        // 设置不返回一段时间内精度最高的一次定位结果
        It.setOnceLocationLatest(false)
        // 设置定位使用的通信协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP)
        return It
    }

    /**
     * 显示隐私协议弹框
     */
    fun showPrivacyDialog(context: Context) {
        // 更新隐私弹窗的展示状态
        AMapLocationClient.updatePrivacyShow(context, true, true)
        // The span indexes count characters of this text, end exclusive, so 35 to 42 colours seven
        // characters; editing the text means rechecking them.
        val spannableStringBuilder = SpannableStringBuilder(
            "\"亲，感谢您对XXX一直以来的信任！我们依据最新的监管要求更新了XXX《隐私权政策》，特向您说明如下\n" +
                    "1.为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
                    "2.基于您的明示授权，我们可能会获取您的位置（为您提供附近的商品、店铺及优惠资讯等）等信息，您有权拒绝或取消授权；\n" +
                    "3.我们会采取业界先进的安全措施保护您的信息安全；\n" +
                    "4.未经您同意，我们不会从第三方处获取、共享或向提供您的信息；\n"
        )
        // 将第35到42个字符设为蓝色
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(-0xffff01),
            35,
            42,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 显示隐私弹窗，按用户选择更新隐私同意状态
        AlertDialog.Builder(context)
            .setTitle("温馨提示(隐私合规示例)")
            .setMessage(spannableStringBuilder)
            .setPositiveButton("同意") { _, _ ->
                privacyAgreed = true
                // The choice is kept so later init calls pass the same answer; the dialog is
                // asynchronous, so an init that runs before a button is pressed still passes true.
                AMapLocationClient.updatePrivacyAgree(context, true)
            }
            .setNegativeButton("不同意") { _, _ ->
                privacyAgreed = false
                AMapLocationClient.updatePrivacyAgree(context, false)
            }
            .show()
    }

    /**
     * 初始化-签到场景
     *
     * @param context 上下文
     * @param onCoreLocationListener 回调接口
     * @return 控制器
     */
    fun initForSignIn(context: Context, onCoreLocationListener: LocationCallback): LocationController {
        // 初始化和返回
        activity = context
        callback = onCoreLocationListener
        // 更新地图定位隐私
        AMapLocationClient.updatePrivacyShow(context, true, true)
        // Agreement follows the answer given in showPrivacyDialog; without one it stays agreed.
        // Both privacy calls run before requestLocation can construct the client.
        AMapLocationClient.updatePrivacyAgree(context, privacyAgreed ?: true)
        // 配置定位目的和参数
        locationPurpose = AMapLocationPurpose.SignIn
        // An option left by initForTransport is kept, with its GPS-first and purpose settings
        // reset for sign-in.
        option = option ?: createDefaultOption()
        // createDefaultOption never returns null, so the option is non-null here.
        option!!.setGpsFirst(false)
        option!!.setLocationPurpose(locationPurpose)

        // Returning this allows a call such as initForSignIn(ctx, cb).startLocation().
        return this
    }

    /**
     * 初始化-运输场景
     *
     * @param context 上下文
     * @param onCoreLocationListener 回调接口
     * @return 控制器
     */
    fun initForTransport(context: Context, onCoreLocationListener: LocationCallback): LocationController {
        // 初始化和返回
        activity = context
        callback = onCoreLocationListener
        // 更新地图定位隐私
        AMapLocationClient.updatePrivacyShow(context, true, true)
        // If option is null, a bare option with SDK defaults is made, not createDefaultOption's.
        // Example: sign-in first, then transport keeps the single-shot setting and the 10 s
        // timeout, but turns GPS-first on; transport first, then sign-in keeps HTTPS because
        // createDefaultOption is skipped.
        AMapLocationClient.updatePrivacyAgree(context, privacyAgreed ?: true)
        // 配置定位参数和目的
        option = option ?: AMapLocationClientOption()
        // 设置定位协议为HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTPS)
        // 设置定位模式为高精度
        option!!.setLocationMode(AMapLocationMode.Hight_Accuracy)
        // 设置是否返回地址
        option!!.setNeedAddress(true)
        // 设置gps优先
        option!!.setGpsFirst(true)
        // 设置返回地址信息的语言
        option!!.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        // 设置不允许模拟位置
        option!!.setMockEnable(false)
        locationPurpose = AMapLocationPurpose.Transport
        // 设置定位场景
        option!!.setLocationPurpose(locationPurpose)
        return this
    }

    /**
     * 开始定位
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION)
    fun startLocation() {
        // Needs activity set by an init method.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Already have permission, do the thing
            Logger.traceDetail(TAG, "有权限")
            requestLocation()
        } else {
            // Do not have permissions, request them now
            Logger.traceDetail(TAG, "无权限")
            // Only an Activity can host the system permission prompt, so any other context fails
            // at once with a null location.
            if (activity is Activity) {
                // After a grant, EasyPermissions calls the @AfterPermissionGranted method for code
                // 1111, which runs startLocation again; a denial triggers no callback from this
                // class.
                EasyPermissions.requestPermissions(
                    activity as Activity,
                    "请求获取定位权限",
                    REQUEST_CODE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else {
                callback?.onLocationFail(null)
            }
        }
    }

    /**
     * 请求定位
     */
    private fun requestLocation() {
        Logger.traceDetail(TAG, "请求定位")
        // The client is reused, but the option is applied on every request, so changes from a
        // later init call take effect.
        client = client ?: AMapLocationClient(activity)
        client?.setLocationOption(option)
        // 停止，取消所有已执行的任务
        client?.stopLocation()
        // 初始化定位监听器
        if (locationListener == null) {
            // Created once per client and reads callback only when a result arrives, so a callback
            // replaced by a later init call still gets the results.
            locationListener = object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation?) {
                    if (null != location) {
                        val errCode = location.errorCode
                        val errInfo = location.errorInfo
                        // Zero means success; any other code goes to onLocationFail with the
                        // location, so the caller can read errorCode and errorInfo.
                        if (errCode == 0) {
                            //解析定位结果
                            Logger.traceDetail(
                                TAG,
                                "locationType : " + location.locationType + " \n AMapLocation : " + location
                            )
                            callback?.onLocationChange(location)
                        } else {
                            Logger.errorTrace(
                                TAG, "location Error, ErrCode:"
                                        + errCode + ", errInfo:" + errInfo
                            )
                            callback?.onLocationFail(location)
                        }
                    } else {
                        callback?.onLocationFail(null)
                    }
                }
            }
            // client was assigned just above, so the non-null assertion holds.
            client!!.setLocationListener(locationListener)
        }
        client!!.startLocation() // 开始定位

    }

    /**
     * 权限结果回调
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The host Activity must forward its permission results here; passing this lets
        // EasyPermissions find and run the annotated startLocation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // Stops and releases the client if one exists; the next request creates a new one.
        client?.stopLocation()
        destroyClient()
    }

    companion object {
        /**
         * Must match the annotation on startLocation and differ from the host's other permission
         * request codes.
         */
        const val REQUEST_CODE_LOCATION = 1111
        const val TAG = "Tag"
    }
}
