/*
 * Declares an empty public class with no constructor parameters, members or body.
 */
package o

public class CallbacksMessenger
