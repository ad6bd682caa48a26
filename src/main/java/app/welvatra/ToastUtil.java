/*
 * Shows toast messages either through a host-supplied ToastListener or, by default, by posting the
 * text to a main-thread Handler that builds centered long toasts. Built toasts are cached per
 * message text through weak references, so a repeated message can reuse a live Toast. Every toast
 * built here passes through ToastHack.hook before it is shown.
 */
package app.welvatra;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import app.network.HttpClient;

/**
 * Toast
 */

public class ToastUtil
{
    //used for overriding by host application
	public interface ToastListener {
		void display(@Nullable Activity context, String message);
	}

    public static ToastListener listener = null;

	public static Handler handler;
	/**
	 * LruCache counts entries here, so it holds at most 1000 messages; the values are weak, so a
	 * cached Toast may already be gone.
	 */
	public static LruCache<String, WeakReference<Toast>> toastCache = new LruCache<>(1000);

	static
    {
		// Bound to the main looper, so handleMessage and every toast it builds run on the main
		// thread, whatever thread calls show.
		handler = new ToastHandler(Looper.getMainLooper());
	}

    /**
     * 替换Toast内部的Handler，捕获显示时抛出的异常
     */
    public static class ToastHack {

        public static Field mTNField;
        public static Field handlerField;
        public Toast toast;

        static {
            try {
                // If these private fields are not found, the fields stay null and each hook call
                // fails inside its own catch, leaving the toast unwrapped.
                mTNField = Toast.class.getDeclaredField("mTN");
                mTNField.setAccessible(true);
                handlerField = mTNField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void hook(Toast toast) {
            try {
                final Object tn = mTNField.get(toast);
                final Handler originHandler = (Handler) handlerField.get(tn);
                handlerField.set(tn, new SafeHandler(originHandler));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void showToast(Context  context, CharSequence text, int duration) {
            if (toast == null) {
                toast = Toast.makeText(context, text, duration);
            } else {
                toast.setText(text);
            }
            hook(toast);
            toast.show();
        }

        public Toast getToast() {
            return toast;
        }

        public static class SafeHandler extends Handler {

            public Handler delegate;

            public SafeHandler(Handler delegate) {
                this.delegate = delegate;
            }

            @Override
            public void dispatchMessage(Message msg) {
                try {
                    // Exceptions thrown while handling a message are printed and dropped instead
                    // of reaching the looper; handleMessage forwards to the original handler.
                    super.dispatchMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleMessage(Message msg) {
                delegate.handleMessage(msg);
            }
        }
    }

    public static class ToastHandler extends Handler {

        public ToastHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            String show = (String) msg.obj;
            if(HttpClient.appContext != null) {
                try {
                    Toast toast = null;
                    // A cached toast is reused only while its weak reference still holds it;
                    // otherwise a new one is built and cached under the same text.
                    if (toastCache.get(show) != null) {
                        toast = toastCache.get(show).get();
                    }

                    if (toast == null) {
                        toast = makeToast(show);
                        toastCache.put(show, new WeakReference<>(toast));
                    }

                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast toast = makeToast(show);
                    toastCache.put(show, new WeakReference<>(toast));
                    toast.show();
                }
            }
        }
    }

    public static Toast makeToast(String message) {
        Toast toast = Toast.makeText(HttpClient.appContext, message, Toast.LENGTH_LONG);

        // 居中显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastHack.hook(toast);

        return toast;
    }

    public static void show(Context  context, String message) {
        if (listener != null) {
            // A listener takes over completely; it receives the context only when that context is
            // an Activity, and null otherwise.
            listener.display(context instanceof Activity ? (Activity) context : null, message);
        } else {
            // Null or empty messages become an empty string, so the handler's cache key is never
            // null.
            String msg = "";
            if (!TextUtils.isEmpty(message)) {
                msg = message;
            }

            handler.obtainMessage(1, msg).sendToTarget();
        }

    }

    public static void setListener(ToastListener listener) {
	    ToastUtil.listener = listener;
    }
}
