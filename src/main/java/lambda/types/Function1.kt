package lambda.types

/**
 * A function that takes 1 argument.
 *
 * @param P1 type of parameter 1
 * @param R return type of the function.
 */
public interface Function1<in P1, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    public operator fun invoke(p1: P1): R
}
