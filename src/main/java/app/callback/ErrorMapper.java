package app.callback;

import com.ixroro.business.network.httperror.ErrorMsg;

/**
 * Turns a classified error into the one the request receives.
 */
public interface ErrorMapper {
    ErrorMsg map(ErrorMsg error, Throwable throwable);
}
