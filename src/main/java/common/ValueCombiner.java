/*
 * Takes an input and a result and returns a value of the input's type.
 */
package common;

public interface ValueCombiner<TInput, TResult> {
    TInput combine(TInput input, TResult result);
}
