/*
 * Has one abstract method; T is the type of the value passed to call.
 */
package callback;

/**
 * 带一个结果的回调
 */
public interface ResultCallback<T> {
    void call(T t);
}
