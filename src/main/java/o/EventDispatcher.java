/*
 * Delivers an event, identified by name, together with a Bundle of data.
 */
package o;

import android.os.Bundle;

public interface EventDispatcher {
  void dispatch(String name, Bundle bundle);
}
