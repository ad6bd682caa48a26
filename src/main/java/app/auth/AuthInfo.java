/*
 * Combines an online engine, an offline engine, an initialization-wide error and a work mode into
 * one authorization verdict and one error. The init error set through setAuthError takes
 * precedence: resolveAuthError returns it and isAuthorized reports false before looking at either
 * engine. Otherwise the work mode decides which engine counts. ONLINE and OFFLINE each defer to
 * one engine, while MIX is ready if either engine succeeds but reports a failure if either side
 * has an error. All results are computed from the fields at call time, so the setters must run
 * before the resolve and isAuthorized calls.
 */
package app.auth;

import com.baidu.tts.f.m_2;
import com.baidu.tts.f.n_2;

import offline.OfflineEngine;
import online.OnlineEngine;
import result.AuthError;

/**
 * 保存合成引擎初始化后的鉴权信息，用于判断走在线合成/离线合成以及各自的授权状态。
 *
 */
public class AuthInfo {

    /**
     * 在线引擎鉴权信息
     */
    public OnlineEngine onlineEngine;

    /**
     * 离线引擎鉴权信息
     */
    public OfflineEngine offlineEngine;

    /**
     * 初始化返回的总错误，可能为null
     */
    public AuthError authError;
    /**
     * 工作模式，控制不同的引擎判断。
     */
    public m_2 workMode;

    public AuthInfo() {

    }

    /**
     * 混合模式下联合错误处理
     *
     * @return 具体错误，在线离线都没有错误时返回初始化错误
     */
    public AuthError resolveMixError() {
        // Each getter falls back to the init error when its engine is null, so a missing engine
        // with an init error set counts as a failed side. For example, no online engine, an init
        // error present and a null offline error gives ONLINE_ENGINE_AUTH_FAILURE.
        AuthError onlineAuthError = getOnlineAuthError();
        AuthError offlineAuthError = getOfflineAuthError();

        AuthError error = null;
        // 在线离线都失败、仅离线失败、仅在线失败
        if(onlineAuthError != null && offlineAuthError != null) {
            error = errors.ErrorFactory.getInstance().createError(n_2.MIX_ENGINE_AUTH_FAILURE);
        } else if(onlineAuthError == null && offlineAuthError != null) {
            error = errors.ErrorFactory.getInstance().createError(n_2.OFFLINE_ENGINE_AUTH_FAILURE);
        } else if(onlineAuthError != null && offlineAuthError == null) {
            error = errors.ErrorFactory.getInstance().createError(n_2.ONLINE_ENGINE_AUTH_FAILURE);
        }

        // This is reached only when neither side has an error, so the result is the init error, or
        // null if that is also unset.
        if(error == null) {
            // 排除在线离线错误后，如果有初始化错误，则返回它
            error = authError;
        }
        return error;

    }

    /*
     * 获取当前模式下具体的错误
     *
     * @return 具体的错误，如果返回是null，那么代表成功
     */
    public AuthError resolveAuthError() {
        // Checking the field first lets a non-null init error win over any engine state. It also
        // means resolveMixError is reached here only with the field null, so its getters yield
        // null for a missing engine.
        if(authError != null) {
            // 如果authError 存在，那么肯定是有错误的。直接返回。
            return authError;
        }

        // This local shadows the field, which is known to be null at this point.
        AuthError authError = null;
        switch(workMode) {
            case ONLINE:
                authError = onlineEngine.getAuthError();
                break;
            case OFFLINE:
                authError = offlineEngine.getAuthError();
                break;
            case MIX:
                authError = resolveMixError();
                break;
            // Any other mode leaves the result null, which the method's contract reads as success.
            default:
                break;
        }
        return authError;

    }

    /**
     * 综合离线，在线判断
     *
     * @return 是否鉴权通过
     */
    public boolean isAuthorized() {
        // A failed initialization is never reported as authorized, whatever the engine state.
        if(authError != null) {// 初始化有错
            logging.LogUtil.log("AuthInfo", "cause=" + authError.getException().getMessage());
            return false;
        }
        if(workMode != null) {
            switch(workMode) {
                case ONLINE:
                    return isOnlineReady();
                case OFFLINE:
                    return isOfflineReady();
                case MIX:
                    return isMixReady();
                default:
                    return false;
            }
        }

        // A null work mode selects no engine, so authorization fails.
        return false;
    }

    /**
     * 离线引擎的错误码
     */
    public int getOfflineErrorCode() {
        return offlineEngine.getErrorCode();
    }

    /**
     * 离线引擎的错误消息
     */
    public String getOfflineErrorMessage() {
        return offlineEngine.getErrorMessage();
    }

    public OfflineEngine getOfflineEngine() {
        return offlineEngine;
    }

    /**
     * 离线引擎鉴权错误
     *
     * @return 离线鉴权错误信息，没有离线引擎时返回初始化错误
     */
    public AuthError getOfflineAuthError() {
        if(offlineEngine != null) {
            return offlineEngine.getAuthError();
        }
        return authError;
    }

    public OnlineEngine getOnlineEngine() {
        return onlineEngine;
    }

    /**
     * 在线引擎鉴权错误
     *
     * @return 在线鉴权错误信息，没有在线引擎时返回初始化错误
     */
    public AuthError getOnlineAuthError() {
        if(onlineEngine != null) {
            return onlineEngine.getAuthError();
        }
        return authError;
    }

    public m_2 getWorkMode() {
        return workMode;
    }

    public boolean isMixReady() {
        // Readiness needs only one engine, unlike resolveMixError, which reports a failure when
        // either side has an error.
        return isOnlineReady() || isOfflineReady();
    }

    public boolean isOfflineReady() {
        // A missing engine is treated as not ready rather than as an error.
        if(offlineEngine != null) {
            return offlineEngine.isSuccess();
        }
        return false;
    }

    public boolean isOnlineReady() {
        if(onlineEngine != null) {
            return onlineEngine.isSuccess();
        }
        return false;
    }

    public void setOfflineEngine(OfflineEngine offlineEngine) {
        this.offlineEngine = offlineEngine;
    }

    public void setOnlineEngine(OnlineEngine onlineEngine) {
        this.onlineEngine = onlineEngine;
    }

    public void setWorkMode(m_2 workMode) {
        this.workMode = workMode;
    }

    public void setAuthError(AuthError authError) {
        this.authError = authError;
    }

}
