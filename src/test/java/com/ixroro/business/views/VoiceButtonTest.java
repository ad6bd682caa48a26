/*
 * Presses the button, polls until the confirm listener receives text, releases the button and
 * checks the text. The button is laid out by hand and never attached to a window.
 */
package com.ixroro.business.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.views.speechrecognize.VoiceButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holding the voice button recognises speech (the stand-in microphone's text file) and hands the
 * text to the confirm listener.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceButtonTest {

    @Test
    public void holdingTheButtonConfirmsTheRecognisedText() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File speech = new File(activity.getFilesDir(), "asr/speech.txt");
        speech.getParentFile().mkdirs();
        Files.write(speech.toPath(), "粤B 12345".getBytes(StandardCharsets.UTF_8));
        VoiceButton button = new VoiceButton(activity);
        // Gives the button 100 by 50 bounds, so the touch at (10, 10) lands inside it.
        button.layout(0, 0, 100, 50);
        AtomicReference<String> confirmed = new AtomicReference<>();
        button.setOnVoiceConfirmListener(confirmed::set);

        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Runs at most 250 rounds of 20 ms, about five seconds. The sleep lets background work
        // progress, and idle runs what that work posted to the main thread.
        for (int i = 0; i < 250 && confirmed.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Released only after the text arrives, reusing the press's timestamps.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

        assertEquals("粤B 12345", confirmed.get());
    }
}
