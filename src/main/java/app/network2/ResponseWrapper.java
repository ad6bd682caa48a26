/*
 * Thin wrapper around a Retrofit Response that passes each accessor straight through to it. For a
 * non-2xx response the body is null and the error body holds the payload. The wrapped response
 * must not be null, or every getter throws.
 */
package app.network2;

import androidx.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class ResponseWrapper<T> {

    public Response<T> response;

    public ResponseWrapper(Response<T> response) {
        this.response = response;
    }

    @Nullable
    public T getBody() {
        return response.body();
    }

    public int getCode() {
        return response.code();
    }

    @Nullable
    public ResponseBody getErrorBody() {
        return response.errorBody();
    }

    public Response<T> getResponse() {
        return response;
    }

    public Headers getHeaders() {
        return response.headers();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public String getMessage() {
        return response.message();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
