/*
 * Declares an empty interface whose only content is inheriting ApolloCall.values.
 */
package o;

import com.apollographql.apollo.ApolloCall;

public interface ApolloCallValues extends ApolloCall.values {

  }
