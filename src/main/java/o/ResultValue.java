package o;

/**
 * What a result listener is given.
 */
public class ResultValue {
}
