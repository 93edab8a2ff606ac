/*
 * Implemented by the live entry, which forwards show to JavaScript and logs finishLoading.
 */
package o

/**
 * The screen side of the "watch live" entry: LiveVideoController shows the entry through it when
 * the live query gives a link, text and icon, and ends its loading state either way.
 */
interface LiveVideoNotifier {
    fun show(url: String, text: String, icon: String)

    fun finishLoading()
}
