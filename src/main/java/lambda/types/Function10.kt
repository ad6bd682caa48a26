package lambda.types

/**
 * A function that takes 10 arguments.
 *
 * @param P1 type of parameter 1
 * @param P2 type of parameter 2
 * @param P3 type of parameter 3
 * @param P4 type of parameter 4
 * @param P5 type of parameter 5
 * @param P6 type of parameter 6
 * @param P7 type of parameter 7
 * @param P8 type of parameter 8
 * @param P9 type of parameter 9
 * @param P10 type of parameter 10
 * @param R return type of the function.
 */
public interface Function10<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(
        p1: P1,
        p2: P2,
        p3: P3,
        p4: P4,
        p5: P5,
        p6: P6,
        p7: P7,
        p8: P8,
        p9: P9,
        p10: P10
    ): R
}
