package functions;

import kotlin.Function;

/**
 * Extends kotlin.Function with result R; invoke takes eight arguments in order from p1 to p8, each
 * with its own type.
 */
public interface  EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R> {
    /**
     * Invokes the function.
     *
     * @param p1 the first argument
     * @param p2 the second argument
     * @param p3 the third argument
     * @param p4 the fourth argument
     * @param p5 the fifth argument
     * @param p6 the sixth argument
     * @param p7 the seventh argument
     * @param p8 the eighth argument
     * @return the result of the function
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8);
}
