package o;

/**
 * Adds no members or overrides to BaseObservableField, and being final it cannot be extended.
 */
public final class onPropertyChanged extends BaseObservableField {}
