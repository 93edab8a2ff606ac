/*
 * Declares one accessor, unwrap, returning an untyped underlying object.
 */
package o;

public interface InputContentInfoCompat$InputContentInfoCompatBaseImpl {
    Object unwrap();
}
