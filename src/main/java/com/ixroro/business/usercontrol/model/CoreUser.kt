/*
 * Keeps the signed-in user's session data behind static accessors over one private
 * SharedPreferences file named "CoreUser", plus a few flags kept in MMKV. Callers never create
 * instances. Every getter and setter lives in the companion, reads or writes one key, and returns
 * a fixed default when the key is absent. Token setters strip spaces and newlines and stamp the
 * login time. encrypt and decrypt wrap DesCipher with a key built from StrategyG, and
 * clearUserData wipes the file but writes back five chosen values.
 */
package com.ixroro.business.usercontrol.model

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.crypto.DesCipher
import app.crypto.StringCodec
import com.ixroro.business.application.CoreApplicationContext
import com.ixroro.business.usercontrol.helper.UserSessionManager
import com.tencent.mmkv.MMKV
import strategy.StrategyG
import java.io.Serializable

/**
 * 当前登录用户信息的本地存储
 */
class CoreUser : Serializable {
    /**
     * Every accessor and the storage handle live here, so CoreUser is used statically; the class
     * itself carries no instance fields.
     */
    companion object {
        /**
         * These are key names in the preferences file; renaming one leaves any value already
         * stored under the old key unreadable by the getters.
         */
        private const val TOKEN_TYPE = "tokenType"
        private const val REAL_NAME = "real_name"
        private const val USER_AVATAR = "userAvatar"
        private const val USER_AVATAR_PRE = "userAvatarPre"
        private const val ID_NUMBER = "id_number"
        private const val USER_NAME = "userName"
        private const val USER_WXQR = "userWXQR"
        private const val USER_IMG = "isUploadUserImg"
        private const val MOBILE = "mobile"
        private const val CHAT_TOKEN = "oa_chat_token"
        private const val CHAT_ID = "oa_chat_id"
        private const val TOKEN_VALUE = "Token" //用户的访问令牌
        private const val Refresh_TOKEN_VALUE = "refreshToken" //用于刷新用户的访问令牌
        private const val Erp_User_id_Value = "erp_user_id"
        private const val Expires_In_Value = "expiresIn" //刷新用户访问令牌中
        private const val ENTITY_CODE = "entityCode"
        private const val DMS_HTTP_HEADER_TOKEN = "dmsHttpHeaderToken"
        private const val IN_WHITE_LIST = "inWhiteList"
        private const val NeedFaceLogin = "needFaceLogin"
        private const val COOKIE_VALUE = "Cookie"
        private const val POSITION = "user_position"
        private const val SHOP_NAME = "shop_name"
        private const val SHOP_SHORT_NAME = "shopShortName"
        private const val VERSION = "version"

        /**
         * Created on first use of the companion, so CoreApplicationContext.context must already be
         * set by then, or the !! throws and no accessor can be used.
         */
        private val sharedPreferences: SharedPreferences =
            CoreApplicationContext.context!!.getSharedPreferences(
                "CoreUser",
                Context.MODE_PRIVATE
            )

        private const val LOGIN_TIME = "login_time"
        private const val ERP_UID = "erp_uid"
        /**
         * 来源定义
         */
        const val SOURCE_INNER = "inner"
        const val SOURCE_OUTER = "cn-outer-app"
        const val SOURCE_SUPPLIER = "cn-supplier-app"

        /**
         * Stores the token with every space and newline removed, e.g. "ab c\n" becomes "abc"; the
         * login time is stamped even when value is null and nothing is stored.
         */
        fun setToken(value: String?) {
            if (value != null) {
                sharedPreferences.edit()
                    .putString(TOKEN_VALUE, value.replace(" ", "").replace("\n", "")).apply()
            }
            setLoginTime(System.currentTimeMillis())
        }

        /**
         * Returns the stripped token, or an empty string when none has been stored.
         */
        fun getToken() = sharedPreferences.getString(TOKEN_VALUE, "")
        /**
         * Unlike setToken, null or empty input is ignored entirely and the login time is left
         * unchanged.
         */
        fun setRefreshToken(value: String?) {
            if (!TextUtils.isEmpty(value)) {
                sharedPreferences.edit()
                    .putString(Refresh_TOKEN_VALUE, value!!.replace(" ", "").replace("\n", ""))
                    .apply()
            }
        }

        fun getRefreshToken() = sharedPreferences.getString(
            Refresh_TOKEN_VALUE, ""
        )

        fun getOutToken() = sharedPreferences.getString("outToken", "")
        /**
         * Same stripping and login-time stamp as setToken, but under the "outToken" key, so it
         * keeps its own value apart from the main token.
         */
        fun setOutToken(value: String?) {
            if (value != null) {
                sharedPreferences.edit()
                    .putString("outToken", value.replace(" ", "").replace("\n", "")).apply()
            }
            setLoginTime(System.currentTimeMillis())
        }


        /**
         * Also stamps the login time, so storing the out token and then this one writes the time
         * twice.
         */
        fun setOutRefreshToken(value: String?) {
            if (value != null) {
                sharedPreferences.edit()
                    .putString(
                        "outRefreshToken",
                        value.replace(" ", "").replace("\n", "")
                    )
                    .apply()
            }
            setLoginTime(System.currentTimeMillis())
        }

        fun getOutRefreshToken() = sharedPreferences.getString(
            "outRefreshToken", ""
        )

        /**
         * Kept in an MMKV instance rather than the preferences file, so clearUserData does not
         * reset it; getOuter reads true when never set.
         */
        fun setOuter(_source: Boolean) {
            MMKV.mmkvWithID("chuneng", 2).encode("isOuter", _source)
        }

        fun getOuter() = MMKV.mmkvWithID("chuneng", 2).decodeBool("isOuter", true)

        fun setSource(_source: String?) {
            sharedPreferences.edit().putString("_source", _source).apply()
        }

        /**
         * Falls back to SOURCE_OUTER when nothing is stored; toString turns the nullable result
         * into a non-null String.
         */
        fun getSource() = sharedPreferences.getString("_source", SOURCE_OUTER).toString()

        /**
         * Empty or null input is skipped, so this setter and setSsrSystem can replace a stored
         * value but never clear it.
         */
        fun setSourceEmpNo(_source: String?) {
            if (!TextUtils.isEmpty(_source)) {
                sharedPreferences.edit().putString("sourceEmpNo", _source).apply()
            }
        }

        fun getSourceEmpNo() = sharedPreferences.getString("sourceEmpNo", "").toString()

        fun setSsrSystem(_source: String?) {
            if (!TextUtils.isEmpty(_source)) {
                sharedPreferences.edit().putString("ssrSystem", _source).apply()
            }
        }

        fun getSsrSystem() =
            sharedPreferences.getString("ssrSystem", SOURCE_OUTER).toString()

        /**
         * Uses the default MMKV instance, separate from both the preferences file and the instance
         * used by setOuter, and reads true until set.
         */
        fun isMobile() = MMKV.defaultMMKV().getBoolean("isMobile", true)
        fun setMobileFlag(isMobile: Boolean) =
            MMKV.defaultMMKV().putBoolean("isMobile", isMobile).apply()

        /**
         * Passing null to putString removes the key, so the getter then returns its empty-string
         * default.
         */
        fun setDeptCode(value: String?) {
            sharedPreferences.edit().putString("deptCode", value).apply()
        }

        fun getDeptCode() = sharedPreferences.getString("deptCode", "")

        fun setDeptName(value: String?) {
            sharedPreferences.edit().putString("deptName", value).apply()
        }

        fun getDeptName() = sharedPreferences.getString("deptName", "")

        fun setShopName(value: String?) {
            sharedPreferences.edit().putString(SHOP_NAME, value).apply()
        }

        fun getShopName() = sharedPreferences.getString(SHOP_NAME, "")

        fun setShopShortName(value: String?) {
            sharedPreferences.edit().putString(SHOP_SHORT_NAME, value).apply()
        }

        fun getShopShortName() = sharedPreferences.getString(SHOP_SHORT_NAME, "")

        fun setJobShowGlobal(value: String?) {
            sharedPreferences.edit().putString("jobShowGlobal", value).apply()
        }

        fun getJobShowGlobal() = sharedPreferences.getString("jobShowGlobal", "")

        fun setErpUid(value: String?) {
            sharedPreferences.edit().putString(ERP_UID, value).apply()
        }

        fun getErpUid() = sharedPreferences.getString(ERP_UID, "")

        /**
         * Holds milliseconds since the epoch as written by the token setters; getLoginTime returns
         * 0 when no token has been set since the last clear.
         */
        fun setLoginTime(valeu: Long) {
            sharedPreferences.edit().putLong(LOGIN_TIME, valeu).apply()
        }

        fun getLoginTime() = sharedPreferences.getLong(LOGIN_TIME, 0L)

        /**
         * Also preserved by clearUserData; reads false until set.
         */
        fun setNeedFaceLogin(value: Boolean) {
            sharedPreferences.edit().putBoolean(NeedFaceLogin, value).apply()
        }

        fun getNeedFaceLogin() = sharedPreferences.getBoolean(NeedFaceLogin, false)


        /**
         * This is one of the five values clearUserData reads first and writes back after the
         * clear.
         */
        fun setPwd(value: String?) {
            sharedPreferences.edit().putString("pwd", value).apply()
        }

        fun getPwd() = sharedPreferences.getString("pwd", "")


        fun setErpUserId(value: String?) {
            sharedPreferences.edit().putString(Erp_User_id_Value, value).apply()
        }

        fun getErpUserId() = sharedPreferences.getString(Erp_User_id_Value, "")


        fun setCookie(value: String?) {
            sharedPreferences.edit().putString(COOKIE_VALUE, value).apply()
        }

        fun getCookie() = sharedPreferences.getString(COOKIE_VALUE, "")

        fun setPsnCode(value: String?) {
            sharedPreferences.edit().putString("psnCode", value).apply()
        }

        fun getPsnCode() = sharedPreferences.getString("psnCode", "")


        fun setChatHost(value: String?) {
            sharedPreferences.edit().putString("chatHost", value).apply()
        }

        fun getChatHost() = sharedPreferences.getString("chatHost", "")


        /**
         * getChatPort falls back to 23000 when no port has been stored.
         */
        fun setChatPort(value: Int) {
            sharedPreferences.edit().putInt("chatPort", value).apply()
        }

        fun getChatPort() = sharedPreferences.getInt("chatPort", 23000)

        fun setDmsHttpHeaderToken(value: String?) {
            sharedPreferences.edit().putString(DMS_HTTP_HEADER_TOKEN, value).apply()
        }

        fun getDmsHttpHeaderToken() = sharedPreferences.getString(DMS_HTTP_HEADER_TOKEN, "")


        /**
         * 设置im连接相关信息
         */
        fun setOaChatToken(value: String?) {
            sharedPreferences.edit().putString(CHAT_TOKEN, value).apply()
        }

        fun getOaChatToken() = sharedPreferences.getString(CHAT_TOKEN, "")



        /**
         * Stored as a Long; getOaChatId returns 0 when no id has been stored.
         */
        fun setOaChatId(value: Long) {
            sharedPreferences.edit().putLong(CHAT_ID, value).apply()
        }

        fun getOaChatId() = sharedPreferences.getLong(CHAT_ID, 0L)

        fun setMobile(value: String?) {
            sharedPreferences.edit().putString(MOBILE, value).apply()
        }

        fun getMobile() = sharedPreferences.getString(MOBILE, "")

        fun setTokenType(value: String?) {
            sharedPreferences.edit().putString(TOKEN_TYPE, value).apply()
        }

        fun getTokenType() = sharedPreferences.getString(TOKEN_TYPE, "")


        fun setVersion(value: String?) {
            sharedPreferences.edit().putString(VERSION, value).apply()
        }

        /**
         * Defaults to "2.0.0"; because clearUserData writes the read value back, a cleared file
         * ends up holding "2.0.0" explicitly even if it was never set.
         */
        fun getVersion() =
            sharedPreferences.getString(VERSION, "2.0.0")


        fun setUserName(value: String?) {
            sharedPreferences.edit().putString(USER_NAME, value).apply()

        }

        fun getUserName() = sharedPreferences.getString(USER_NAME, "")


        fun setRealName(value: String?) {
            sharedPreferences.edit().putString(REAL_NAME, value).apply()
        }

        fun getRealName() = sharedPreferences.getString(REAL_NAME, "")


        /**
         * Also written back by clearUserData; isUploadUserImg reads false until set.
         */
        fun setUploadUserImg(value: Boolean) {
            sharedPreferences.edit().putBoolean(USER_IMG, value).apply()
        }

        fun isUploadUserImg() =
            sharedPreferences.getBoolean(USER_IMG, false)


        fun setIdNumber(value: String?) {
            sharedPreferences.edit().putString(ID_NUMBER, value).apply()
        }

        fun getIdNumber() = sharedPreferences.getString(ID_NUMBER, "")


        fun setUserWXQR(value: String?) {
            sharedPreferences.edit().putString(USER_WXQR, value).apply()
        }

        fun getUserWXQR() =
            sharedPreferences.getString(USER_WXQR, "")

        fun setUserAvatar(value: String?) {
            sharedPreferences.edit().putString(USER_AVATAR, value).apply()
        }

        fun getUserAvatar() =
            sharedPreferences.getString(USER_AVATAR, "")



        fun setUserAvatarPre(value: String?) {
            sharedPreferences.edit().putString(USER_AVATAR_PRE, value).apply()
        }

        fun getUserAvatarPre() =
            sharedPreferences.getString(USER_AVATAR_PRE, "")


        fun setUserPosition(value: String?) {
            sharedPreferences.edit().putString(POSITION, value).apply()
        }

        fun getUserPosition() = sharedPreferences.getString(POSITION, "")


        fun setEntityCode(entityCode: String?) {
            sharedPreferences.edit().putString(ENTITY_CODE, entityCode).apply()
        }

        fun getEntityCode() = sharedPreferences.getString(ENTITY_CODE, "")

        fun setRongCallToken(value: String?) {
            sharedPreferences.edit().putString("rongCallToken", value).apply()
        }

        fun getRongCallToken() = sharedPreferences.getString(
            "rongCallToken", ""
        )


        /**
         * getExpiresIn returns 0 when unset; the value is stored as given, with no conversion.
         */
        fun setExpiresIn(value: Long) {
            sharedPreferences.edit().putLong(
                Expires_In_Value, value
            ).apply()
        }

        fun getExpiresIn() = sharedPreferences.getLong(
            Expires_In_Value, 0
        )


        /**
         * Shares the MMKV instance and mode used by setOuter, so it survives clearUserData; unset
         * reads as false.
         */
        fun setPrivacyAgreements(value: Boolean) {
            MMKV.mmkvWithID("chuneng", 2).encode("PrivacyAgreements", value)
        }

        fun getPrivacyAgreements() =
            MMKV.mmkvWithID("chuneng", 2).decodeBool("PrivacyAgreements",
                false
            )

        /**
         * The key is decoded from StrategyG on each call outside the try, so a failure there
         * propagates, while any cipher exception yields an empty string that callers cannot tell
         * apart from an empty result.
         */
        fun encrypt(value: String): String {
            val realKey = StringCodec.decode(StrategyG().keyCodes())
            return try {
                DesCipher.encrypt(realKey, StrategyG().iv(), value)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Mirrors encrypt with the same key and IV source; a non-String result fails the cast and,
         * like any cipher exception, returns an empty string.
         */
        fun decrypt(value: String): String {
            val realKey = StringCodec.decode(StrategyG().keyCodes())
            return try {
                DesCipher.decrypt(realKey, StrategyG().iv(), value) as String
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }

        fun setLoginStatus(value: Int) {
            sharedPreferences.edit().putInt("loginStatus", value).apply()
        }

        /**
         * Defaults to 0 when unset, and clearUserData resets it to that default.
         */
        fun getLoginStatus() = sharedPreferences.getInt("loginStatus", 0)

        /** The signed-in user's stored info, or null before a login. */
        fun getCurrentUser(): LoginUserInfo? = UserSessionManager.getInstance().userInfo

        /**
         * 清空用户数据，保留用户名、版本、人脸登录标记、头像上传标记和密码
         */
        fun clearUserData() {
            // The five kept values are read before the clear, since reading them after it would
            // only return the defaults.
            val phone = getUserName()
            val version = getVersion()
            val seedFlag = getNeedFaceLogin()
            val uploadPic = isUploadUserImg()
            val userWECHAT = getPwd()

            // Removes every key in this file, including tokens, login time and chat settings;
            // values in MMKV are untouched.
            sharedPreferences.edit().clear().apply()

            // Each setter applies its own edit after the clear's edit, so these writes survive; a
            // username that was never set is written back as an empty string.
            setUserName(phone)
            setVersion(version)
            setNeedFaceLogin(seedFlag)
            setUploadUserImg(uploadPic)
            setPwd(userWECHAT)
        }


    }

}
