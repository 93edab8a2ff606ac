/*
 * Singleton function object whose invoke hands each MappedValue to identity and returns its
 * result.
 */
package o

/**
 * Returns its argument unchanged.
 */
public object IdentityFunction : (MappedValue) -> MappedValue {
    public override operator fun invoke(value: MappedValue): MappedValue {
        return identity(value)
    }
}
