/*
 * Base supplying optional names and a description; every default returns null.
 */
package common;

abstract class NameProvider<T> {
    String getPrimaryName() {
        return null;
    }

    String getSecondaryName() {
        return null;
    }

    String getDescription() {
        return null;
    }
}
