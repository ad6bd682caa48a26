/*
 * Wraps a CacheManager in a lazily created singleton that reads and writes cached values through
 * RxJava. loadCache and saveCache run their store work on the io scheduler and deliver on the main
 * thread; saveCache subscribes itself, so a write is fire-and-forget. Values are stored as strings
 * or byte arrays, and Parcelable objects are rebuilt through their CREATOR. The global caching
 * on/off flag is kept in PrefsStore, and ResponseCallback adapts an Observer to success and
 * failure callbacks.
 */
package app.welvatra;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.cache.CacheManager;
import cache.ParcelHelper;

public class HttpCache
{
    public volatile static HttpCache instance;
    public CacheManager store;

    /**
     * 24 * 3600 = 86400, one day when read as seconds.
     */
    public static final int CACHE_TTL_SECONDS = 24 * 3600;
    public static final String CACHE_SETTING_KEY = "http_cache_setting_key";

    public static HttpCache getInstance()
    {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if(instance == null)
        {
            synchronized(HttpCache.class)
            {
                if(instance == null)
                {
                    instance = new HttpCache();
                }
            }
        }
        return instance;
    }

    public HttpCache()
    {
        store = CacheManager.getInstance();
    }

    /**
     * The argument must be JSON object text with a string "url" member, e.g. {"url":"a/b"} looks
     * up the key a/b; other input makes Gson throw.
     */
    public String resolveUrl(String url)
    {
        JsonParser parser = new JsonParser();
        JsonElement json = parser.parse(url);

        String urlItem = json.getAsJsonObject().get("url").getAsString();
        return store.getString(urlItem);
    }

    /**
     * sample is a value, not a Class: its runtime type picks a byte or string lookup. Work
     * runs on the io scheduler and results arrive on the main thread.
     */
    public <T> Observable<T> loadCache(String key, T sample)
    {

        return Observable.create(new ObservableOnSubscribe<T>()
        {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception
            {
                //判断是对应的类型
                if(sample instanceof Parcelable)
                {
                    Parcelable.Creator creator = null;
                    try
                    {
                        // getField finds only public fields; if CREATOR is missing or unreadable,
                        // the exception is swallowed, creator stays null and the lookup falls
                        // through to the string path below.
                        Field field = sample.getClass().getField("CREATOR");
                        creator = (Parcelable.Creator) field.get(sample);
                    }
                    catch(Exception e)
                    {
                    }
                    if(creator != null)
                    {
                        byte[] cache = getStore().getBytes(key);
                        Parcel parcel = ParcelHelper.toParcel(cache);

                        // Both the stored bytes and the rebuilt Parcel must exist; otherwise the
                        // subscriber gets an error instead of a value.
                        if(cache != null && parcel != null)
                        {
                            emitter.onNext((T) creator.createFromParcel(parcel));
                        }
                        else
                        {
                            emitter.onError(null);
                        }
                        return;

                    }
                }

                // Any other sample, such as a String, reads the string value; an empty or absent
                // value is reported as an error, and the cast to T is unchecked.
                String result = getStore().getString(key);
                if(TextUtils.isEmpty(result))
                {
                    emitter.onError(null);
                }
                else
                {
                    emitter.onNext((T) result);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void deleteCache(String key)
    {
        try
        {
            getStore().remove(key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void saveCache(final String key, final Object value, final long ttl)
    {
        Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                // A ttl of 0 stores the value without a lifetime; any other ttl is narrowed to int
                // and passed to the store.
                if(ttl != 0)
                {
                    if(value instanceof String)
                    {
                        getStore().putString(key, (String) value, (int) ttl);
                    }
                    else
                    {
                        // The value must be a String or a byte[]; anything else fails this cast
                        // inside the Observable.
                        getStore().putBytes(key, (byte[]) value, (int) ttl);
                    }

                }
                else
                {
                    if(value instanceof String)
                    {
                        getStore().putString(key, (String) value);
                    }
                    else
                    {
                        getStore().putBytes(key, (byte[]) value);
                    }
                }
                // onNext(true) only marks completion; the bare subscribe() starts the work with no
                // observer, so no result reaches the caller and errors go to RxJava's global
                // handler.
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();


    }

    private CacheManager getStore()
    {
        return store;
    }

    /**
     * 是否开启缓存
     */

    public static boolean isCacheEnabled()
    {
        // Caching counts as enabled until false has been stored under CACHE_SETTING_KEY.
        return PrefsStore.getInstance().getBoolean(CACHE_SETTING_KEY, true);

    }

    public static void setCacheEnabled(boolean status)
    {
        PrefsStore.getInstance().putValue(CACHE_SETTING_KEY, status);
    }

    /**
     * Each onNext calls onSuccess and onError calls onFailure without the Throwable; subscribe and
     * complete events are ignored.
     */
    public abstract static class ResponseCallback<T> implements Observer<T>
    {
        @Override
        public void onSubscribe(Disposable d)
        {

        }

        abstract public void onSuccess(@NonNull T response);



        abstract public void onFailure();

        @Override
        public void onError(Throwable e)
        {
            onFailure();
        }

        @Override
        public void onComplete()
        {

        }

        @Override
        public void onNext(T t)
        {
            onSuccess(t);
        }

    }



}
