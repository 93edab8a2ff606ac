/*
 * Chain contract for Apollo interceptors: run a request asynchronously on an executor, report
 * through a callback, then dispose.
 */
package app;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.concurrent.Executor;

public interface InterceptorChain {
  void interceptAsync(ApolloInterceptor.InterceptorRequest request, Executor dispatcher, ApolloInterceptor.CallBack callBack);

  void dispose();
}
