/*
 * Converts whatever implements it into an Android Bundle.
 */
package app;

import android.os.Bundle;

public interface BundleSource<T> {
    Bundle toBundle();
}
