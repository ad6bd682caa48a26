/*
 * Integer result codes for idle, busy and failed states, an ok status string, and a marker
 * annotation.
 */
package app.routes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResultCodes {

    public static final int CODE_IDLE = 0;
    public static final int CODE_BUSY = 1;
    public static final int CODE_FAILED = 2;

    public static final String STATUS_OK = "ok";

    /**
     * Source retention means the marker is gone from compiled classes and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultCode {
    }

}
