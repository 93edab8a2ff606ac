/*
 * Passes a request down a list of ApolloInterceptor objects, one at a time. Each chain object
 * holds a copied list and the position of the interceptor it will call next.
 */
package o;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class component2 implements OnContextAvailableListener {
    private final List<ApolloInterceptor> interceptors;
    private final int index;

    public component2(List<ApolloInterceptor> list) {
        this(list, 0);
    }

    @Override
    public void valueOf() {
        // Calls Instrument() on every interceptor in the list, not only on those from the current
        // position onward.
        for (ApolloInterceptor apolloInterceptor : this.interceptors) {
            apolloInterceptor.Instrument();
        }
    }

    private component2(List<ApolloInterceptor> list, int i) {
        // An index equal to the list size is allowed here, and such a chain fails only when it is
        // asked to proceed.
        if (i > list.size()) {
            throw new IllegalArgumentException();
        }
        this.interceptors = new ArrayList(ComponentActivity$5.InstrumentAction(list, "interceptors == null"));
        this.index = i;
    }

    @Override
    public void Instrument(ApolloInterceptor.Instrument instrument, Executor executor, ApolloInterceptor.InstrumentAction instrumentAction) {
        if (this.index >= this.interceptors.size()) {
            throw new IllegalStateException();
        }
        // Hands the request to the current interceptor with a chain that starts at the next one.
        this.interceptors.get(this.index).Instrument(instrument, new component2(this.interceptors, this.index + 1), executor, instrumentAction);
    }
}
