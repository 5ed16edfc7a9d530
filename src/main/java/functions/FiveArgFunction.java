package functions;

import kotlin.Function;

/**
 * Extends kotlin.Function with result R; invoke takes five arguments, p1 through p5.
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends Function<R> {
    /**
     * Invokes the function.
     *
     * @param p1 the first argument
     * @param p2 the second argument
     * @param p3 the third argument
     * @param p4 the fourth argument
     * @param p5 the fifth argument
     * @return the result of the function
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
