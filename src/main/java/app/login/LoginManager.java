/*
 * Drives the login flow as a java.util.Observable singleton: it reads and sets the login status
 * kept in CoreUser.Companion, opens the matching screen through CoreNavigator, and notifies
 * observers with LoginEvent objects. startLogin clears user data, picks face-required or
 * logged-out status and calls routeByStatus. fetchUserInfo refreshes the user and, on success,
 * calls onLoginSuccess, which finishes the login screens and delivers a success event. Observers
 * extend BaseObserver, which dispatches each event by name to the launch, cancel or user-failed
 * callback, and register must run before a success event for the main screen to open.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.LoginUserInfo;
import com.ixroro.business.usercontrol.ui.loginui.CheckSMSActivity;
import com.ixroro.business.usercontrol.ui.loginui.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

import app.activity.ActivityStack;
import app.core.Logger;
import app.request.ResponseConsumer;
import routing.RouteTable;

public class LoginManager extends Observable {

    public static final String reLoginRoute = "route_reLogin";

    public static LoginManager instance;

    public static String loginTag = "loginAct";

    //路由地址
    public String route = mainRoute;

    public static String mainRoute = "/App/MainActivity";

    /**
     * Login status values stored through CoreUser.Companion and switched on by routeByStatus.
     */
    public static final int STATUS_LOGGED_OUT = 0;
    public static final int STATUS_FACE_REQUIRED = 2;
    public static final int STATUS_LOGGING_IN = 3;
    public static final int STATUS_LOGIN_SCREEN = 4;
    public static final int STATUS_LOGGED_IN = 10;
    public static final int STATUS_UNKNOWN = -1;

    public static final String EVENT_SUCCESS = "success";
    public static final String EVENT_USER_FAILED = "getUserFailed";
    public static final String EVENT_CANCEL = "cancel";

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }

        return instance;
    }

    public LaunchObserver launchObserver;

    /**
     * setChanged must come first, because Observable.notifyObservers delivers nothing unless the
     * changed flag is set; the Context is wrapped in a WeakReference so the event does not keep it
     * alive.
     */
    private void notifySuccess(Context context) {
        setChanged();
        notifyObservers(new LoginEvent(new WeakReference<>(context), EVENT_SUCCESS));
    }

    /**
     * Replaces the launch observer of an earlier call, so one login success opens the main screen
     * once.
     */
    public void register() {
        unregisterLaunchObserver();
        //收到LaunchObserver的广播就跳转
        route = mainRoute;
        Logger.traceDetail(loginTag, "CoreUser.Companion.getLoginStatus() " + CoreUser.Companion.getLoginStatus());
        // Starts the main screen with FLAG_ACTIVITY_NEW_TASK, which Android needs when the Context
        // is not an Activity. It does so only when ActivityStack holds no instance of the class
        // routed at mainRoute, so repeated success events open no second copy.
        launchObserver = new LaunchObserver() {
            @Override
            public void onLaunch(@Nullable Context context) {
                Class clazz = RouteTable.getRouteClass(mainRoute);
                if (!ActivityStack.getInstance().containsActivity(clazz)) {
                    Intent mainIntent = new Intent();
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainIntent.setClassName(context, "com.ixroro.business.activity.MainActivity");
                    context.startActivity(mainIntent);
                }
            }
        };

        // The launch tag keeps BaseObserver.update from removing this observer after it fires.
        launchObserver.setTag(BaseObserver.TAG_LAUNCH);
        getInstance().addLaunchObserver(launchObserver);
    }


    /**
     * 注销登录管理
     */
    public void unregisterLaunchObserver() {
        // Does nothing when no launch observer is registered, so it can be called repeatedly.
        if (launchObserver != null) {
            getInstance().deleteObserver(launchObserver);
            launchObserver = null;
        }
    }

    /**
     * 根据用户登录状态路由到登录页或者完成登录
     */
    public LoginManager routeByStatus(Context context) {
        Logger.traceDetail(loginTag, "CoreUser.Companion.getLoginStatus() " + CoreUser.Companion.getLoginStatus());
        // Example: status 10 completes login, 0 and 4 open the login screen, 2 opens it with
        // faceAccount "true", and 3, -1 or any other value does nothing.
        switch (CoreUser.Companion.getLoginStatus()) {
            case STATUS_LOGGED_IN:
                onLoginSuccess(context);
                break;
            case STATUS_LOGGED_OUT:
                CoreNavigator.openLogin(context);
                break;
            case STATUS_FACE_REQUIRED:
                CoreNavigator.openLoginWithFlag(context, "true");
                break;
            case STATUS_LOGIN_SCREEN:
                CoreNavigator.openLogin(context);
                break;
            case STATUS_LOGGING_IN:
            case STATUS_UNKNOWN:
            default:
                break;
        }
        return this;
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess(Context context) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The zero delay defers the success notification until after the current message,
        // so it comes after the finishes and the EventBus post below.
        new Handler().postDelayed(() -> notifySuccess(context), 0);
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
        ActivityStack.getInstance().finishActivity(CheckSMSActivity.class);
        EventBus.getDefault().post(new EventModel("changeCompanyAction"));
    }

    /**
     * 获取用户信息
     */
    public LoginManager fetchUserInfo(final Activity context) {
        // Status 4 is set before the request; success moves it to 10 and completes login, while an
        // error leaves it at 4 and notifies EVENT_USER_FAILED without a Context.
        CoreUser.Companion.setLoginStatus(STATUS_LOGIN_SCREEN);
        UserSessionManager.getInstance().refreshUserInfo(new ResponseConsumer<LoginUserInfo>() {

            @Override
            public void onResponse(LoginUserInfo response) {
                CoreUser.Companion.setLoginStatus(STATUS_LOGGED_IN);
                Logger.traceDetail(loginTag, "CoreUser.Companion.getLoginStatus() " + CoreUser.Companion.getLoginStatus());
                onLoginSuccess(context);
            }

            @Override
            public void onError(ErrorMsg msg) {
                super.onError(msg);
                setChanged();
                notifyObservers(new LoginEvent(EVENT_USER_FAILED));
            }
        });
        return this;
    }

    /**
     * 开始登录
     */
    public LoginManager startLogin(Context context, String route) {
        // A null or empty route falls back to reLoginRoute.
        this.route = TextUtils.isEmpty(route) ? reLoginRoute : route;
        CoreUser.Companion session = CoreUser.Companion;
        session.clearUserData();
        Logger.traceLog(loginTag, "getNeedFaceLogin=" + CoreUser.Companion.getNeedFaceLogin() + "isUploadUserImg=" + CoreUser.Companion.isUploadUserImg());
        // Face login is chosen only when both flags are true after clearUserData; routing then
        // uses the application context, not the caller's.
        if (session.getNeedFaceLogin() && session.isUploadUserImg()) {
            Logger.traceLog(loginTag, "toFaceDetect");
            CoreUser.Companion.setLoginStatus(STATUS_FACE_REQUIRED);
        } else {
            Logger.traceLog(loginTag, "toLogin");
            CoreUser.Companion.setLoginStatus(STATUS_LOGGED_OUT);
        }

        routeByStatus(CoreApplicationContext.context);
        return this;
    }

    public String getRoute() {
        return route;
    }

    public LoginManager setRoute(String route) {
        this.route = route;
        return this;
    }

    /**
     * data holds a WeakReference to a Context for success events and stays null for events made
     * with the name-only constructor.
     */
    public static class LoginEvent {
        public Object data;
        public String name;

        public LoginEvent(Object data, String name) {
            this.data = data;
            this.name = name;
        }

        public LoginEvent(String name) {
            this.name = name;
        }
    }

    /**
     * 取消登录
     *
     */
    public void cancelLogin() {
        CoreUser.Companion session = CoreUser.Companion;
        // An already logged-in user keeps status 10 and no cancel event is sent; route returns to
        // mainRoute in both cases.
        if (session.getLoginStatus() != STATUS_LOGGED_IN) {
            session.setLoginStatus(STATUS_LOGGED_OUT);
            setChanged();
            notifyObservers(new LoginEvent(EVENT_CANCEL));
        }
        route = mainRoute;
    }

    public LoginManager addCancelObserver(CancelObserver observer) {
        addObserver(observer);
        return this;
    }

    public LoginManager addLaunchObserver(LaunchObserver observer) {
        addObserver(observer);
        return this;
    }

    /**
     * Lets callers outside the class set the protected changed flag, so that their next
     * notifyObservers call is delivered.
     */
    public static void markChanged(LoginManager instance) {
        instance.setChanged();
    }

    public LoginManager addUserFailedObserver(UserFailedObserver observer) {
        addObserver(observer);
        return this;
    }

    public static class BaseObserver implements Observer {

        public String tag = "default";

        public static final String TAG_LAUNCH = "launch";
        public static final String TAG_CHAT = "chat";

        @Override
        public void update(Observable observable, Object generalData) {
            // Observers with any tag other than launch or chat remove themselves on their first
            // event, so cancel and user-failed observers fire once. Observable notifies from a
            // copy of its observer list, so removal here does not disturb the current delivery.
            if (!tag.equals(TAG_LAUNCH) && !tag.equals(TAG_CHAT)) {//通用的聊天也不注销监听器
                LoginManager.getInstance().deleteObserver(this);
            }

            LoginEvent loginEvent = (LoginEvent) generalData;

            // Appending an empty string turns a null name into "null", which matches no case
            // instead of throwing in the switch.
            String name = loginEvent.name + "";
            Logger.errorTrace(LoginManager.loginTag, "observable  " + observable + " " + name);
            switch (name) {
                case EVENT_SUCCESS:
                    if (this instanceof LaunchObserver) {
                        // The WeakReference may already be cleared, so onLaunch can receive null.
                        Context context = ((WeakReference<Context>) loginEvent.data).get();
                        ((LaunchObserver) this).onLaunch(context);
                    }
                    break;
                case EVENT_CANCEL:
                    if (this instanceof CancelObserver) {
                        ((CancelObserver) this).onCancel();
                    }
                    break;
                case EVENT_USER_FAILED:
                    if (this instanceof UserFailedObserver) {
                        ((UserFailedObserver) this).onUserFailed();
                    }
                    break;
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }

    public abstract static class CancelObserver extends BaseObserver {

        public abstract void onCancel();
    }

    public abstract static class LaunchObserver extends BaseObserver {

        public abstract void onLaunch(@Nullable Context con);

    }

    public abstract static class UserFailedObserver extends BaseObserver {

        public abstract void onUserFailed();

    }
}
