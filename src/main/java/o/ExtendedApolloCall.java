/*
 * Interface extending ApolloCall with the same type parameter and no added members.
 */
package o;

import com.apollographql.apollo.ApolloCall;

public interface ExtendedApolloCall<T> extends ApolloCall<T> {
}
