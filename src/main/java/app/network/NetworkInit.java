/*
 * Configures the shared HttpClient once at startup, along with the loading dialog, result
 * converters, params interceptor, error mapping, toast display and response hook. All builder
 * settings come before build because the client's constructor reads them only once. The handlers
 * and hooks set afterwards are read per request or per reply. The context passed to init must be
 * the Application itself, since it is cast to Application.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixroro.business.application.CoreConfig;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.httperror.NetErrorWrapper;
import com.ixroro.business.network.httperror.TokenError;
import com.ixroro.business.network.httperror.type.BusiError;
import com.ixroro.business.network.httperror.type.NetError;
import com.ixroro.business.network.params.ParamsWrapperImpl;
import com.ixroro.business.network.util.loading.HttpLoadingManager;

import com.ixroro.business.views.LoadingDialog;

import app.callback.ErrorMapper;
import app.callback.RequestHook;

import app.welvatra.AppConfig;
import app.welvatra.CookieSaver;
import app.welvatra.ToastUtil;
import app.network.response.BusinessResultConverter;
import app.network.response.ResultUnwrapConverter;
import app.network2.ResponseWrapper;
import app.request.ApiRequest;
import app.util3.ToastUtils;

import app.cache.CacheManager;

public class NetworkInit {
    public static boolean enabled = true;

    public static void init(Context context) {
        // GET sets the long read timeout used by getFormLongTimeout (15000 ms) and POST the one
        // every other request method uses (20000 ms). Connect is 2000 ms for both.
        HttpClient httpClient = new HttpClient.Builder(((Application) context))
                .setBaseUrl(AppConfig.baseUrl)
                .setDebug(CoreConfig.isDebug)
                .setConnectTimeout(2000, HttpClient.METHOD_ALL)
                .setReadTimeout(15000, HttpClient.METHOD_GET)
                .setReadTimeout(20000, HttpClient.METHOD_POST)
                .setRetryCount(0)
                .setCacheSize(100 * 1024 * 1024)
                .setMaxCacheCount(CoreConfig.version.hashCode())
                .build();

        HttpLoadingManager.setLoadingFactory(new HttpLoadingManager.LoadingDialogFactory() {
            @Override
            public Dialog createDialog(Activity act, String msg) {
                // An empty or null message uses the dialog's own default constructor.
                if (TextUtils.isEmpty(msg)) return new LoadingDialog(act);
                return new LoadingDialog(act, msg);
            }
        });

        // The business converter goes in at index 0 and unwrap is appended, so on each reply
        // unwrap is tried first and business only when unwrap yields nothing.
        httpClient.addResultHandlerFirst(new BusinessResultConverter());
        httpClient.addResultHandler(new ResultUnwrapConverter());

        httpClient.addParamsInterceptor(new ParamsWrapperImpl());

        httpClient.setErrorMapper(new ErrorMapper() {
            @Override
            public ErrorMsg map(ErrorMsg error, Throwable throwable) {
                // Only business errors are checked for a token error. Network errors are replaced
                // by a wrapper built from the original throwable, and any other error passes
                // through unchanged.
                if (error instanceof BusiError) {
                    if (TokenError.isTokenError(error)) {
                        return new TokenError(error);
                    }
                }
                if (error instanceof NetError) {
                    return new NetErrorWrapper(throwable);
                }

                return error;
            }
        });

        ToastUtil.setListener(new ToastUtil.ToastListener() {
            @Override
            public void display(@Nullable Activity activity, String str) {
                // The activity argument is ignored; the toast is shown through the app-wide
                // utility.
                ToastUtils.showToast(str);
            }
        });

        httpClient.setRequestHook(new RequestHook() {
            public ResponseWrapper response;

            @Override
            public void onError(ApiRequest apiRequest, ErrorMsg error, Throwable throwable) {

            }

            @Override
            public void onRequest(ApiRequest apiRequest) {

            }

            @Override
            public void onResponse(ApiRequest apiRequest, ResponseWrapper response) {
                // Only the latest response is kept on this hook, and cookies are saved from every
                // response; requests and errors are not acted on here.
                this.response = response;
                CookieSaver.saveCookie(response);
            }
        });
    }

    public static void initCacheManager(Context context) {
        // Uses the application context; any exception during setup is printed and swallowed, so
        // startup continues.
        try {
            CacheManager.getInstance().init(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Deprecated
    public static void handleError(ApiRequest apiRequest, ResponseWrapper response, ErrorMsg e, Throwable throwable) {
    }

}
