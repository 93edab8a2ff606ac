package o;

import androidx.databinding.BaseObservable;

/**
 * Adds no members or overrides to BaseObservable, and being final it cannot be extended.
 */
public final class onPropertyChanged extends BaseObservable {}
