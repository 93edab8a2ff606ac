/*
 * A single method hands out a common.CoreComponent to whoever holds the provider.
 */
package shared;

import common.CoreComponent;

public interface CoreComponentProvider {
    CoreComponent provideCoreComponent();
}
