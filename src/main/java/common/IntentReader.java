package common;

import android.content.Intent;

/**
 * Defines a contract for reading intent data.
 */
public interface IntentReader {
  /**
   * Reports whether the intent carries a value this reader can read.
   */
  boolean hasValue(Intent intent);

  String readString(Intent intent);
}
