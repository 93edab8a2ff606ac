package o;

/**
 * Marker of contracts.
 */
public interface BaseContract {
}
