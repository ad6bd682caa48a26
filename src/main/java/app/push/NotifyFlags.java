/*
 * Groups three int notification modes, 0 to 2, under NotifyMode, an annotation kept only in
 * source.
 */
package app.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotifyFlags {

    @Retention(RetentionPolicy.SOURCE)
    public @interface NotifyMode {
        int MODE_FIRST = 0;
        int MODE_SECOND = 1;
        int MODE_THIRD = 2;
    }

}
