/*
 * Static helpers for the workbench screens: adding the add tile to a module list, a shared
 * grayscale filter, reading asset text and loading icons from a URL or a drawable name. It also
 * has instance accessors for a value kept in default MMKV.
 */
package app.workbench;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.ixroro.business.apphome.R;
import com.ixroro.business.fragment.WorkbenchModule;
import com.ixroro.business.utils.glide.ImageUtil;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class WorkbenchUtils {
    /**
     * Created on the first getGrayFilter call and reused by later calls.
     */
    public static ColorMatrixColorFilter grayFilter;

    /**
     * Changes and returns the given list, appending one add entry only when no item already has
     * the add title that createAddModule also uses.
     */
    public static List<WorkbenchModule> ensureAddButton(List<WorkbenchModule> items) {
        boolean needAdd = true;
        for (WorkbenchModule item : items) {
            if ("添加".equals(item.title)) {
                needAdd = false;
            }
        }
        if (needAdd) items.add(new WorkbenchModule("添加", "work_icon_add", "", "1"));
        return items;
    }

    public static ColorMatrixColorFilter getGrayFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 makes the filter grayscale.
        colorMatrix.setSaturation(0);
        if (grayFilter == null) grayFilter = new ColorMatrixColorFilter(colorMatrix);
        return grayFilter;
    }

    /**
     * Lines are joined without separators, so a file with lines "a" and "b" gives "ab". Any open
     * or read failure returns an empty string, and the reader is closed in every case.
     */
    public static String readAssetText(Context context, String fileName) {
        StringBuilder Result = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line = "";
            while ((line = bf.readLine()) != null) {
                Result.append(line);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }
        return Result.toString();
    }

    public static void loadIcon(Context context, ImageView iconView, String icon) {
        // Any value starting with "http", https included, goes to ImageUtil along with the default
        // icon resource. Anything else is treated as a drawable name in the app package, and a
        // lookup result of 0 or an exception shows the default icon.
        if (icon.startsWith("http")) {
            ImageUtil.setImage(context, iconView, icon, R.drawable.work_icon_widget_default);
        } else {
            try {
                int resourceId = context.getResources().getIdentifier(icon, "drawable", context.getApplicationContext().getPackageName());
                iconView.setImageResource(resourceId != 0 ? resourceId : R.drawable.work_icon_widget_default);
            } catch (Exception e) {
                e.printStackTrace();
                iconView.setImageResource(R.drawable.work_icon_widget_default);
            }
        }
    }

    public String getAppKey() {

        // Returns an empty string when setAppKey has stored nothing.
        return MMKV.defaultMMKV().getString("WorkBenchAppKey", "");
    }

    public void setAppKey(String appKey) {
        MMKV.defaultMMKV().putString("WorkBenchAppKey", appKey);
    }
}
