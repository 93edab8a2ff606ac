/*
 * Contract for anything that can supply a set of string keys.
 */
package o;

import java.util.Set;

public interface KeySetProvider {
    Set<String> getKeys();
}
