/*
 * Receives a call on each sectioned-list change and does nothing with it.
 */
package o

/**
 * Told of every change of a sectioned list (ObservableListAdapter); no file shows anything that
 * listens, so it keeps nothing.
 */
object ListChangeNotifier {
    @JvmStatic
    fun onListChanged() {
    }
}
