/*
 * Edit text that turns off long press, the copy and cut actions, suggestions and the insertion
 * handle. Each constructor calls disableSelectionMenu, which disables long click, installs a
 * selection action-mode callback that strips copy and cut, and clears focus on every touch. On
 * each ACTION_DOWN, onTouchEvent also reaches into the framework Editor by reflection to switch
 * off its insertion controller before the base class handles the press.
 */
package com.ixroro.business.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

@SuppressLint("NewApi")
public class NoMenuEditText extends AppCompatEditText {

    public final Context context;

    public NoMenuEditText(Context context) {
        super(context);
        this.context = context;
        disableSelectionMenu();
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        disableSelectionMenu();
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        disableSelectionMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void disableSelectionMenu() {
        //禁用长按
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new NoCopyActionModeCallback());
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is cleared as each touch arrives; returning false does not consume the
                // event, so it still reaches onTouchEvent.
                clearFocus();
                return false;
            }
        });
    }

    @Override
    public boolean isSuggestionsEnabled() {
        //禁用联想输入
        return false;
    }

    /**
     * Reads TextView's private mEditor field and sets mInsertionControllerEnabled on
     * android.widget.Editor to false; any reflection failure, such as a missing field, is caught
     * and ignored, leaving the editor as it was.
     */
    public final void disableInsertionController() {
        try {
            //利用反射技术将mInsertionControllerEnabled设置为false
            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObject = editor.get(this);
            Field insertionControllerEnabled = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
            insertionControllerEnabled.setAccessible(true);
            insertionControllerEnabled.set(editorObject, false);
        } catch (Exception e) {

        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Runs on every press and before the superclass sees the event, so the flag is
                // already false when the touch is processed.
                disableInsertionController();
                break;
        }
        return super.onTouchEvent(event);
    }

    public boolean isMenuEnabled() {
        return false;
    }

    public class NoCopyActionModeCallback implements android.view.ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Returning false reports that the click was not handled here.
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            //去掉复制和剪切
            if (menu.findItem(android.R.id.copy) != null) menu.removeItem(android.R.id.copy);
            if (menu.findItem(android.R.id.cut) != null) menu.removeItem(android.R.id.cut);
            // Returning true still lets the action mode start, with only copy and cut taken out of
            // its menu.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed.
            return false;
        }
    }
}
