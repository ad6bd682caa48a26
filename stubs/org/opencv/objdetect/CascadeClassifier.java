// Stand-in for OpenCV's cascade classifier (org.opencv.objdetect.CascadeClassifier; native, with trained
// Haar cascades). It reads no cascade: the name picks one of two simple pixel rules.
// - A face cascade finds one face: the box around the skin-coloured pixels of the image, when they
//   are at least 2% of the image and fill at least a third of that box.
// - An eye cascade (a name with "eye") looks at the upper half of a face image and finds an eye in
//   each of its left and right halves that holds dark pixels (luma below 60), at least 0.5% of it;
//   closed eyes show skin there and are not found.
package org.opencv.objdetect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.List;

public class CascadeClassifier {
    private final boolean eyes;

    public CascadeClassifier(String cascadeName) {
        eyes = cascadeName.contains("eye");
    }

    public void detectMultiScale(Bitmap image, List<Rect> objects) {
        objects.clear();
        int w = image.getWidth(), h = image.getHeight();
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        if (eyes) {
            addBox(px, w, new Rect(0, 0, w / 2, h / 2), false, 0.005f, 0f, objects);
            addBox(px, w, new Rect(w / 2, 0, w, h / 2), false, 0.005f, 0f, objects);
        } else {
            addBox(px, w, new Rect(0, 0, w, h), true, 0.02f, 1f / 3, objects);
        }
    }

    /** Adds the box around the matching pixels of area when there are enough and they fill it enough. */
    private static void addBox(int[] px, int stride, Rect area, boolean skin, float minShare, float minFill,
                               List<Rect> out) {
        Rect box = null;
        int count = 0;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                int c = px[y * stride + x];
                if (skin ? isSkin(c) : isDark(c)) {
                    count++;
                    if (box == null) box = new Rect(x, y, x + 1, y + 1);
                    else box.union(x, y, x + 1, y + 1);
                }
            }
        }
        if (box == null || count < minShare * area.width() * area.height()) return;
        if (count < minFill * box.width() * box.height()) return;
        out.add(box);
    }

    private static boolean isSkin(int c) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        return r > 95 && g > 40 && b > 20 && r > g + 15 && r > b && Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 15;
    }

    private static boolean isDark(int c) {
        return 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c) < 60;
    }
}
