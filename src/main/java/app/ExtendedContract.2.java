package app;

/**
 * Declares no members, so implementers owe exactly what BaseContract requires.
 */
public interface ExtendedContract extends BaseContract {
}
