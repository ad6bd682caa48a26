/*
 * Shows HttpLoadingFragment over a plain AppCompatActivity and counts how often its cancel
 * callback runs. The callback adds one to an AtomicInteger, and a full back press (key down, then
 * key up) is sent to the fragment's dialog.
 */
package com.ixroro.business.network.util.loading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.request.ResponseConsumer;

/**
 * Back on a shown loading dialog runs its cancel callback.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLoadingFragmentTest {

    @Test
    public void oneBackPressRunsTheCancelCallbackOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger cancelled = new AtomicInteger();
        HttpLoadingFragment fragment = HttpLoadingFragment.create();
        fragment.setCancelCallback(new ResponseConsumer<Boolean>() {
            @Override
            public void onResponse(Boolean result) {
                cancelled.incrementAndGet();
            }
        });
        fragment.showDialog(activity);
        // Idling runs the fragment transaction, so getDialog returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = fragment.getDialog();
        // Dialog tracks back on key down and acts on key up, so both events are sent; the count of
        // 1 shows that the pair leads to one cancel, not two.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cancelled.get());
    }
}
