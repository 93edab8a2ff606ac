package app;

import com.apollographql.apollo.api.Operation;

public abstract class Query {
  public abstract Result getAll();

  public abstract Result getRoot();

  private static final Result ROOT_QUERY = new Result("QUERY_ROOT");

  public static final Result of(Operation<?, ?, ?> operation) {
    return Companion.of(operation);
  }

  public static final class Companion {
    private Companion() {
    }

    public static Result of(Operation<?, ?, ?> operation) {
      NullChecks.checkNotNull(operation, "operation");
      return Query.getRootQuery();
    }

    public Companion(byte marker) {
      this();
    }
  }

  public static final Result getRootQuery() {
    return ROOT_QUERY;
  }

  public static final Companion Companion = new Companion((byte) 0);
}
