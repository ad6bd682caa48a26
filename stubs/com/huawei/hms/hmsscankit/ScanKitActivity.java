// Stand-in for the HMS scan kit's scanning screen (com.huawei.hms:scan, not served). The camera is a
// stand-in: its frame is the image file <files dir>/scankit/frame.png. The QR code in it is decoded with
// ZXing and returned as an HmsScan under "SCAN_RESULT"; with no file or no code the result is cancelled.
// It must be declared in the manifest like any activity.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.ml.scan.HmsScan;

import java.io.File;

public class ScanKitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = decode(new File(getFilesDir(), "scankit/frame.png"));
        if (value == null) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(value)));
        finish();
    }

    private static String decode(File frame) {
        Bitmap bitmap = frame.exists() ? BitmapFactory.decodeFile(frame.getPath()) : null;
        if (bitmap == null) return null;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
