/*
 * Produces an Apollo interceptor that rebuilds each request with $values(false) and forwards it
 * down the chain, with the caller's executor and callback unchanged. The interceptor keeps no
 * state, so dispose has nothing to release. The factory reaches the private no-argument
 * constructor through the constructor that takes a byte.
 */
package internal;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.concurrent.Executor;

public final class RequestFlagInterceptorFactory implements InterceptorFactory {
    @Override // internal.InterceptorFactory
    public ApolloInterceptor createInterceptor() {
        return new RequestFlagInterceptor((byte) 0);
    }

    static final class RequestFlagInterceptor implements ApolloInterceptor {
        private RequestFlagInterceptor() {
        }

        RequestFlagInterceptor(byte b) {
            this();
        }

        @Override // com.apollographql.apollo.interceptor.ApolloInterceptor
        public void interceptAsync(ApolloInterceptor.InterceptorRequest request, InterceptorChain chain, Executor executor, ApolloInterceptor.CallBack callBack) {
            chain.proceedAsync(request.toBuilder().$values(false).build(), executor, callBack);
        }

        @Override // com.apollographql.apollo.interceptor.ApolloInterceptor
        public void dispose() {
        }
    }
}
