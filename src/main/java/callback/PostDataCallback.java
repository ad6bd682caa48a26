package callback;

/**
 * A screen that posts its result under a tag and closes.
 */
public interface PostDataCallback<T> {

    void postDataAndBack(String what, T data);
}
