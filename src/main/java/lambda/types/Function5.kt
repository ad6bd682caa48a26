package lambda.types

/**
 * A function that takes 5 arguments.
 *
 * @param P1 type of parameter 1
 * @param P2 type of parameter 2
 * @param P3 type of parameter 3
 * @param P4 type of parameter 4
 * @param P5 type of parameter 5
 * @param R return type of the function.
 */
public interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
