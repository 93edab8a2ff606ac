/*
 * Adds a fixed name to a BaseEntry and passes the directory flag to the superclass.
 */
package app;

public class NamedEntry extends BaseEntry {
  private final String name;

  public NamedEntry(boolean isDirectory, String name) {
    super(isDirectory);
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
