/*
 * Declares one callback, receiveContent, that takes an InputConnectionCompat$1 and returns
 * nothing.
 */
package o;

public interface InputContentInfoCompat {
    void receiveContent(InputConnectionCompat$1 inputConnectionCompat$1);
}
