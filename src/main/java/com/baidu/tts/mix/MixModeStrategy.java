/*
 * Decides whether mixed online/offline synthesis may be used by matching the current synthesize
 * mode against the active network connection. isMixModeAvailable first refreshes the cached mode
 * through updateSynthesizeMode and sets the mix options' request timeout when it changed. It then
 * classifies the connection as wifi, ethernet or cellular, rating cellular speed with
 * getNetworkSpeedLevel. paramProvider must be set before the check runs, and synthesizeMode keeps
 * its value between calls.
 */
package com.baidu.tts.mix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.baidu.tts.constants.MixConfigKey;
import com.baidu.tts.constants.SynthesizeMode;
import com.baidu.tts.model.SynthParams;

import core.EngineContext;
import logging.Logger;

public class MixModeStrategy {

    /**
     * Null until the first updateSynthesizeMode call; from then on it is never null again.
     */
    public SynthesizeMode synthesizeMode;

    public SynthParams paramProvider;

    /**
     * 判断当前模式下采用MixMode是否满足要求
     */
    public boolean isMixModeAvailable() {
        boolean result = false;
        try {
            Context context = EngineContext.getInstance().getContext();
            if (context != null) {
                // The timeout is only rewritten when the mode was first set or has changed, so an
                // unchanged mode keeps the earlier timeout.
                if (updateSynthesizeMode()) {
                    MixEngine.Options builder = paramProvider.getMixOptions();
                    // Both high-speed synthesize modes use the FAST_SWITCH value; every other mode
                    // uses the regular online request timeout.
                    if (synthesizeMode.equals(SynthesizeMode.HIGH_SPEED_SYNTHESIZE)
                            || synthesizeMode.equals(SynthesizeMode.HIGH_SPEED_SYNTHESIZE_WIFI)) {
                        builder.setRequestTimeout(MixConfigKey.FAST_SWITCH.getValue());
                    } else {
                        builder.setRequestTimeout(MixConfigKey.MIX_ONLINE_REQUEST_TIMEOUT.getValue());
                    }
                }

                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                // Without an active, connected network the result stays false whatever the mode.
                if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                    int type = mNetworkInfo.getType();
                    // The subtype only matters for the cellular speed check; a subtype not listed
                    // in getNetworkSpeedLevel rates 0 and counts as slow.
                    int subType = mNetworkInfo.getSubtype();
                    // synthesizeMode is non-null here because updateSynthesizeMode has already
                    // run; modes not listed reach default and give false.
                    switch (synthesizeMode) {
                        case DEFAULT:
                        case HIGH_SPEED_SYNTHESIZE_WIFI:
                            // 只有在wifi和以太网络下才满足
                            if (isWifiType(type) || type == ConnectivityManager.TYPE_ETHERNET) {
                                result = true;
                            }
                            break;
                        case HIGH_SPEED_NETWORK:
                        case HIGH_SPEED_SYNTHESIZE:
                            // 在wifi，以太网，3g以上时都满足
                            if (isWifiType(type) || type == ConnectivityManager.TYPE_ETHERNET
                                    || isFastNetworkType(subType)) {
                                result = true;
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing paramProvider or connectivity service, is logged and
            // the method returns false.
            Logger.log("MixStrategy", e.toString());
        }

        return result;
    }

    /**
     * Returns true only when the cached mode was set for the first time or changed. A null or
     * failed read keeps the previous mode, and on the first call it falls back to DEFAULT.
     */
    public final boolean updateSynthesizeMode() {
        boolean result = false;
        SynthesizeMode synthesizeModeTmp = null;

        try {
            synthesizeModeTmp = paramProvider.getSynthesizeMode();
        } catch (Exception e) {
            // 获取失败时沿用之前的模式
        }
        if (this.synthesizeMode == null) {
            if (synthesizeModeTmp == null) {
                this.synthesizeMode = SynthesizeMode.DEFAULT;
            } else {
                this.synthesizeMode = synthesizeModeTmp;
            }
            result = true;
        } else {
            if (synthesizeModeTmp != null && !this.synthesizeMode.equals(synthesizeModeTmp)) {
                this.synthesizeMode = synthesizeModeTmp;
                result = true;
            }

        }

        return result;
    }

    public void setParamProvider(SynthParams paramProvider) {
        this.paramProvider = paramProvider;
    }

    /**
     * Level 2 or higher counts as fast. For example, UMTS gives 2 and passes, LTE gives 3 and
     * passes, and EDGE gives 1 and fails.
     */
    public final boolean isFastNetworkType(int subType) {
        int speed = getNetworkSpeedLevel(subType);
        return speed >= 2;
    }

    /**
     * Maps a cellular subtype to 1 for 2G, 2 for 3G and 3 for 4G. Any unlisted subtype returns 0.
     */
    public final int getNetworkSpeedLevel(int net) {
        switch (net) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1; // 2G

            case TelephonyManager.NETWORK_TYPE_UMTS:
                return 2;

            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:

                return 2; // 3G

            case TelephonyManager.NETWORK_TYPE_LTE:
                return 3; // 4G

            default:
                return 0;
        }
    }

    /**
     * Only TYPE_WIFI matches; isMixModeAvailable checks ethernet separately.
     */
    public final boolean isWifiType(int type) {
        return type == ConnectivityManager.TYPE_WIFI;
    }

}
