package functions;

import kotlin.Function;

/**
 * Extends kotlin.Function with result R; invoke takes three arguments in order.
 */
public interface ThreeArgFunction<P1, P2, P3, R> extends Function<R> {
    /**
     * Invokes the function.
     *
     * @param p1 the first argument
     * @param p2 the second argument
     * @param p3 the third argument
     * @return the result of the function
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
