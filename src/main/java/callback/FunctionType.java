/*
 * Has one abstract method, so a lambda can implement it.
 */
package callback;

/**
 * 无参数的回调
 */
public interface FunctionType {
    void call();
}
