package lambda.types

/**
 * A function that takes 0 arguments.
 *
 * @param R the return type of the function.
 */
public interface Function0<out R> : Function<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
