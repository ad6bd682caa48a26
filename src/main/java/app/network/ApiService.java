package app.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit API 服务接口，定义支持多种网络请求方法的功能。
 *
 * <p>接口中通过 {@link Call} 包装了每个网络请求操作，并支持对 Query 参数、Headers、URL 和请求体的灵活定义。</p>
 */
public interface ApiService {

    /**
     * 执行 POST 请求，请求体为原始 {@link RequestBody} 数据。
     *
     * @param url    请求的 URL。
     * @param body   请求的正文内容。
     * @param headers 请求的自定义头信息。
     * @return 网络请求的 {@link Call} 对象，包含服务端的响应结果。
     */
    @POST
    Call<String> postBody(@Url String url,
                          @Body RequestBody body,
                          @HeaderMap Map<String, String> headers);

    /**
     * 下载文件的 GET 请求，用于获取文件的二进制流内容。
     *
     * @param url 请求的 URL。
     * @return 响应数据对应的 {@link Call} 对象，包含文件的二进制流。
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 执行 POST 请求，参数以查询参数的方式传递。
     *
     * @param url     请求的 URL。
     * @param queries 请求的查询参数。
     * @param headers 请求的自定义头信息。
     * @return 网络请求的 {@link Call} 对象，封装服务端的响应。
     */
    @POST
    Call<String> postForm(@Url String url, @QueryMap Map<String, Object> queries, @HeaderMap Map<String, String> headers);

    /**
     * 执行 PUT 请求，参数以查询参数的方式传递，适用于资源更新。
     *
     * @param url     请求的 URL。
     * @param queries 请求的查询参数。
     * @param headers 请求的自定义头信息。
     * @return 网络请求的 {@link Call} 对象，包含服务端的响应。
     */
    @PUT
    Call<String> putForm(@Url String url, @QueryMap Map<String, Object> queries, @HeaderMap Map<String, String> headers);

    /**
     * 执行 GET 请求，用于获取服务端数据，将查询参数拼接到 URL 中。
     *
     * @param url     请求的 URL。
     * @param queries 请求的查询参数。
     * @param headers 请求的自定义头信息。
     * @return 响应数据对应的 {@link Call} 对象，包含服务端返回的字符串结果。
     */
    @GET
    Call<String> getForm(@Url String url, @QueryMap Map<String, Object> queries, @HeaderMap Map<String, String> headers);

    /**
     * 执行 DELETE 请求，用于删除服务端资源，将查询参数拼接到 URL 中。
     *
     * @param url     请求的 URL。
     * @param queries 请求的查询参数。
     * @param headers 请求的自定义头信息。
     * @return 网络请求的 {@link Call} 对象，返回服务端的响应结果。
     */
    @DELETE
    Call<String> deleteForm(@Url String url, @QueryMap Map<String, Object> queries, @HeaderMap Map<String, String> headers);
}
