/*
 * Builds signed request parameters. A map is serialized to JSON with Gson, encrypted with
 * DesCipher, and signed with an MD5 of the md5 key, the ciphertext and a time nonce.
 * buildFetchParams and buildQueryString take the DES key, IV and md5 key from SecretParams,
 * decoding the key with StringCodec. buildQueryString also adds entityCode and token from CoreUser
 * when they are not null, then joins the signed entries into a query string.
 */
package app.crypto

import app.core.Logger
import strategy.SecretParams
import json.GsonHolder
import app.util3.ServerTimeSync
import com.ixroro.business.usercontrol.model.CoreUser
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.HashMap

object EncryptionParamsUtil {
    const val TAG = "ApiClient"

    // sign is not consulted: identity_code is always added
    fun buildParams(map: Map<String, Any>?, keys: Array<String>, md5Key: String, sign: Boolean = true, urlEncode: Boolean = true): Map<String, Any> {
        // The result holds identity_code, data and time. keys[0] is the DES key and keys[1] the
        // IV, so a shorter array throws. Like any exception raised before the entries are put,
        // that leaves the returned map empty.
        val params = HashMap<String, Any>()
        val time = timeNonce()
        try {
            val dates = HashMap<String, Any>()
            if (map != null) dates.putAll(map)
            val dataMapStr = GsonHolder.getInstance().gson.toJson(dates)
            val dataString = DesCipher.encrypt(keys[0], keys[1], dataMapStr)
            // The signed text is md5Key, then the Base64 ciphertext, then the same time string
            // sent as time, joined with no separators.
            val md5 = EncryptionParamsUtil.md5(md5Key + dataString + time)
            if (urlEncode) {
                params["identity_code"] = URLEncoder.encode(md5, "UTF-8")
                params["data"] = URLEncoder.encode(dataString, "UTF-8")
            } else {
                params["identity_code"] = md5
                params["data"] = dataString
            }
            params["time"] = time
            Logger.traceDetail(TAG, "dataString   $dataString")
            Logger.traceDetail(TAG, "time   $time")
            Logger.traceDetail(TAG, "identity_code   $md5")
            Logger.traceLog(TAG, params.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return params
    }

    fun buildFetchParams(map: Map<String, Any>?, fetch: SecretParams): Map<String, Any> {
        return buildParams(map, arrayOf(StringCodec.decode(fetch.keyCodes()), fetch.iv())
                , fetch.md5Key(), false, false)
    }

    /**
     * @param text 传进来的字符
     * @return MD5 32加密字符串*/
    fun md5(text: String): String {
        try {
            val instance = MessageDigest.getInstance("MD5")
            instance.update(text.toByteArray())
            val res = StringBuilder()
            instance.digest().forEach {
                var hex = it.toInt()
                // Bytes are signed, so -1 becomes 255 and prints as ff. Values below 16 get a
                // leading zero, which keeps the result at 32 hex characters.
                if (hex < 0) hex += 256
                if (hex < 16) res.append("0")
                res.append(Integer.toHexString(hex))
            }
            return res.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }
    }

    fun randomString(length: Int): String {
        val randomStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = SecureRandom()
        val sb = StringBuilder()
        for (index in 0..length - 1) {
            val num = random.nextInt(randomStr.length)
            sb.append(randomStr[num])
        }
        return sb.toString()
    }

    fun timeNonce(): String {
        // Whole server seconds followed by 8 random alphanumerics, for example 123 seconds gives
        // 123 and then eight characters.
        return "${ServerTimeSync.currentTimeMillis() / 1000}${randomString(8)}"
    }

    fun buildQueryString(map: Map<String, Any>?, fetch: SecretParams): String {
        val params = HashMap<String, Any>()
        if (map != null) params.putAll(map)
        CoreUser.getEntityCode()?.let {
            params["entityCode"] = it
        }
        CoreUser.getToken()?.let {
            params["token"] = it
        }
        val params1 = EncryptionParamsUtil.buildParams(params, arrayOf(StringCodec.decode(fetch.keyCodes()), fetch.iv())
                , fetch.md5Key(), true, true)
        // HashMap iteration order is unspecified, and i keeps a '&' from trailing the last pair.
        // The values arrive URL-encoded, apart from time, which holds only digits and letters.
        var i = 0
        val url = StringBuilder()
        params1.forEach {
            url.append(it.key).append("=").append(it.value)
            if (i != params1.size - 1)
                url.append("&")
            i++
        }
        return url.toString()
    }
}
