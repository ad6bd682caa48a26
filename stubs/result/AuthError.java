// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// An authorisation error and its cause.
package result;

public class AuthError {
    private final Throwable exception;

    public AuthError(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }
}
