/*
 * Shared singleton handle: dispose does nothing, getParent returns null, and childCancelled
 * returns false.
 */
package app;

/**
 * A disposable handle that does nothing.
 */
public final class NoOpDisposableHandle implements ChildJobHandle {
  public static final NoOpDisposableHandle INSTANCE = new NoOpDisposableHandle();

  private NoOpDisposableHandle() {}

  @Override
  public void dispose() {}

  @Override
  public String toString() {
    return "NonDisposableHandle";
  }

  @Override public CoroutineJob getParent() {
    return null;
  }

  /**
   * Returns false for any cause, including null.
   */
  @Override public boolean childCancelled(Throwable cause) {
    return false;
  }
}
