/*
 * Converts JSON with the shared Gson from GsonHolder, so every call follows that instance's
 * settings. The one exception is the snake_case toJson variant. The TypeToken overloads keep
 * generic types such as maps and lists, and parseList is the same as the TypeToken overload of
 * fromJson.
 */
package app.core;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import json.GsonHolder;

/**
 * JSON conversions on the app's Gson instance.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GsonHolder.getInstance().gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // The TypeToken's Type is used instead of a Class, so element types of generic containers
        // are kept.
        return GsonHolder.getInstance().gson.fromJson(json, typeToken.getType());
    }

    public static <T> T parseList(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken);
    }

    public static String toJson(Object object) {
        return GsonHolder.getInstance().gson.toJson(object);
    }

    /**
     * With isToLowerCaseWithUnderScores, field names are written as lower_case_with_underscores.
     */
    public static String toJson(Object object, boolean isToLowerCaseWithUnderScores) {
        // With the flag set, a new Gson is built on every call, and its output does not carry any
        // settings configured on the shared instance.
        Gson gson = isToLowerCaseWithUnderScores
                ? new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                : GsonHolder.getInstance().gson;
        return gson.toJson(object);
    }

    public static HashMap<String, Object> jsonToMap(String json) {
        // The anonymous TypeToken subclass captures HashMap<String, Object>, so the result is that
        // map type.
        return fromJson(json, new TypeToken<HashMap<String, Object>>() {
        });
    }

    public static HashMap<String, String> parseMap(String json) {
        return fromJson(json, new TypeToken<HashMap<String, String>>() {
        });
    }
}
