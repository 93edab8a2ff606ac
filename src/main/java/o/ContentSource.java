/*
 * Contract for objects that supply their content as an untyped Object.
 */
package o;

public interface ContentSource {
	Object getContent();
}
