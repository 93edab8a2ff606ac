/*
 * Maps any GraphQL operation to the same fixed root cache key; the operation is only null-checked.
 */
package app;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.cache.normalized.CacheKey;
import kotlin.jvm.internal.Intrinsics;

public abstract class Query {
  public abstract CacheKey getAll();

  public abstract CacheKey getRoot();

  private static final CacheKey ROOT_QUERY = new CacheKey("QUERY_ROOT");

  public static final CacheKey of(Operation<?, ?, ?> operation) {
    return Companion.of(operation);
  }

  public static final class Companion {
    private Companion() {
    }

    public static CacheKey of(Operation<?, ?, ?> operation) {
      Intrinsics.checkNotNull(operation, "operation");
      // Every operation gets the shared ROOT_QUERY instance, whatever its type or variables.
      return Query.getRootQuery();
    }

    public Companion(byte marker) {
      this();
    }
  }

  public static final CacheKey getRootQuery() {
    return ROOT_QUERY;
  }

  /**
   * The one Companion instance, which callers reach as Query.Companion.
   */
  public static final Companion Companion = new Companion((byte) 0);
}
