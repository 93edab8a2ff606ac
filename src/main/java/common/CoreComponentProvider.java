package common;

/**
 * The application's side of shared.CoreComponentProvider: it hands out the core component built
 * at startup.
 */
public interface CoreComponentProvider extends shared.CoreComponentProvider {
}
