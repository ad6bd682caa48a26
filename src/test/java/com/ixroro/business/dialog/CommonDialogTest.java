/*
 * Checks that DialogHelper.showConfirmDialog adds a CommonDialog to a real activity, that the
 * dialog shows the default title and the given message, and that its OK button runs the caller's
 * listener once and dismisses the dialog. shownDialog drains the main looper first, because the
 * transaction that adds the dialog fragment is only committed when queued main-thread work runs.
 */
package com.ixroro.business.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.login.DialogHelper;

/**
 * Dialogs built by the builder are shown through the real AndroidX DialogFragment, show their
 * texts and run their button actions.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    private static Dialog shownDialog(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is new, so the dialog's fragment is the only one it holds; a cast or index
        // failure here means the dialog was never added.
        CommonDialog fragment = (CommonDialog) activity.getSupportFragmentManager().getFragments().get(0);
        return fragment.getDialog();
    }

    @Test
    public void confirmDialogShowsTitleAndRunsConfirmAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();

        DialogHelper.showConfirmDialog(activity, "确认删除吗？", (dialog, which) -> confirmed.incrementAndGet());
        Dialog dialog = shownDialog(activity);

        assertTrue(dialog.isShowing());
        // The caller passes no title, so this checks the helper's default title.
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("确认删除吗？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        // The click may post its work to the main looper, so the looper is drained before the
        // counter and the showing state are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, confirmed.get());
        assertFalse(dialog.isShowing());
    }
}
