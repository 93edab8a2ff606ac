package o;

/**
 * A part of key material.
 */
public class KeyContainer {
}
