/*
 * Checks upload progress for a multipart HttpParams holding two 10-byte image files. After
 * requestBody builds the parts, only the first part is written, and the listener must report a
 * total of 10 exactly once. requestBody runs before the parts are read from multipart.
 */
package com.ixroro.business.network.params;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Upload progress of a multi-file request counts each finished file once.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpParamsTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFirstOfTwoEqualFilesDoneReportsHalfTheTotal() throws Exception {
        HttpParams params = new HttpParams();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = folder.newFile(name);
            // Ten zero bytes per file give two equal parts, 20 bytes in all, so one finished file
            // is half the total.
            Files.write(file.toPath(), new byte[10]);
            params.put(name, file, HttpParams.TYPE_IMAGE);
        }
        List<Long> totals = new ArrayList<>();
        params.setProgressRequestListener(request -> totals.add(request.totalProgress));
        params.requestBody();

        // Takes whichever part the map yields first; both are the same size, so the expected 10
        // holds either way.
        RequestBody first = params.multipart.values().iterator().next();
        first.writeTo(new Buffer());
        // Runs listener calls posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // A second report, or a report of 20, fails the list comparison.
        assertEquals(List.of(10L), totals);
    }
}
