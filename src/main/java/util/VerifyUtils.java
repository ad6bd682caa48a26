package util;

import com.ixroro.business.widget.HxFormEditText;

import java.util.regex.Pattern;

/**
 * Format checks behind the form edit text's verify types and input filters.
 */
public class VerifyUtils {

    public static class IdCard {
        private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        private static final String CHECK_CODES = "10X98765432";

        /** An 18-character resident ID with its check character, or the old 15-digit form. */
        public static boolean isIdNumber(String id) {
            if (id == null) {
                return false;
            }
            if (id.matches("\\d{15}")) {
                return true;
            }
            if (!id.matches("\\d{17}[0-9Xx]")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
        }
    }

    public static boolean isPhone(String phone) {
        return phone != null && Pattern.matches("1[3-9]\\d{9}", phone);
    }

    /** A plate: province character, letter, then five (six for new energy) letters or digits. */
    public static boolean isLicense(String plate) {
        return plate != null && Pattern.matches("[\\u4e00-\\u9fa5][A-Z][A-HJ-NP-Z0-9]{5,6}", plate.toUpperCase());
    }

    /** 17 letters and digits, without I, O and Q. */
    public static boolean isVin(String vin) {
        return vin != null && Pattern.matches("[A-HJ-NPR-Z0-9]{17}", vin.toUpperCase());
    }

    /** 6 to 20 characters, no white space. */
    public static boolean isPassword(HxFormEditText editText) {
        return Pattern.matches("\\S{6,20}", editText.getRightText());
    }

    public static boolean isPositiveNumber(HxFormEditText editText) {
        try {
            return Double.parseDouble(editText.getRightText()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Anything but a letter, a digit or white space. */
    public static boolean isSpecialChar(char c) {
        return !Character.isLetterOrDigit(c) && !Character.isWhitespace(c);
    }
}
