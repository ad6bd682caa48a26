/*
 * A RequestObservable that parses a response envelope and emits its payload. A body given at
 * construction is used first; otherwise the body CallWrapper stored on the request is read. Gson
 * parses the text as apiClass with JsonElement as its type argument, so apiClass must be a
 * BaseResult type that takes one type parameter.
 */
package app.network.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ixroro.business.network.entity.base.BaseResult;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.httperror.throwble.BusinessThrowable;

import java.lang.reflect.Type;

import app.request.ApiRequest;
import io.reactivex.Observer;
import net.rentarex.RequestObservable;

/**
 * Reads the response envelope (apiClass, e.g. BusinessResult): a success code emits the payload,
 * any other code a BusinessThrowable with the server's code and message.
 */
public class ResultParser<T> extends RequestObservable<T> {
    private static final Gson gson = new Gson();
    /**
     * When this is null, execute reads request.getResponseBody() instead.
     */
    public final String body;
    public final Class apiClass;

    public ResultParser(Class apiClass) {
        this(null, apiClass);
    }

    public ResultParser(String body, Class apiClass) {
        this.body = body;
        this.apiClass = apiClass;
    }

    @Override
    public String getPath() {
        return url;
    }

    @Override
    public Class getApiClass() {
        return apiClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(ApiRequest<T> request, Type responseType, Observer<? super T> observer) {
        try {
            String text = body != null ? body : request.getResponseBody();
            // A null or empty text gives a null envelope, and the resulting exception on getCode
            // reaches the observer through the catch as onError.
            BaseResult<JsonElement> envelope = gson.fromJson(text, TypeToken.getParameterized(apiClass, JsonElement.class).getType());
            if (!isSuccessCode(envelope.getCode())) {
                observer.onError(new BusinessThrowable(toCode(envelope.getCode()), envelope.getMessage()));
                return;
            }
            JsonElement data = envelope.getResult();
            // A missing or JSON-null payload emits nothing and only completes.
            if (data != null && !data.isJsonNull()) {
                // For a String responseType, a primitive gives its plain text (abc, not "abc") and
                // an object or array gives its JSON text. Any other responseType is decoded by
                // Gson.
                Object result = String.class.equals(responseType)
                        ? (data.isJsonPrimitive() ? data.getAsString() : data.toString())
                        : gson.fromJson(data, responseType);
                observer.onNext((T) result);
            }
            observer.onComplete();
        } catch (Exception e) {
            observer.onError(e);
        }
    }

    /**
     * A numeric code such as "1001" gives 1001. A code that cannot be parsed, such as "E1" or
     * null, falls back to ErrorMsg.ERROR_OTHERS.
     */
    private static int toCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            return ErrorMsg.ERROR_OTHERS;
        }
    }
}
