/*
 * Returns the given content view unchanged as a function object.
 */
package o

object ViewPassthrough: (ContentView) -> ContentView {
  override fun invoke(view: ContentView): ContentView = view
}
