/*
 * KeySpec that exposes its KeyParameters field through getLoaders.
 */
package app;

import java.security.spec.KeySpec;

public class ParameterKeySpec implements KeySpec {
    private KeyParameters loaders;

    public KeyParameters getLoaders() {
        return this.loaders;
    }
}
