/*
 * Shows a message dialog as an activity. Builder puts the texts and options into a serializable
 * ContentBuilder and keeps the click and dismiss listeners itself. show() puts the ContentBuilder
 * in the intent and parks the Builder in the static BUILDER_CACHE, keyed by the ContentBuilder's
 * hashCode field, because listeners do not travel in an intent. onCreate and onNewIntent run
 * init(), which reads the ContentBuilder back and takes the Builder out of the cache, and
 * bindContent then fills the views. onSaveInstanceState puts the Builder back so a recreated
 * instance can find it again.
 */
package com.ixroro.business.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LruCache;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreDialogActivityBinding;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DialogActivity extends AppCompatActivity {
    public static final int BACK_ACTION_ALLOW = 1;
    public static final int BACK_ACTION_BLOCK = 3;
    public static final String EXTRA_CONTENT = "content_key";
    public static final String ACTION_LEFT_CLICK = "left_btn_click";
    public static final String ACTION_RIGHT_CLICK = "right_btn_click";
    public static final String ACTION_DISMISS = "dismiss";
    /**
     * Holds the Builder until the activity reads it, so a Builder the caller did not keep still
     * reaches the activity. When more than 1000 entries are stored, the least recently used one is
     * evicted.
     */
    public static LruCache<Integer, Builder> BUILDER_CACHE = new LruCache<>(1000);
    /**
     * Deserialized from the intent; bindContent, onBackPressed and onOutsideTouch read it without
     * a null check, so every launch intent must carry EXTRA_CONTENT.
     */
    public ContentBuilder content;
    public Builder builder;
    public CoreDialogActivityBinding binding;

    /**
     * Runs the caller's listener first, then the subclass hook, then finish(); finishing makes
     * onDestroy fire the dismiss listener after both.
     */
    private void handleLeftClick(View v) {
        if (builder != null && builder.onLeftListener != null) {
            builder.onLeftListener.onClick(v);
        }
        onLeftClicked();
        finish();
    }

    private void handleRightClick(View v) {
        if (builder != null && builder.onRightListener != null) {
            builder.onRightListener.onClick(v);
        }
        onRightClicked();
        finish();
    }

    /**
     * Coordinates are relative to the decor view, so a touch at y = -10 or x beyond the width
     * counts as outside. It closes the dialog only when touchCancel is set, and returning false
     * lets the event continue to normal handling.
     */
    private boolean onOutsideTouch(View v, MotionEvent event) {
        if ((event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth())
                && content.touchCancel) {
            finish();
        }
        return false;
    }

    public int getLayoutId() {
        return R.layout.core_dialog_activity;
    }

    /**
     * Removes the Builder from the cache on first read, so a second lookup with the same key finds
     * nothing. builder stays null when content or the cache entry is missing, which
     * is why every listener call checks it.
     */
    public void init() {
        content = (ContentBuilder) getIntent().getSerializableExtra(EXTRA_CONTENT);
        if (content != null) {
            // The key is the hashCode field copied through serialization, so it equals the key
            // show() used even though this content is a new object.
            if (BUILDER_CACHE.get(content.hashCode) != null) {
                builder = BUILDER_CACHE.get(content.hashCode);
                BUILDER_CACHE.remove(content.hashCode);
            }
        }
    }


    /**
     * Subclass hook, called after the caller's left listener and before finish().
     */
    public void onLeftClicked() {
    }

    public void onRightClicked() {
    }

    /**
     * Called only from onCreate; onNewIntent keeps the same views, so the listeners bound here
     * stay in place.
     */
    public final void bindClickListeners() {
        binding.btnLeft.setOnClickListener(this::handleLeftClick);
        binding.rightButton.setOnClickListener(this::handleRightClick);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed for BLOCK and passed on for ALLOW; any other value falls through both
        // checks, so the back key then does nothing.
        if (content.backKeyDownAction == BACK_ACTION_BLOCK) {
            return;
        }
        if (content.backKeyDownAction == BACK_ACTION_ALLOW) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = CoreDialogActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init() must run before bindContent, which reads content.
        init();
        bindContent();
        bindTouchListener();
        bindClickListeners();
    }

    /**
     * A dialog shown while this one is on top reuses it (CLEAR_TOP | SINGLE_TOP), so its content
     * and Builder are taken up here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, init() would read the first launch's extra through getIntent() and
        // show the old content again.
        setIntent(intent);
        init();
        bindContent();
    }

    /**
     * Fires when the dialog closes, whether after a button click, the back key or an outside
     * touch; not when it is only recreated (the recreated instance fires it on its close).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing() separates a real close from a configuration recreation, so the listener
        // fires once per dialog.
        if (isFinishing() && builder != null && builder.onDismissListener != null) {
            builder.onDismissListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null builder puts nothing in the cache, so the recreated instance also runs without
        // listeners.
        if (content != null && builder != null) {
            BUILDER_CACHE.put(content.hashCode, builder);
        }
    }

    public final void bindContent() {
        setTitle("");
        TextView titleView = binding.titleView;
        titleView.setText(content.title != null ? content.title : "");
        binding.titleView.setVisibility(TextUtils.isEmpty(content.title) ? View.GONE : View.VISIBLE);
        binding.messageView.setText(content.message != null ? content.message : "");
        // An empty rightBtn falls back to a fixed label. The left button is hidden when leftBtn is
        // empty, so its fallback label is never seen.
        binding.rightButton.setText(TextUtils.isEmpty(content.rightBtn) ? "确定" : content.rightBtn);
        binding.btnLeft.setText(TextUtils.isEmpty(content.leftBtn) ? "取消" : content.leftBtn);
        binding.btnLeft.setVisibility(TextUtils.isEmpty(content.leftBtn) ? View.GONE : View.VISIBLE);
    }

    public final void bindTouchListener() {
        // The listener sits on the decor view, so it receives touches that no child view consumed.
        getWindow().getDecorView().setOnTouchListener((v, event) -> onOutsideTouch(v, event));
    }

    /**
     * Source retention only: lint checks the setBackKeyDownAction argument, but nothing checks it
     * at run time.
     */
    @IntDef(value = {BACK_ACTION_ALLOW, BACK_ACTION_BLOCK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BackAction {
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public static class ContentBuilder implements Serializable {
        public String title;
        public String leftBtn;
        public String rightBtn;
        public String message;
        public float alpha;
        public int backKeyDownAction;
        public boolean touchCancel;
        /**
         * Copied from Object.hashCode() when the object is built. As a field it survives
         * serialization, while the copy's own hashCode() would differ.
         */
        public int hashCode;

        public ContentBuilder() {
            this.hashCode = hashCode();
            this.alpha = 0.25f;
            // Defaults: the back key closes the dialog, and an outside touch does not.
            this.backKeyDownAction = BACK_ACTION_ALLOW;
            this.touchCancel = false;
        }
    }

    /**
     * The fluent setters return this. Texts go into contentBuilder, which travels in the intent;
     * listeners stay on the Builder, which only the cache carries.
     */
    public static class Builder implements Serializable {
        private ContentBuilder contentBuilder;
        public OnDismissListener onDismissListener;
        public View.OnClickListener onLeftListener;
        public View.OnClickListener onRightListener;


        public Builder() {
            this.contentBuilder = new ContentBuilder();
        }

        public Builder setLeftButton(String leftBtn, @Nullable View.OnClickListener listener) {
            contentBuilder.leftBtn = leftBtn;
            this.onLeftListener = listener;
            return this;
        }

        /**
         * Sets both the label and the listener; setRightButton below changes only the label and
         * keeps any listener already set.
         */
        public Builder setPositiveButton(String rightBtn, @Nullable View.OnClickListener listener) {
            contentBuilder.rightBtn = rightBtn;
            this.onRightListener = listener;
            return this;
        }

        public void show() {
            show(DialogActivity.class);
        }

        /**
         * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed. setFlags runs
         * first because it replaces all flags, and addFlags then adds CLEAR_TOP | SINGLE_TOP so a
         * dialog already on top gets onNewIntent. The cache entry is stored before startActivity
         * so init() finds it.
         */
        public void show(Class clazz) {
            Intent intent = new Intent(CoreApplicationContext.context, clazz);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_CONTENT, getContentBuilder());
            BUILDER_CACHE.put(getContentBuilder().hashCode, this);
            CoreApplicationContext.context.startActivity(intent);
        }

        /**
         * Same launch as show(Class), but starts from the given context.
         */
        public void show(Context context, Class clazz) {
            Intent intent = new Intent(context, clazz);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_CONTENT, getContentBuilder());
            BUILDER_CACHE.put(getContentBuilder().hashCode, this);
            context.startActivity(intent);
        }
        public ContentBuilder getContentBuilder() {
            return contentBuilder;
        }

        public Builder setAlpha(float alpha) {
            contentBuilder.alpha = alpha;
            return this;
        }

        public Builder setBackKeyDownAction(@BackAction int action) {
            contentBuilder.backKeyDownAction = action;
            return this;
        }

        public Builder setCancelTouchOutSide(boolean cancel) {
            contentBuilder.touchCancel = cancel;
            return this;
        }


        public Builder setMessage(String message) {
            contentBuilder.message = message;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder setRightButton(String rightBtn) {
            this.contentBuilder.rightBtn = rightBtn;
            return this;
        }

        public Builder setTitle(String title) {
            contentBuilder.title = title;
            return this;
        }
    }
}
