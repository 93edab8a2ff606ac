/*
 * Lookup contract for dependencies keyed by Class or QualifiedKey, returning an instance, a set, a
 * ValueProvider or a LazyValue; getSetProvider is declared only for QualifiedKey keys.
 */
package o;

import java.util.Set;

public interface DependencyContainer {
    <T> T get(QualifiedKey<T> key);

    <T> T get(Class<T> cls);

    <T> Set<T> getSet(QualifiedKey<T> key);

    <T> Set<T> getSet(Class<T> cls);

    <T> ValueProvider<T> getProvider(QualifiedKey<T> key);

    <T> LazyValue<T> getLazy(Class<T> cls);

    <T> ValueProvider<Set<T>> getSetProvider(QualifiedKey<T> key);

    <T> LazyValue<T> getLazy(QualifiedKey<T> key);

    <T> ValueProvider<T> getProvider(Class<T> cls);
}
