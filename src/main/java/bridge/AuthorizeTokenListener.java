/*
 * Outcome of JsBridge.verifyAuthorizeToken: success, or failure with a message.
 */
package bridge;

public interface AuthorizeTokenListener {
    void onVerifySuccess();

    void onVerifyFail(String message);
}
