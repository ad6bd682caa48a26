/*
 * Drives the face enrolment, verification and reset screens end to end under Robolectric. Each
 * test signs in and writes a PNG to the path in the camera.frame property, which is what the
 * camera reads. It then starts the flow through FaceVerifyManager and opens the activity the flow
 * navigates to. Results arrive three ways: the flow callback (kept in flowResult), toasts, and a
 * CommonDialog on the screen. Server replies come back on other threads, so every wait goes
 * through await, which alternates draining the main looper with short sleeps. Verification and
 * reset tests call storeFace first so the server holds a face to compare with.
 */
package com.ixroro.business.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.erpuploadfile.UpLoadResult;
import com.ixroro.business.launch.AppHost;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.ixroro.business.widget.R;

import org.jetbrains.annotations.Nullable;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.network.subscriber.ViewModelSubscriber;
import app.request.ResponseConsumer;

/**
 * Face enrolment, verification and reset, each from its screen: the camera sees the image files
 * this test writes, the captures go to the stand-in server, which compares the images.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceJobsTest {
    /**
     * Two skin colours far apart, so a capture of one is refused against a stored face of the
     * other.
     */
    private static final int FACE_A = Color.rgb(224, 172, 140), FACE_B = Color.rgb(160, 100, 70);
    @Rule
    public final AppHost.Started host = new AppHost.Started();
    private Application app;
    private File camera;
    /**
     * Holds what the flow callback last reported: the FaceMatchResult from onResult or the
     * cancelled marker from cancel; null means nothing with a value has arrived.
     */
    private final AtomicReference<Object> flowResult = new AtomicReference<>();
    /**
     * Kept so a test can drive the opened screen through pause, stop, start and resume.
     */
    private ActivityController<? extends FragmentActivity> controller;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the capture screens find the camera permission already given.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        camera = new File(app.getCacheDir(), "camera-frame.png");
        // Each later call to show rewrites this one file, which changes what the camera sees;
        // stopHost clears the property so it does not carry into other test classes.
        System.setProperty("camera.frame", camera.getPath());
        AtomicReference<Object> token = new AtomicReference<>();
        // The token request is asynchronous and both callbacks fill the same reference, so the
        // wait below ends on success or error alike.
        UserSessionManager.getInstance().requestToken("", "bob", "bob12345", new ResponseConsumer<TokenMsg>() {
            @Override
            public void onResponse(TokenMsg msg) {
                token.set(msg);
            }

            @Override
            public void onError(ErrorMsg error) {
                token.set(error);
            }
        });
        await(() -> token.get() != null);
    }

    @After
    public void stopHost() {
        System.clearProperty("camera.frame");
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds, draining the main looper each
     * round so posted replies run. It drains once more after the loop so work posted by the last
     * reply also runs. A timeout returns silently and leaves the following assertion to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the camera sees: a near face of the given skin colour, eyes open or shut. */
    private void show(int skin, boolean eyesOpen) throws Exception {
        // The picture is 200 by 200: a plain background, the face as a rectangle from (40,20) to
        // (160,180), and, when the eyes are open, two dark circles of radius 10 at (70,60) and
        // (130,60).
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 90, 130));
        Paint paint = new Paint();
        paint.setColor(skin);
        canvas.drawRect(40, 20, 160, 180, paint);
        if (eyesOpen) {
            paint.setColor(Color.rgb(25, 20, 20));
            canvas.drawCircle(70, 60, 10, paint);
            canvas.drawCircle(130, 60, 10, paint);
        }
        try (FileOutputStream out = new FileOutputStream(camera)) {
            // PNG at quality 100 is lossless, so the file holds exactly these colours.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The face in front of the camera blinks; the camera takes a frame every 100 ms. */
    private void blink(int skin) throws Exception {
        // Open, shut, open makes one blink over three frames. Each step writes the frame, sleeps
        // briefly, then advances the looper clock by 100 ms so one frame is taken per picture.
        for (boolean open : new boolean[]{true, false, true}) {
            show(skin, open);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Starts the flow as its callers do and opens the screen it navigates to. */
    private <A extends FragmentActivity> A open(int type, Class<A> screen) {
        // A plain activity acts as the caller. The flow records a start intent rather than a
        // running screen, so the intent is read back, checked against the expected class and used
        // to build the activity.
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FaceVerifyManager.getInstance().createFlow().setType(type).setCallback(new FaceVerifyManager.FaceVerifyCallback() {
            @Override
            public void onResult(@Nullable FaceMatchResult result) {
                flowResult.set(result);
            }

            @Override
            public void cancel() {
                flowResult.set("cancelled");
            }
        }).startVerify(caller);
        // getNextStartedActivity removes the intent it returns, so later reads see only newer
        // starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<A> started = Robolectric.buildActivity(screen, next).setup();
        controller = started;
        return started.get();
    }

    /**
     * Returns the first CommonDialog among the screen's fragments, or null while none is added;
     * tests use this as the signal that a dialog result has appeared.
     */
    private static CommonDialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) return (CommonDialog) f;
        }
        return null;
    }

    private static String dialogText(FragmentActivity activity) {
        CommonDialog d = dialog(activity);
        // Null when no dialog is present, so callers can compare the text without a separate
        // check.
        return d == null ? null : ((TextView) d.getDialog().findViewById(R.id.content)).getText().toString();
    }

    /** The user's face as the server stores it: uploaded and saved by the app's own requests. */
    private void storeFace(int skin) throws Exception {
        show(skin, true);
        AtomicReference<String> url = new AtomicReference<>(), saved = new AtomicReference<>();
        // Uploads the picture first, then saves the returned URL as the user's face; each request
        // waits for its reply because the next one needs its value.
        FaceMatchRequests.uploadUserImage(camera.getPath(), new ViewModelSubscriber<List<UpLoadResult>>() {
            @Override
            public void onDataResult(List<UpLoadResult> data) {
                url.set(data.get(0).fileUrl);
            }
        });
        await(() -> url.get() != null);
        FaceMatchRequests.saveFaceInfo(url.get(), 1, new ViewModelSubscriber<FaceMatchResult>() {
            @Override
            public void onDataResult(FaceMatchResult data) {
                saved.set(data.facePath);
            }
        });
        await(() -> saved.get() != null);
        // Sets the user's stored-face flag; enrolment tests clear it first and check it
        // afterwards.
        CoreUser.Companion.setUploadUserImg(true);
    }

    /** The first capture of an enrolment: a blink, then the save button, which goes once saved. */
    private void saveFirstCapture(FaceDetectActivity screen) throws Exception {
        blink(FACE_A);
        // The save button exists only after a usable capture, so the first wait ends when it
        // appears. After the click, the second wait needs both one stored result and the button
        // gone, which means the first capture is saved and the screen is ready for the second.
        await(() -> screen.findViewById(com.ixroro.business.core.R.id.core_login_face_save) != null);
        screen.findViewById(com.ixroro.business.core.R.id.core_login_face_save).performClick();
        await(() -> screen.viewModel.results.size() == 1 && screen.findViewById(com.ixroro.business.core.R.id.core_login_face_save) == null);
    }

    @Test
    public void enrolmentTakesTwoMatchingCapturesAndSavesTheFace() throws Exception {
        // Cleared first so the assertion at the end shows that enrolment itself set the flag.
        CoreUser.Companion.setUploadUserImg(false);
        FaceDetectActivity screen = open(FaceTypeCode.TYPE_COLLECT, FaceDetectActivity.class);

        saveFirstCapture(screen);
        // A second capture of the same face matches the first, so enrolment ends with the success
        // dialog.
        blink(FACE_A);
        await(() -> dialog(screen) != null);

        assertEquals("人脸图像采集成功", dialogText(screen));
        assertTrue(CoreUser.Companion.isUploadUserImg());
    }

    @Test
    public void enrolmentAfterLeavingTheAppShowsTheSuccessOnce() throws Exception {
        CoreUser.Companion.setUploadUserImg(false);
        FaceDetectActivity screen = open(FaceTypeCode.TYPE_COLLECT, FaceDetectActivity.class);
        saveFirstCapture(screen);

        // Sends the screen to the background and back between the two captures. Exactly one
        // success dialog must follow, so a flow that repeats its work on resume would fail the
        // count below.
        controller.pause().stop().start().resume();
        blink(FACE_A);
        await(() -> dialog(screen) != null);

        long dialogs = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CommonDialog).count();
        assertEquals(1, dialogs);
    }

    @Test
    public void verificationMatchesTheEmployeeAndReturnsTheResult() throws Exception {
        storeFace(FACE_A);
        FaceAuthActivity screen = open(FaceTypeCode.TYPE_AUTH, FaceAuthActivity.class);

        blink(FACE_A);
        // Success is reported through the callback rather than a dialog, so the wait watches
        // flowResult.
        await(() -> flowResult.get() != null);

        assertTrue(((FaceMatchResult) flowResult.get()).isSuccess());
        assertEquals("人脸对比通过", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void verificationRefusesAnotherFaceWithTheServersMessage() throws Exception {
        storeFace(FACE_A);
        FaceAuthActivity screen = open(FaceTypeCode.TYPE_AUTH, FaceAuthActivity.class);

        blink(FACE_B);
        await(() -> dialog(screen) != null);

        // A refused face leaves the screen open with a dialog and no callback, so flowResult stays
        // null. The toast begins with the server's message, while the dialog has its own fixed
        // wording.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("人脸比对未通过"));
        assertEquals("人脸对比未通过", dialogText(screen));
        assertNull(flowResult.get());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resetSavesTheNewCaptureOfTheSameFace() throws Exception {
        storeFace(FACE_A);
        FaceResetActivity screen = open(FaceTypeCode.TYPE_RESET, FaceResetActivity.class);

        blink(FACE_A);
        await(screen::isFinishing);

        assertEquals("人脸信息重置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetCapturesAgainAfterAFailedUpload() throws Exception {
        storeFace(FACE_A);
        FaceResetActivity screen = open(FaceTypeCode.TYPE_RESET, FaceResetActivity.class);
        // Stopping the server after the screen opens makes every upload fail. Each failure shows
        // one toast and the screen captures again, so two blinks give exactly two new toasts and
        // the screen stays open.
        host.server.stop();
        int before = ShadowToast.shownToastCount();

        blink(FACE_A);
        await(() -> ShadowToast.shownToastCount() > before);
        blink(FACE_A);
        await(() -> ShadowToast.shownToastCount() > before + 1);
        assertEquals(before + 2, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resetOffersRetryOrRecollectAfterTwoRefusedCaptures() throws Exception {
        storeFace(FACE_A);
        FaceResetActivity screen = open(FaceTypeCode.TYPE_RESET, FaceResetActivity.class);

        blink(FACE_B);
        // The first refusal only shows a toast; waiting for that exact text keeps the second blink
        // from overlapping the first capture.
        await(() -> "人脸对比未通过".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        blink(FACE_B);
        await(() -> dialog(screen) != null);

        assertTrue(dialogText(screen).startsWith("人脸比对未通过已达2次"));
        // After the second refusal the dialog offers the choice; its OK button starts the detect
        // screen to enrol again.
        dialog(screen).getDialog().findViewById(R.id.ok).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceDetectActivity.class.getName(), next.getComponent().getClassName());
    }
}
