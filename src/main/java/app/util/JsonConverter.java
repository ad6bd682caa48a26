package app.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

/**
 * JSON writing with the naming and field choices of the caller.
 */
public class JsonConverter {
    /**
     * @param isToLowerCaseWithUnderScores field names as lower_case_with_underscores
     * @param isSecurity                   only fields marked with {@code @Expose} are written
     */
    public static String toJson(Object object, boolean isToLowerCaseWithUnderScores, boolean isSecurity) {
        GsonBuilder builder = new GsonBuilder();
        if (isToLowerCaseWithUnderScores) {
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        }
        if (isSecurity) {
            builder.excludeFieldsWithoutExposeAnnotation();
        }
        return builder.create().toJson(object);
    }
}
