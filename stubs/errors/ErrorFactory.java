// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// Makes the error of a code.
package errors;

import com.baidu.tts.f.n_2;

import result.AuthError;

public class ErrorFactory {
    private static final ErrorFactory instance = new ErrorFactory();

    public static ErrorFactory getInstance() {
        return instance;
    }

    public AuthError createError(n_2 code) {
        return new AuthError(new IllegalStateException(code.name()));
    }
}
