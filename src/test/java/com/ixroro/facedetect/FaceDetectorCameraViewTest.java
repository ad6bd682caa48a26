/*
 * Drives FaceDetectorCameraView with frames that show writes as a PNG to camera/frame.png under
 * the app's files directory, which is the image the view's camera is fed from. Each nextFrame
 * advances the main looper 100 ms so the view takes the next frame. The listener installed by
 * startCamera records every progress block in steps and the captured file's path in captured. One
 * test shows no face, a small face, then a near face that shuts and opens its eyes, and expects a
 * JPEG afterwards. The other removes the face between the shut and open frames and expects a
 * capture only after a second blink.
 */
package com.ixroro.facedetect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The face detector camera view with its camera fed from an image file: it waits for a near face
 * that blinks and hands on the path of a JPEG of the captured frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetectorCameraViewTest {
    /**
     * Robolectric's application context; its files directory holds the frame file that show
     * writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each progress block the view reports, in order of arrival.
     */
    private final List<Integer> steps = new ArrayList<>();
    /**
     * Stays null until captureFaceOK hands on a path.
     */
    private String captured;

    /** A frame of 200x200: grey-blue background, a skin-coloured face of the given width, eyes open or shut. */
    static Bitmap frame(int faceWidth, boolean eyesOpen) {
        // Geometry for face width w: a rectangle w wide and 4w/3 tall, centred at x 100, with its
        // top at 100 − 2w/3. For w = 120 it spans x 40–160 and y 20–180. The eyes sit a quarter
        // and three quarters across and a third of the way down, with radius max(2, w/12), which
        // is 10 for w = 120.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 90, 130));
        Paint paint = new Paint();
        // Width 0 returns the background alone, i.e. a frame with no face.
        if (faceWidth == 0) return bitmap;
        int left = 100 - faceWidth / 2, top = 100 - faceWidth * 2 / 3;
        paint.setColor(Color.rgb(224, 172, 140));
        canvas.drawRect(left, top, left + faceWidth, top + faceWidth * 4 / 3, paint);
        if (eyesOpen) {
            paint.setColor(Color.rgb(25, 20, 20));
            int r = Math.max(2, faceWidth / 12);
            canvas.drawCircle(left + faceWidth / 4f, top + faceWidth / 3f, r, paint);
            canvas.drawCircle(left + faceWidth * 3 / 4f, top + faceWidth / 3f, r, paint);
        }
        return bitmap;
    }

    static void show(Context context, Bitmap frame) throws IOException {
        // The path is the same every time, so each call overwrites the previous frame.
        File file = new File(context.getFilesDir(), "camera/frame.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the drawn colours reach the view unchanged.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void startCamera() {
        FaceDetectorCameraView view = new FaceDetectorCameraView(context, null);
        view.setFrCaptureListener(new FRCaptureFaceListener() {
            @Override
            public void captureFaceProgress(int block) {
                steps.add(block);
            }

            @Override
            public void captureFaceOK(String filePth) {
                captured = filePth;
            }
        });
        view.onResume();
        // Runs the work posted by onResume before the first frame is written.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nearFaceThatBlinksIsCapturedAsJpeg() throws Exception {
        startCamera();
        show(context, frame(0, true));
        nextFrame();
        show(context, frame(40, true));
        nextFrame();
        show(context, frame(120, true));
        nextFrame();
        // The near, open-eyed face stays for a second tick; open eyes alone must not trigger a
        // capture.
        nextFrame();
        assertNull("no blink yet", captured);
        show(context, frame(120, false));
        nextFrame();
        show(context, frame(120, true));
        nextFrame();

        // Five progress reports over six ticks, never decreasing and ending at block 3.
        assertEquals(Arrays.asList(1, 2, 3, 3, 3), steps);
        assertNotNull(captured);
        byte[] jpeg = Files.readAllBytes(new File(captured).toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(200, image.getWidth());
        // (100, 150) lies inside the 120-wide face (x 40–160, y 20–180) and below the eyes; (5, 5)
        // is background. The tolerance of 12 allows for JPEG loss in the red channel.
        int face = image.getPixel(100, 150), background = image.getPixel(5, 5);
        assertEquals(224, Color.red(face), 12);
        assertEquals(70, Color.red(background), 12);
        // The camera stops after the capture.
        steps.clear();
        // One more tick after the capture must produce no progress report.
        nextFrame();
        assertEquals(0, steps.size());
    }

    @Test
    public void faceLostMidBlinkMustBlinkAgain() throws Exception {
        startCamera();
        show(context, frame(120, true));
        nextFrame();
        show(context, frame(120, false));
        nextFrame();
        // The face disappears between the shut frame and the open one, so the next open frame must
        // not count as the end of a blink.
        show(context, frame(0, true));
        nextFrame();
        show(context, frame(120, true));
        nextFrame();
        assertNull(captured);
        show(context, frame(120, false));
        nextFrame();
        show(context, frame(120, true));
        nextFrame();
        assertNotNull(captured);
    }
}
