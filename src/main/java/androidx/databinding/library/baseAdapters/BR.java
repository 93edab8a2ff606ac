/*
 * Holds only the shared _all id, as a compile-time constant.
 */
package androidx.databinding.library.baseAdapters;

/**
 * The base adapters library's variable ids. The data binding compiler writes this class into each app
 * that uses the library; here it is written by hand. _all (0) stands for every property of an
 * observable at once.
 */
public class BR {
    public static final int _all = 0;
}
