/*
 * Holds a MenuItemCompat together with a SafeAreaViewMode and a set of SafeAreaViewEdges, all set
 * in the constructor. getEdges returns the stored set itself, so changes made through it are
 * shared with every other holder of that set.
 */
package o;

import com.th3rdwave.safeareacontext.SafeAreaViewEdges;
import com.th3rdwave.safeareacontext.SafeAreaViewMode;

import java.util.EnumSet;

public class MenuKt {
  private MenuItemCompat item;
  private SafeAreaViewMode mode;
  private EnumSet<SafeAreaViewEdges> edges;

  public MenuKt(MenuItemCompat item, SafeAreaViewMode mode, EnumSet<SafeAreaViewEdges> edges) {
    this.item = item;
    this.mode = mode;
    this.edges = edges;
  }

  public MenuItemCompat getItem() {
    return this.item;
  }

  public SafeAreaViewMode getMode() {
    return this.mode;
  }

  public EnumSet<SafeAreaViewEdges> getEdges() {
    return this.edges;
  }
}
