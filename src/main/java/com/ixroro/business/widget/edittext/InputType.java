/*
 * Integer codes for the form input's entry modes. The IntDef lets lint restrict arguments to these
 * seven values, and InputTypeFactory turns each code into Android input type flags.
 */
package com.ixroro.business.widget.edittext;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InputType {
    public static final int DEFAULT = 0;

    public static final int TEXTPASSWORD = 1;

    public static final int NUMBER = 2;

    public static final int NUMBERSIGNED = 3;

    public static final int NUMBERDECIMAL = 4;

    public static final int PHONE = 5;

    public static final int NEGATIVENUMBER = 6;

    @IntDef({DEFAULT, TEXTPASSWORD, NUMBER, NUMBERSIGNED, NUMBERDECIMAL, PHONE, NEGATIVENUMBER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Input {
    }
}
