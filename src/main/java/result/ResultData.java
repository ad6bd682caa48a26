package result;

/**
 * The result data handed to a {@link app.callback.ContextCallback} together with its context.
 */
public class ResultData {
}
