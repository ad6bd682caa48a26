/*
 * Fetches a server timestamp from /common/getTimestamp and stores it in the default MMKV, together
 * with SystemClock.elapsedRealtime() read when the response is handled, so the two values form a
 * pair. syncServerTime zeroes both stored values and then sends the request. The syncing flag is
 * set there and cleared in TimeSyncCallback.onFinish, so repeat calls return at once while a
 * request is pending.
 */
package app.util3

import android.content.Context
import android.os.SystemClock
import androidx.databinding.Bindable
import com.ixroro.business.network.params.RequestParams
import com.ixroro.business.utils.ServerTimeResponse
import com.tencent.mmkv.MMKV
import app.core.Logger
import app.network.subscriber.ViewModelSubscriber
import http.HttpRequester

object ServerTimeSync {
    /**
     * 服务器时间 Key
     */
    private const val SERVER_TIME_KEY: String = "mmkv_server_response_time"

    /**
     * APP 运行时间 Key
     */
    private const val ELAPSED_TIME_KEY: String = "mmkv_elapsed_real_time"

    var syncing = false

    /**
     * 同步当前系统时间和服务器时间
     */
    @Bindable
    @JvmStatic
    @Synchronized
    fun syncServerTime(context: Context?) {
        if (syncing) return
        syncing = true

        // Until a response arrives, readers of both keys see 0, and the values stay 0 if
        // onDataResult is never called.
        initMmkv(context)

        val requestParams = RequestParams()
        requestParams.setMethod("/common/getTimestamp")
        HttpRequester().request(requestParams, TimeSyncCallback())
    }

    class TimeSyncCallback : ViewModelSubscriber<ServerTimeResponse>() {
        override fun onFinish() {
            super.onFinish()
            syncing = false
        }

        override fun onDataResult(result: ServerTimeResponse) {
            // The elapsed time is taken when the response is handled, not when the request was
            // sent.
            MMKV.defaultMMKV().encode(serverTimeKey, result.ts.toLong())
            MMKV.defaultMMKV().encode(elapsedTimeKey, SystemClock.elapsedRealtime())
        }
    }

    fun initMmkv(context: Context?) {
        if (context != null) {
            MMKV.initialize(context)
            Logger.traceDetail("Tag", "context   ${context.packageName}")
        }
        val defaultMMKV = MMKV.defaultMMKV()
        defaultMMKV.encode(serverTimeKey, 0L)
        Logger.traceDetail("Tag", "server time    ${defaultMMKV.decodeLong(serverTimeKey)}")
        defaultMMKV.encode(elapsedTimeKey, 0L)
        Logger.traceDetail("Tag", "MMKV_ELAPSED_REAL_TIME   ${defaultMMKV.decodeLong(elapsedTimeKey)}")
    }

    @JvmStatic
    val elapsedTimeKey: String
        get() = ELAPSED_TIME_KEY

    @JvmStatic
    val serverTimeKey: String
        get() = SERVER_TIME_KEY

    @Bindable
    @JvmStatic
    @Synchronized
    fun currentTimeMillis(): Long {
        // Returns the device clock only; the stored server time and elapsed time are not applied
        // here.
        return System.currentTimeMillis()
    }

}
