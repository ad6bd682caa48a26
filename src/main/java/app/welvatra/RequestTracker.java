/*
 * Keeps a registry of live ApiRequest objects, each mapped to a caller-chosen tag, so code can ask
 * whether a tag is in flight and can drop or cancel requests. Keys are weak references, so the
 * registry does not keep a request alive, and entries whose request is gone are pruned during each
 * cancelForActivity, removeRequest and removeCall scan. Helpers describe a request as text or
 * JSON, hash a string with MD5 and read a RequestBody into a string.
 */
package app.welvatra;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;

import app.request.ApiRequest;

/**
 * 网络请求管理工具，用于维护网络请求的运行状态，防止重复提交。
 */

public class RequestTracker
{
    /**
     * WeakReference does not override equals, so keys match by identity: registering one request
     * twice gives two entries, and removal has to scan for the exact reference object.
     */
    public ConcurrentHashMap<WeakReference<ApiRequest>, String> inFlight;

    public static volatile RequestTracker instance;

    public static final String KEY_METHOD = "method";
    public static final String KEY_ACTIVITY = "activity";
    public static final String KEY_URL = "url";

    public RequestTracker()
    {
        inFlight = new ConcurrentHashMap<>();
    }

    public static RequestTracker getInstance()
    {
        if(instance == null)
        {
            synchronized(RequestTracker.class)
            {
                if(instance == null)
                {
                    instance = new RequestTracker();
                }
            }
        }
        return instance;
    }

    public void cancelForActivity(Activity activity)
    {
        // ConcurrentHashMap iterators tolerate removal during the loop, so entries can be dropped
        // while scanning.
        for(Map.Entry<WeakReference<ApiRequest>, String> entry : inFlight.entrySet())
        {
            ApiRequest item = entry.getKey().get();
            if(item != null && item.getAttachedContext() != null)
            {
                if(item.getAttachedContext().equals(activity))
                {
                    Call call = item.getCall();
                    // Only GET calls that have started and are not yet cancelled are cancelled;
                    // entries for the activity are removed whatever the method.
                    if(call != null
                            && call.request().method().equals("GET")
                            && call.isExecuted()
                            && !call.isCanceled())
                    {
                        call.cancel();
                    }
                    inFlight.remove(entry.getKey());
                }
            }
            else
            {
                inFlight.remove(entry.getKey());
            }
        }
    }

    public String toJson(ApiRequest request)
    {
        JsonObject object = new JsonObject();
        object.addProperty(KEY_METHOD, request.getCall().request().method());
        // The activity value is the context's toString, or "null" when none is attached.
        object.addProperty(KEY_ACTIVITY, request.getAttachedContext() + "");

        object.addProperty(KEY_URL, describeRequest(request));

        return object.toString();
    }

    public String describeRequest(ApiRequest request)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("host = ");
        sb.append(request.getCall().request().url().scheme());
        sb.append("://");
        sb.append(request.getCall().request().url().host());
        sb.append(" ,");
        sb.append("method = ");
        sb.append(request.getParams().getMethod().toString());
        sb.append(" ,");

        sb.append("params = ");
        sb.append(request.getParams().getBasicParams().toString());
        sb.append(" ,");

        // Multipart part names are appended back to back with no separator, e.g. parts a and b
        // give "multipart = ab".
        if(!request.getParams().getMultipart().isEmpty())
        {
            sb.append("multipart = ");
            for(Map.Entry<String, RequestBody> item : request.getParams().getMultipart().entrySet())
            {
                sb.append(item.getKey());
            }
        }

        if(!request.getParams().headers().isEmpty())
        {
            sb.append("headers = ");
            sb.append(request.getParams().headers().toString());
        }
        return sb.toString();
    }

    public void removeRequest(ApiRequest item)
    {
        for(Map.Entry<WeakReference<ApiRequest>, String> entry : inFlight.entrySet())
        {
            ApiRequest request = entry.getKey().get();
            if(request != null)
            {
                if(request.equals(item))
                {
                    inFlight.remove(entry.getKey());
                }
            }
            else
            {
                inFlight.remove(entry.getKey());
            }
        }
    }

    public void removeCall(Call item)
    {
        for(Map.Entry<WeakReference<ApiRequest>, String> entry : inFlight.entrySet())
        {
            ApiRequest request = entry.getKey().get();
            if(request != null)
            {
                if(request.getCall().equals(item))
                {
                    inFlight.remove(entry.getKey());
                }
            }
            else
            {
                inFlight.remove(entry.getKey());
            }
        }
    }

    /**
     * 包含key
     */
    public boolean containsTag(String item)
    {
        // Matches on the tag value; a tag stays present until its entry is removed explicitly or
        // pruned after its request has been collected.
        return inFlight.containsValue(item);
    }

    /**
     * @param tag 唯一标示
     */
    public void register(String tag, ApiRequest request)
    {
        inFlight.put(new WeakReference<>(request), tag);
    }

    /**
     * 网络标示
     * 参数信息md5化
     */
    public static String md5(String string)
    {
        byte[] hash;
        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so for non-ASCII input the hash depends
            // on that charset.
            digest.update(string.getBytes());
            hash = digest.digest();
        }
        catch(NoSuchAlgorithmException e)
        {
            // If MD5 is unavailable, the result is the decimal String.hashCode instead of 32 hex
            // digits.
            return String.valueOf(string.hashCode());
        }

        return toHex(hash);
    }

    public static String toHex(byte[] bytes)
    {
        StringBuilder hex = new StringBuilder();
        for(byte aByte : bytes)
        {
            // Masking with 0xFF maps a signed byte to 0..255, so -1 becomes "ff"; single digits
            // get a leading 0, so 10 becomes "0a".
            String hexString = Integer.toHexString(aByte & 0xFF);

            if(hexString.length() == 1)
            {
                hex.append('0');
            }
            hex.append(hexString);
        }
        return hex.toString();
    }
    public final String readBody(RequestBody requestBody)
    {
        String string;
        try
        {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if(contentType != null)
            {
                // The content type's charset is used when it names one; otherwise UTF-8.
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            string = buffer.readString(charset);
        }
        catch(IOException e)
        {
            e.printStackTrace();
            // A body that fails to write yields an empty string instead of an exception.
            string = "";
        }
        return string;
    }
}
