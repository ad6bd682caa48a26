// Stand-in for ARouter (com.alibaba:arouter-api), whose route discovery needs the dex files or a Gradle
// plugin. Routes come from LogisticsCenter, which finds the app's @Route classes itself. A navigation runs
// the @Interceptor chain (activities only, as in ARouter), then starts the activity with the extras,
// or creates the fragment with the extras as arguments, or creates and initialises the provider once.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter instance = new ARouter();
    private static volatile Context context;
    private static boolean log;
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static void init(Application application) {
        context = application;
        LogisticsCenter.init(application);
    }

    public static void openLog() {
        log = true;
    }

    /**
     * Only turns logging on in this stub, the same as openLog; ARouter's openDebug sets its
     * separate debug mode and does not turn logging on.
     */
    public static void openDebug() {
        log = true;
    }

    public static ARouter getInstance() {
        if (context == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        return instance;
    }

    public Postcard build(String path) {
        if (path == null || !path.startsWith("/")) throw new IllegalArgumentException("ARouter: bad path " + path);
        return new Postcard(path);
    }

    /** Fills the @Autowired fields of target through its generated ...$$ARouter$$Autowired class, if any. */
    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired", true, target.getClass().getClassLoader());
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // nothing to inject
        } catch (ReflectiveOperationException e) {
            // ARouter's autowiring service catches any failure to find or create the injector,
            // skips that class from then on and returns quietly; this stub throws for every
            // reflective failure except a missing injector class.
            throw new IllegalStateException("ARouter: inject failed for " + target.getClass().getName(), e);
        }
    }

    /** The provider registered under any path whose class implements service, or null. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        for (Map.Entry<Class<?>, IProvider> e : providers.entrySet()) {
            if (service.isAssignableFrom(e.getKey())) return (T) e.getValue();
        }
        for (Class<?> c : LogisticsCenter.destinations()) {
            if (service.isAssignableFrom(c) && IProvider.class.isAssignableFrom(c)) return (T) provider(c);
        }
        return null;
    }

    public Object navigation(Context from, Postcard postcard, int requestCode, NavigationCallback callback) {
        Context ctx = from == null ? context : from;
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            if (log) Log.w(TAG, e.getMessage());
            if (callback != null) callback.onLost(postcard);
            return null;
        }
        if (callback != null) callback.onFound(postcard);
        Class<?> c = postcard.getDestination();
        if (!Activity.class.isAssignableFrom(c)) {
            Object result = create(postcard);
            if (callback != null) callback.onArrival(postcard);
            return result;
        }
        // ARouter runs the interceptor chain on its own thread pool and interrupts the navigation
        // once the postcard's timeout (300 seconds by default) runs out; this stub runs each
        // interceptor on the calling thread and sets no timeout, so an interceptor that never
        // calls back leaves the navigation pending.
        intercept(0, postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard p) {
                Intent intent = new Intent(ctx, c).putExtras(p.getExtras());
                if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                runOnMain(() -> {
                    if (requestCode >= 0 && ctx instanceof Activity) ((Activity) ctx).startActivityForResult(intent, requestCode);
                    else ctx.startActivity(intent);
                    if (callback != null) callback.onArrival(p);
                });
            }

            @Override
            public void onInterrupt(Throwable exception) {
                if (log) Log.i(TAG, "Navigation interrupted: " + exception);
                if (callback != null) callback.onInterrupt(postcard);
            }
        });
        return null;
    }

    private static void intercept(int index, Postcard postcard, InterceptorCallback done) {
        List<IInterceptor> chain = LogisticsCenter.interceptors();
        if (index >= chain.size()) {
            done.onContinue(postcard);
            return;
        }
        chain.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard p) {
                intercept(index + 1, p, done);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                done.onInterrupt(exception);
            }
        });
    }

    private Object create(Postcard postcard) {
        Class<?> c = postcard.getDestination();
        if (IProvider.class.isAssignableFrom(c)) return provider(c);
        try {
            Object object = c.getDeclaredConstructor().newInstance();
            if (object instanceof androidx.fragment.app.Fragment) ((androidx.fragment.app.Fragment) object).setArguments(postcard.getExtras());
            else if (object instanceof android.app.Fragment) ((android.app.Fragment) object).setArguments(postcard.getExtras());
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create " + c.getName(), e);
        }
    }

    private synchronized IProvider provider(Class<?> c) {
        IProvider provider = providers.get(c);
        if (provider == null) {
            try {
                provider = (IProvider) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter: cannot create provider " + c.getName(), e);
            }
            provider.init(context);
            providers.put(c, provider);
        }
        return provider;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
