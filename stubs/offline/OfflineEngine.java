// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// The authorisation result of the offline engine: authorised when it holds no error.
package offline;

import result.AuthError;

public class OfflineEngine {
    private AuthError authError;

    public AuthError getAuthError() {
        return authError;
    }

    public boolean isSuccess() {
        return authError == null;
    }

    public int getErrorCode() {
        return authError == null ? 0 : -1;
    }

    public String getErrorMessage() {
        return authError == null ? null : authError.getException().getMessage();
    }
}
