package app;

/**
 * What a context handler is given.
 */
public class HandlerInput {
}
