// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// The authorisation result of the online engine: authorised when it holds no error.
package online;

import result.AuthError;

public class OnlineEngine {
    private AuthError authError;

    public AuthError getAuthError() {
        return authError;
    }

    public boolean isSuccess() {
        return authError == null;
    }
}
