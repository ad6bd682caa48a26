package session;

import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;

import com.ixroro.business.application.CoreApplicationContext;

import app.login.LoginManager;

/**
 * Ends the local session: user data, login message, user info and cookies are removed and the
 * login status goes back to "not logged in".
 */
public class ClearSessionTask implements Runnable {
    public void execute() {
        run();
    }

    @Override
    public void run() {
        UserSessionManager.getInstance().clearUserInfo();
        SessionCleaner.clear(CoreApplicationContext.context);
        CoreUser.Companion.setLoginStatus(LoginManager.STATUS_LOGGED_OUT);
    }
}
