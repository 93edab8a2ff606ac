/*
 * Holds one shared zero-length Continuation array for reuse wherever an empty array fits.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyArrays
{
    public static final Continuation<Unit>[] EMPTY;
    
    static {
        EMPTY = new Continuation[0];
    }
}
