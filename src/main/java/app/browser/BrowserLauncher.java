/*
 * Opens a URL in a browser by walking the installed packages and sending an explicit VIEW intent
 * to the first one that BrowserEnum.parse recognises, meaning any result other than UNKNOWN. When
 * no installed package is recognised, it sends an implicit VIEW intent and the system picks the
 * handler.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.ixroro.conf.version.BrowserEnum;

import java.util.List;

/**
 * 调用系统浏览器
 */
public class BrowserLauncher {

    public static void openInBrowser(Context context, String url) {
        // 优先使用指定浏览器
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(1);
        for (PackageInfo packageInfo : packageInfoList) {
            String packname = packageInfo.packageName;
            BrowserEnum browser = BrowserEnum.parse(packname);
            if (browser == BrowserEnum.UNKNOWN) {
                continue;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            intent.setPackage(packname);
            context.startActivity(intent);
            // Returning after the first match means only one browser is launched and the fallback
            // below is skipped.
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ContextCompat.startActivity(context, intent, null);
    }
}
