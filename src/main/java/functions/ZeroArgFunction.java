package functions;

import kotlin.Function;

/**
 * Extends kotlin.Function with result R; invoke takes no arguments.
 */
public interface ZeroArgFunction<R> extends Function<R> {
    /**
     * Invokes the function.
     *
     * @return the result of the function
     */
    R invoke();
}
