/*
 * Marker interface that adds nothing to BaseContract.
 */
package app;

public interface ExtendedContract extends BaseContract {
}
