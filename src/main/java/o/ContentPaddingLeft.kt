/*
 * Declares an empty public class; it has no members, state or body.
 */
package o

public class ContentPaddingLeft
