/*
 * Returns the given activity unchanged, as a reusable function object.
 */
package o

import androidx.activity.ComponentActivity

object ActivityIdentity: (ComponentActivity) -> ComponentActivity {
  override fun invoke(activity: ComponentActivity): ComponentActivity = activity
}
