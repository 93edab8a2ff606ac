/*
 * Implemented by objects that hand out the shared core component on request.
 */
package common;

/**
 * Gives the core component to those it holds.
 */
public interface HasCoreComponent {
    CoreComponent provideCoreComponent();
}
