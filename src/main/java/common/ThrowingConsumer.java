/*
 * Consumes one value, allowing accept to throw any checked exception.
 */
package common;

/*
 * Interface		- ThrowingConsumer
 */
public interface ThrowingConsumer<T> {
	void accept(T t) throws Exception;
}
