/*
 * Empty class with no state or behaviour; instances differ only by identity.
 */
package o;

public class ColorToken {
}
