/*
 * Consumer that ignores the value it receives and calls resetSolverVariable.$values with the
 * listener given at construction.
 */
package o;

import com.alralin.commons.ResponseListener;
import io.reactivex.functions.Consumer;

public final class isChainHead implements Consumer
{
    public final ResponseListener listener;
    
    public isChainHead(final ResponseListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void accept(final Object o) {
        resetSolverVariable.$values(this.listener);
    }
}
