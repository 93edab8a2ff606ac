/*
 * Passes the given activity straight through, returning the same instance.
 */
package o

import androidx.activity.ComponentActivity

object ActivityPassthrough: (ComponentActivity) -> ComponentActivity {
  override fun invoke(activity: ComponentActivity): ComponentActivity = activity
}
