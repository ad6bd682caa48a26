package app.welvatra;

import android.text.TextUtils;

import com.ixroro.business.usercontrol.model.CoreUser;

/**
 * Whether the stored access token has outlived its lifetime (token_exp seconds from the time it
 * was stored).
 */
public class TokenExpiry {
    public interface RefreshListener {
        void onRefresh(String token);
    }

    public static boolean isExpired() {
        long lifetime = CoreUser.Companion.getExpiresIn();
        if (TextUtils.isEmpty(CoreUser.Companion.getToken()) || lifetime <= 0) return false;
        return System.currentTimeMillis() >= CoreUser.Companion.getLoginTime() + lifetime * 1000L;
    }
}
