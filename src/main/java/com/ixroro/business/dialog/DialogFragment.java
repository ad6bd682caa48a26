/*
 * Turns a builder into a shown dialog fragment and keeps it working across recreation. A
 * DialogFragmentBuilder gathers parcelable text and flags in a ContentBuilder plus listeners held
 * in memory. Its createFragment makes a subclass, setBuilder stores the builder and puts the
 * content into the arguments, and showInActivity adds the fragment. onCreate reads the content
 * and, after recreation, recovers the builder from a static cache. onCreateDialog asks the
 * subclass's buildDialog for the Dialog, and onActivityCreated copies the flags into fields and
 * binds the listeners.
 */
package com.ixroro.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public abstract class DialogFragment extends androidx.fragment.app.DialogFragment {
    public static final String KEY_DATA = "data_key";
    public static final String KEY_CONTENT = "content_key";
    /**
     * Keeps builders across recreation: onSaveInstanceState stores a weak reference keyed by the
     * content's hashCode, and onCreate takes it out again. At most 30 entries are kept, and a
     * builder that was garbage-collected in between comes back as null.
     */
    public static LruCache<Integer, WeakReference<DialogFragmentBuilder>> dialogCache = new LruCache<>(30);
    public Dialog dialog;
    /**
     * Values for backKeyDownAction: 1 lets the dialog handle back, 2 finishes the activity, 3
     * swallows the key; bindListener applies them.
     */
    public static final int ACTION_DEFAULT = 1;
    public static final int ACTION_FINISH_ACTIVITY = ACTION_DEFAULT + 1;
    public static final int ACTION_CONSUME = ACTION_FINISH_ACTIVITY + 1;
    public Activity activity;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;
    public boolean canceledOnTouchOutside = false;
    public DialogFragmentBuilder builder;
    public ContentBuilder contentBuilder;
    /**
     * A positive count blocks a second showInActivity on this instance until onDestroyView resets
     * it.
     */
    public int showCount = 0;
    public float dimAmount = .4f;
    public int backKeyDownAction = ACTION_DEFAULT;
    public boolean leftClickDismiss = true, rightClickDismiss = true;

    /**
     * Only the ContentBuilder goes into the arguments and so survives recreation. The builder and
     * its listeners live in a field that is lost when the system recreates the fragment.
     */
    public void setBuilder(DialogFragmentBuilder builder) {
        this.builder = builder;
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONTENT, builder.getContentBuilder());
        setArguments(bundle);
    }

    @NonNull
    public abstract Dialog buildDialog(Activity activity, ContentBuilder contentBuilder, DialogFragmentBuilder builder);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A dialog that dismisses itself as soon as it shows. onCreateDialog returns it when no
     * builder is available, so a restored fragment whose listeners are gone closes instead of
     * showing without them.
     */
    public final Dialog createEmptyDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public void resetShowCount() {
        showCount = 0;
    }

    /**
     * Takes effect at once if the dialog exists; otherwise it is only stored, and
     * onActivityCreated replaces it with the content's touchCancel.
     */
    public DialogFragment setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
        return this;
    }

    /**
     * onActivityCreated replaces this value with the content's backKeyDownAction whenever content
     * arguments exist.
     */
    public DialogFragment setBackKeyDownAction(int backKeyDownAction) {
        this.backKeyDownAction = backKeyDownAction;
        return this;
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.showListener = onShowListener;
        if (dialog != null) {
            dialog.setOnShowListener(onShowListener);
        }
    }

    /**
     * onActivityCreated replaces this with the builder's dismiss listener, even a null one,
     * whenever a builder is set.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Throws for a context that is not an Activity and returns early while showCount is positive.
     * Only an AppCompatActivity that isn't finishing, with the fragment not already added, visible
     * or being removed, gets the show. Any other activity only logs an error.
     */
    public void showInActivity(Context context) {

        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("the Context is not a Activity!");
        } else if (showCount > 0) return;

        activity = (Activity) context;

        if (context instanceof AppCompatActivity) {
            if (!isActivityValid(activity)) return;
            if (isAdded() || isVisible() || isRemoving()) return;

            show(((AppCompatActivity) context).getSupportFragmentManager(), "");
            showCount++;
        } else {
            Log.e(getClass() + "", "the Activity must be AppCompatActivity");
            resetShowCount();
        }
    }

    /**
     * Needs the dialog field to be set. onActivityCreated calls it before the dialog is shown in
     * onStart, so the show listener set here still fires.
     */
    public void bindListener() {
        if (showListener != null) {
            dialog.setOnShowListener(showListener);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true eats the back key and the dialog stays open; ACTION_CONSUME
                    // and any unknown value do that. ACTION_DEFAULT returns false and lets the
                    // dialog's normal back handling run. ACTION_FINISH_ACTIVITY finishes a live
                    // activity and still returns false.
                    switch (backKeyDownAction) {
                        case ACTION_CONSUME:
                        default:
                            return true;
                        case ACTION_DEFAULT:
                            break;
                        case ACTION_FINISH_ACTIVITY:
                            if (isActivityValid(DialogFragment.this.activity)) {
                                DialogFragment.this.activity.finish();
                            }
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = getDialog();
        activity = getActivity();
        if (this.builder != null) {
            dismissListener = builder.dismissListener;
            showListener = builder.showListener;
        }
        // Content values override the fragment's earlier setters. For example,
        // setCanceledOnTouchOutside(true) before showing becomes false again when the builder left
        // touchCancel at its default.
        if (contentBuilder != null) {
            canceledOnTouchOutside = contentBuilder.touchCancel;
            backKeyDownAction = contentBuilder.backKeyDownAction;
            leftClickDismiss = contentBuilder.leftClickDismiss;
            rightClickDismiss = contentBuilder.rightClickDismiss;
            dimAmount = contentBuilder.alpha;
        }
        // Applies the dim amount to the window: 0.4 unless setDimAmount changed it.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.dimAmount = dimAmount;
            }
            window.setAttributes(params);
        }
        bindListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the content read here still carries the hashCode that keyed the cache
        // entry.
        if (getArguments() != null)
            contentBuilder = getArguments().getParcelable(KEY_CONTENT);

        // Only on recreation, when savedInstanceState is present, is the builder taken from the
        // cache. The entry is then removed, so each saved entry is used once.
        if (savedInstanceState != null && contentBuilder != null && dialogCache.get(contentBuilder.hashCode) != null) {
            builder = dialogCache.get(contentBuilder.hashCode).get();
            dialogCache.remove(contentBuilder.hashCode);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // without a builder, show a dialog that closes itself right away
        if (builder == null) {
            return createEmptyDialog();
        }
        // Subclasses receive the activity, the content and the builder. The Dialog they return is
        // the one onActivityCreated later reads through getDialog.
        return buildDialog(getActivity(), contentBuilder, builder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetShowCount();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        // The dismiss listener runs on every call, but the dialog is torn down and the dialog and
        // activity references are cleared only once.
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
        // The builder cannot be parceled, so a weak reference to it is cached under the content's
        // hashCode for onCreate to pick up.
        if (contentBuilder != null)
            dialogCache.put(contentBuilder.hashCode, new WeakReference<>(builder));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Using reflection to bypass the mDismissed check of DialogFragment
            Class<?> superClass = getClass().getSuperclass().getSuperclass();
            // Two getSuperclass steps reach the androidx DialogFragment only for direct subclasses
            // of this class, such as the three dialogs here. A deeper subclass would get
            // NoSuchFieldException, which is only printed, and nothing would be shown.
            Field dismissField = superClass.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(this, false);
            Field showField = superClass.getDeclaredField("mShownByMe");
            showField.setAccessible(true);
            showField.set(this, true);

            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public DialogFragmentBuilder getBuilder() {
        return builder;
    }

    public ContentBuilder getContentBuilder() {
        return contentBuilder;
    }

    public static int getBackKeyDownAction(DialogFragment fragment) {
        return fragment.backKeyDownAction;
    }

    public static boolean isFragmentActivityValid(DialogFragment fragment, Activity activity) {
        return fragment.isActivityValid(activity);
    }

    /**
     * Must be called on a thread with a Looper. The zero-delay post runs the dismiss after the
     * current message, and it is skipped when the activity is gone or finishing or the dialog is
     * not showing.
     */
    public void dismissDelayed() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!DialogFragment.isFragmentActivityValid(DialogFragment.this, activity)) return;
                if (dialog != null && dialog.isShowing()) {
                    DialogFragment.this.dismissAllowingStateLoss();
                }
            }
        }, 0);
    }

    /**
     * A null activity counts as invalid, which covers the reference onDismiss clears.
     */
    public final boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Setters that write into contentBuilder store state that survives recreation. Listener
     * setters only set fields of this object, which come back only through the weak cache.
     */
    public abstract static class DialogFragmentBuilder {
        public ContentBuilder contentBuilder;
        public View.OnClickListener rightClickListener, leftClickListener;
        /**
         * Which listeners are read depends on the dialog: AlertCommonDialog uses the
         * DialogInterface ones, CommonDialog also the View ones, and CommonEditDialog the left one
         * and inputListener.
         */
        public OnInputListener inputListener;
        public DialogInterface.OnClickListener rightListener, leftListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnShowListener showListener;

        public DialogFragmentBuilder() {
            contentBuilder = new ContentBuilder();
        }

        public abstract DialogFragment createFragment();

        public ContentBuilder getContentBuilder() {
            return contentBuilder;
        }

        public DialogFragmentBuilder setBackKeyDownAction(int backKeyDownAction) {
            contentBuilder.backKeyDownAction = backKeyDownAction;
            return this;
        }

        public DialogFragmentBuilder setTouchCancel(boolean touchCancel) {
            contentBuilder.touchCancel = touchCancel;
            return this;
        }

        public DialogFragmentBuilder setDimAmount(float dimAmount) {
            contentBuilder.alpha = dimAmount;
            return this;
        }

        public DialogFragmentBuilder setClickDismiss(boolean leftClickDismiss, boolean rightClickDismiss) {
            contentBuilder.leftClickDismiss = leftClickDismiss;
            contentBuilder.rightClickDismiss = rightClickDismiss;
            return this;
        }

        public DialogFragmentBuilder setTitle2(String title) {
            contentBuilder.title = title;
            return this;
        }

        public DialogFragmentBuilder setMessage(CharSequence message) {
            contentBuilder.message = message;
            return this;
        }

        public DialogFragmentBuilder setHint(String hintText) {
            contentBuilder.hint = hintText;
            return this;
        }

        public DialogFragmentBuilder setLeftButton(String leftBtn, @Nullable DialogInterface.OnClickListener onClickListener) {
            contentBuilder.leftBtn = leftBtn;
            this.leftListener = onClickListener;
            return this;
        }

        /**
         * @link setLeftButton
         */
        @Deprecated
        public DialogFragmentBuilder setLeftButtonView(String leftBtn, @Nullable View.OnClickListener onClickListener) {
            contentBuilder.leftBtn = leftBtn;
            this.leftClickListener = onClickListener;
            return this;
        }

        public DialogFragmentBuilder setRightButton(String rightBtn, @Nullable DialogInterface.OnClickListener onClickListener) {
            contentBuilder.rightBtn = rightBtn;
            this.rightListener = onClickListener;
            return this;
        }

        /**
         * @link setRightButton
         */
        @Deprecated
        public DialogFragmentBuilder setRightButtonView(String rightBtn, @Nullable View.OnClickListener onClickListener) {
            contentBuilder.rightBtn = rightBtn;
            this.rightClickListener = onClickListener;
            return this;
        }

        /**
         * 只用来设置按钮名称的
         */
        public DialogFragmentBuilder setRightText(String rightBtn) {
            contentBuilder.rightBtn = rightBtn;
            return this;
        }

        /**
         * CommonEditDialog's ok button passes the typed text to this listener.
         */
        public DialogFragmentBuilder setRightInputButton(String rightBtn, @Nullable OnInputListener listener) {
            contentBuilder.rightBtn = rightBtn;
            inputListener = listener;
            return this;
        }

        public DialogFragmentBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DialogFragmentBuilder setOnShowListener(DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public DialogFragmentBuilder setBackgroundResource(int backgroundResource) {
            contentBuilder.resource = backgroundResource;
            return this;
        }
    }

    /**
     * Only the fields written in writeToParcel survive recreation. The Parcel constructor must
     * read them in the same order; swapping rightBtn and leftBtn there would swap the button texts
     * after a restore.
     */
    public static class ContentBuilder implements Parcelable {
        public static final Creator<ContentBuilder> CREATOR = new Creator<ContentBuilder>() {
            @Override
            public ContentBuilder createFromParcel(Parcel in) {
                return new ContentBuilder(in);
            }

            @Override
            public ContentBuilder[] newArray(int size) {
                return new ContentBuilder[size];
            }
        };
        public String title, leftBtn, rightBtn, hint;
        public CharSequence message;
        public int backKeyDownAction = ACTION_DEFAULT;
        /**
         * hashCode is captured from Object.hashCode when the object is built and overwritten with
         * the parceled value on restore, so it stays the same dialogCache key across recreation.
         */
        public int resource = -1, hashCode = hashCode();
        public boolean touchCancel = false;
        public boolean leftClickDismiss = true, rightClickDismiss = true;
        private float alpha = 0.4f;

        public ContentBuilder() {
        }

        public ContentBuilder(Parcel in) {
            hashCode = in.readInt();
            backKeyDownAction = in.readInt();
            resource = in.readInt();
            touchCancel = in.readByte() != 0;
            alpha = in.readFloat();
            rightBtn = in.readString();
            leftBtn = in.readString();
            title = in.readString();
            message = in.readString();
            hint = in.readString();
            leftClickDismiss = in.readByte() != 0;
            rightClickDismiss = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(hashCode);
            dest.writeInt(backKeyDownAction);
            dest.writeInt(resource);
            dest.writeByte((byte) (touchCancel ? 1 : 0));
            dest.writeFloat(alpha);
            dest.writeString(rightBtn);
            dest.writeString(leftBtn);
            dest.writeString(title);
            // Spans in the message are lost: only its text goes into the Parcel, and it comes back
            // as a String.
            dest.writeString(message != null ? message.toString() : null);
            dest.writeString(hint);
            dest.writeByte((byte) (leftClickDismiss ? 1 : 0));
            dest.writeByte((byte) (rightClickDismiss ? 1 : 0));
        }
    }

    public interface OnInputListener {
        public void onInput(DialogInterface dialog, String content, int which);
    }
}
