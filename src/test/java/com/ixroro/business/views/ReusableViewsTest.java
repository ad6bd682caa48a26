/*
 * Builds each view on a live activity, drives it with synthetic touches or setters, drains the
 * main looper, and then checks scroll offsets or pixels drawn into a bitmap. Native graphics mode
 * makes Canvas drawing produce real pixels, and the colour checks depend on that. The touch and
 * draw helpers are shared; draw sizes its bitmap from the view's current bounds, so it must run
 * after layout.
 */
package com.ixroro.business.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.core.R;
import com.ixroro.business.views.speechrecognize.VoiceView;
import com.ixroro.business.views.speechrecognize.WaveItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Views as a user meets them: the sticky header layout, the loading dialog's progress ring, the
 * corner label and the voice panel's wave.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReusableViewsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Down time and event time are equal and the meta state is 0. Going through dispatchTouchEvent
     * lets a parent's intercept logic run as it would for a real finger.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static Bitmap draw(View view) {
        // Bitmap.createBitmap throws on a zero width or height, so the view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void draggingTheStickyLayoutUpHidesItsTopAndPinsTheBarThenDraggingDownShowsItAgain() {
        StickyNavLayout sticky = new StickyNavLayout(activity, null);
        View top = new View(activity);
        View bar = new View(activity);
        ScrollView content = new ScrollView(activity);
        content.addView(new View(activity), new FrameLayout.LayoutParams(-1, 2000));
        sticky.addView(top, -1, 200);
        sticky.addView(bar, -1, 50);
        sticky.addView(content, -1, -1);
        // The inflater calls onFinishInflate but addView does not, so it is called by hand once
        // all three children are in place.
        sticky.onFinishInflate();
        activity.setContentView(sticky);
        shadowOf(Looper.getMainLooper()).idle();

        touch(sticky, MotionEvent.ACTION_DOWN, 100, 400);
        // Drags up 300 px in 20 px steps, more than the 200 px top, so the scroll should stop at
        // the top's height.
        for (int y = 380; y >= 100; y -= 20) touch(sticky, MotionEvent.ACTION_MOVE, 100, y);
        touch(sticky, MotionEvent.ACTION_UP, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, sticky.getScrollY());
        // The bar's top is 200, and 200 minus the scroll of 200 puts it at the very top of the
        // visible area.
        assertEquals(0, bar.getTop() - sticky.getScrollY());

        touch(sticky, MotionEvent.ACTION_DOWN, 100, 100);
        for (int y = 120; y <= 400; y += 20) touch(sticky, MotionEvent.ACTION_MOVE, 100, y);
        touch(sticky, MotionEvent.ACTION_UP, 100, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sticky.getScrollY());
    }

    @Test
    public void loadingDialogsRingDrawsTheSetProgress() {
        LoadingDialog dialog = new LoadingDialog(activity, "上传中");
        dialog.show();
        dialog.setProgress(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50%", dialog.percentText.getText().toString());

        CircleProgressBar ring = dialog.progressBar;
        Bitmap drawn = draw(ring);
        int size = Math.min(ring.getWidth(), ring.getHeight());
        // Half the ring width in from either side lands mid-stroke, on the horizontal line through
        // the centre.
        int edge = ring.ringWidth / 2;
        assertTrue(size > 0);
        int blue = activity.getColor(R.color.core_blue_base);
        // ORing in 0xff000000 forces full alpha, so only the RGB values are compared. At 50 the
        // right point is expected blue and the left one white.
        assertEquals(blue, drawn.getPixel(size - edge, size / 2) | 0xff000000);
                assertEquals(Color.WHITE, drawn.getPixel(edge, size / 2) | 0xff000000);
    }

    @Test
    public void cornerLabelDrawsItsBandWithItsTextOnIt() {
        FrameLayout frame = new FrameLayout(activity);
        CornerLabelView label = new CornerLabelView(activity);
        label.setText("RECOMMEND");
        frame.addView(label, new FrameLayout.LayoutParams(-2, -2));
        activity.setContentView(frame);
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap drawn = draw(label);
        // Only the width is read, so the label is taken as square. With w = 100, the point (52,
        // 96) has x + y = 148, which is inside the band.
        int w = label.getWidth();
        assertEquals(activity.getColor(R.color.widget_font_color_def), drawn.getPixel(w / 2 + 2, w - 4) | 0xff000000);
        // With w = 100, the corner points (98, 98) and (4, 4) lie past and before the band, and
        // both must stay fully transparent.
        assertEquals(0, Color.alpha(drawn.getPixel(w - 2, w - 2)));
        assertEquals(0, Color.alpha(drawn.getPixel(4, 4)));
        int textPixels = 0;
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int p = drawn.getPixel(x, y);
                // Bright, mostly opaque pixels count as text. Each one must fall between x + y = w
                // - 2 and x + y = 3w/2 + 2, which is 98 to 152 when w is 100.
                if (Color.alpha(p) < 128 || Color.red(p) < 200) continue;
                textPixels++;
                assertTrue(x + "," + y, x + y >= w - 2 && x + y <= w * 3 / 2 + 2);
            }
        }
        assertTrue(textPixels > 20);
    }

    @Test
    public void holdingTheVoiceButtonDrawsTheVoicesLevelsAsWaveBars() throws Exception {
        File speech = new File(activity.getFilesDir(), "asr/speech.txt");
        speech.getParentFile().mkdirs();
        // Text the recognition reads when the button is held; it is written before the view is
        // built.
        Files.write(speech.toPath(), "粤B 12345".getBytes(StandardCharsets.UTF_8));
        VoiceView voice = new VoiceView(activity);
        activity.setContentView(voice);
        shadowOf(Looper.getMainLooper()).idle();

        View button = voice.findViewById(R.id.voice_btn);
        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        // Runs at most 100 rounds. A 20 ms real sleep lets background work run, then 50 ms of
        // looper time runs the posted callbacks. The loop stops once five bars exist.
        for (int i = 0; i < 100 && voice.waveLayout.getChildCount() < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        touch(button, MotionEvent.ACTION_UP, 10, 10);

        assertTrue(voice.waveLayout.getChildCount() >= 5);
        for (int i = 0; i < voice.waveLayout.getChildCount(); i++) {
            WaveItem bar = (WaveItem) voice.waveLayout.getChildAt(i);
            // Every bar, not only the first, must be at least 20 high.
            assertTrue(bar.waveHeight >= 20);
        }
    }
}
