/*
 * Shows a DialogFragment-based dialog. Its content settings live in a Serializable ContentBuilder,
 * and its listeners live in a DialogBuilder that cannot be serialized. showDialog adds the
 * fragment with a transaction committed allowing state loss, and showCount makes repeated calls
 * add it only once until the view is destroyed. On creation the content is read back from the
 * arguments bundle; on state restoration the builder is taken from the static fragmentCache that
 * onSaveInstanceState filled. onActivityCreated then copies listeners and flags onto the Dialog,
 * and bindListener installs the back-key handling chosen by cancelCallback or backKeyDownAction.
 */
package com.ixroro.business.network.util.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.request.ResponseConsumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

@SuppressLint("ValidFragment")
public class HttpDialogFragment extends DialogFragment {

    /**
     * Dialog kinds read by HttpLoadingFragment.onCreateDialog to choose how its Dialog is built.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_MESSAGE = 2;
    public static final int TYPE_CUSTOM = 3;


    public static final String CONTENT_KEY = "content_key";
    public static final String DATA_KEY = "data_key";
    // Keeps builders alive across state restoration, keyed by ContentBuilder.hashCode
    public static LruCache<Integer, WeakReference<DialogBuilder>> fragmentCache = new LruCache<>(1000);

    /**
     * Restored from the arguments in onCreate. It is null when setBuilder was never called, and
     * then touchCancel and backKeyDownAction keep the values given to the setters.
     */
    public ContentBuilder contentBuilder;
    public DialogBuilder builder;
    public boolean touchCancel = false;
    /**
     * 1 lets the dialog handle back, 2 also finishes the host activity, and 3 or any other value
     * swallows the back key; see bindListener.
     */
    public int backKeyDownAction = 1;

    public Dialog dialog;
    public DialogInterface.OnShowListener showListener;
    public DialogInterface.OnDismissListener dismissListener;
    public Activity activity;

    /**
     * Becomes 1 after a successful show and returns to 0 in onDestroyView, so showDialog adds the
     * fragment once per shown view.
     */
    public int showCount = 0;

    /**
     * When set, it takes over the back key from backKeyDownAction and receives true on each back
     * release.
     */
    public ResponseConsumer<Boolean> cancelCallback;

    /**
     * Stores the content in the arguments so it can be read back when the fragment is re-created.
     * The builder itself is kept only by this reference and through fragmentCache.
     */
    public void setBuilder(DialogBuilder builder) {
        this.builder = builder;
        Bundle bundle = new Bundle();
        bundle.putSerializable(CONTENT_KEY, builder.getContentBuilder());
        setArguments(bundle);
    }

    /**
     * Also writes into whichever ContentBuilder exists, preferring the restored one, because
     * onActivityCreated reads the value back from contentBuilder and would otherwise overwrite it.
     */
    public HttpDialogFragment setBackKeyDownAction(int backKeyDownAction) {
        this.backKeyDownAction = backKeyDownAction;
        if (contentBuilder != null) contentBuilder.backKeyDownAction = backKeyDownAction;
        else if (builder != null) builder.getContentBuilder().backKeyDownAction = backKeyDownAction;
        return this;
    }


    /**
     * Uses the same write-through as setBackKeyDownAction and applies the flag at once to a dialog
     * that already exists.
     */
    public HttpDialogFragment setTouchCancel(boolean touchCancel) {
        this.touchCancel = touchCancel;
        if (contentBuilder != null) contentBuilder.touchCancel = touchCancel;
        else if (builder != null) builder.getContentBuilder().touchCancel = touchCancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(touchCancel);
        }
        return this;
    }

    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
        if (dialog != null) {
            dialog.setOnShowListener(showListener);
        }
    }

    /**
     * Throws for a non-Activity context. A plain Activity only logs and leaves the fragment
     * unshown, because a support FragmentManager is needed.
     */
    public void showDialog(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("the Context is not a Activity!");
        }

        // Already shown and not yet destroyed, so a second call is ignored.
        if(showCount > 0) return;

        activity = (Activity) context;

        if (context instanceof AppCompatActivity) {
            // Skips a finishing activity and a fragment that is still attached, visible or being
            // removed.
            if (isActivityAvailable(activity) && !isAdded() && !isVisible() && !isRemoving()) {
                show(((AppCompatActivity) context).getSupportFragmentManager(), "");
                showCount++;
            }
        } else {
            Log.e(String.valueOf(getClass()), "the Activity must be AppCompatActivity");
            //真正的show没调用就应该清掉
            resetShowCount();
        }
    }

    /**
     * Requires dialog to be set, which is why it runs from onActivityCreated after getDialog().
     */
    public void bindListener() {
        if (showListener != null) {
            dialog.setOnShowListener(showListener);
        }
        dialog.setCanceledOnTouchOutside(touchCancel);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // onKey fires for both down and up events; actions run only on ACTION_UP so they
                // happen once per press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (cancelCallback != null) {
                        if (event.getAction() == KeyEvent.ACTION_UP) cancelCallback.onResponse(true);
                        // Returning false keeps the default handling, so the dialog still cancels
                        // on back if it is cancelable.
                        return false;
                    } else {
                        switch (getBackKeyDownActionOf(HttpDialogFragment.this)) {
                            case 1:
                                // let the dialog handle the back key
                                return false;
                            case 2:
                                // also close the hosting activity
                                if (event.getAction() == KeyEvent.ACTION_UP && isActivityAlive(HttpDialogFragment.this, activity)) {
                                    activity.finish();
                                }
                                return false;
                            // Returning true consumes the key, so back neither closes the dialog
                            // nor reaches the activity.
                            case 3:
                            default:
                                return true;
                        }
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Values from the builder and the content override anything set earlier through the
        // setters, unless those objects are null.
        dialog = getDialog();
        if (builder != null) {
            dismissListener = builder.dismissListener;
            showListener = builder.showListener;
        }

        if (contentBuilder != null) {
            touchCancel = contentBuilder.touchCancel;
            backKeyDownAction = contentBuilder.backKeyDownAction;
        }

        bindListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contentBuilder = (ContentBuilder) getArguments().getSerializable(CONTENT_KEY);
        }

        // The builder comes from the static cache only on restoration, and the entry is removed
        // after use. The weak reference may already be cleared, which leaves builder null.
        if (savedInstanceState != null && contentBuilder != null && fragmentCache.get(contentBuilder.hashCode) != null) {
            builder = fragmentCache.get(contentBuilder.hashCode).get();
            fragmentCache.remove(contentBuilder.hashCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets showDialog show this instance again after its view goes away.
        resetShowCount();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        // Drops the Dialog and Activity references so the fragment holds neither after dismissal.
        if (this.dialog != null) {
            this.dialog.cancel();
            this.dialog.dismiss();

            this.dialog = null;
            this.activity = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (contentBuilder != null) {
            // Keyed by the content's hashCode field, which travels with the serialized
            // ContentBuilder, so onCreate finds the same entry after re-creation.
            fragmentCache.put(contentBuilder.hashCode, new WeakReference<DialogBuilder>(builder));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Set DialogFragment's internal flags so the transaction can be committed allowing state loss
            Class clazz = getClass().getSuperclass().getSuperclass();
            Field dismissed = clazz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = clazz.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Unlike commit, this does not throw when the activity has already saved its state.
            ft.commitAllowingStateLoss();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors used from the anonymous key listener in bindListener.
     */
    public static int getBackKeyDownActionOf(HttpDialogFragment fragment) {
        return fragment.backKeyDownAction;
    }

    public static boolean isActivityAlive(HttpDialogFragment fragment, Activity activity) {
        return fragment.isActivityAvailable(activity);
    }

    public int getBackKeyDownAction() {
        return backKeyDownAction;
    }

    public DialogBuilder getBuilder() {
        return builder;
    }

    public ContentBuilder getContentBuilder() {
        return contentBuilder;
    }

    public ResponseConsumer<Boolean> getCancelCallback() {
        return cancelCallback;
    }


    /**
     * Posts to a Handler on the calling thread's looper with no delay, so dismissal runs after the
     * current message. It acts only while the activity is not finishing and the dialog is showing.
     */
    public void dismissDelayed(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isActivityAlive(HttpDialogFragment.this, activity)){
                    if (dialog != null && dialog.isShowing()){
                        dismissAllowingStateLoss();
                    }
                }

            }
        },0);
    }

    /**
     * False for a null or finishing activity.
     */
    public final boolean isActivityAvailable(Activity activity) {
        return !(activity == null || activity.isFinishing());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean isTouchCancel() {
        return touchCancel;
    }

    public void resetShowCount() {
        showCount = 0;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCancelCallback(final ResponseConsumer<Boolean> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }


    /**
     * The serializable part of a dialog's content, stored in the fragment arguments.
     */
    public static class ContentBuilder implements Serializable {
        public String title;
        public String message;
        public String leftBtn;
        public String rightBtn;
        /**
         * The identity hash of this instance, taken at construction. As a plain field it keeps its
         * value through serialization and serves as the fragmentCache key.
         */
        public int hashCode = hashCode();
        public int backKeyDownAction = 1;
        public boolean touchCancel = false;
    }

    /**
     * Holds the listeners, which cannot be serialized, alongside a ContentBuilder; subclasses
     * create the fragment in build().
     */
    public static abstract class DialogBuilder {
        public ContentBuilder contentBuilder;
        public DialogInterface.OnClickListener rightDialogClickListener;
        public View.OnClickListener rightViewClickListener;
        public View.OnClickListener leftViewClickListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnShowListener showListener;


        public DialogBuilder() {
            contentBuilder = new ContentBuilder();
        }

        public DialogBuilder setLeftBtn(String text, @Nullable View.OnClickListener onClickListener) {
            contentBuilder.leftBtn = text;
            this.leftViewClickListener = onClickListener;
            return this;
        }


        /**
         * Each setRightBtn overload stores its listener in its own field, so setting one does not
         * clear the other. The one-argument form changes only the text.
         */
        public DialogBuilder setRightBtn(String text, @Nullable DialogInterface.OnClickListener onClickListener) {
            contentBuilder.rightBtn = text;
            this.rightDialogClickListener = onClickListener;
            return this;
        }

        public DialogBuilder setRightBtn(String text, @Nullable View.OnClickListener onClickListener) {
            contentBuilder.rightBtn = text;
            this.rightViewClickListener = onClickListener;
            return this;
        }

        public abstract HttpDialogFragment build();

        public ContentBuilder getContentBuilder() {
            return contentBuilder;
        }

        public DialogBuilder setBackKeyDownAction(int backKeyDownAction) {
            contentBuilder.backKeyDownAction = backKeyDownAction;
            return this;
        }

        public DialogBuilder setTouchCancel(boolean touchCancel) {
            contentBuilder.touchCancel = touchCancel;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            contentBuilder.message = message;
            return this;
        }

        public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DialogBuilder setOnShowListener(DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public DialogBuilder setRightBtn(String text) {
            contentBuilder.rightBtn = text;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            contentBuilder.title = title;
            return this;
        }
    }

}
