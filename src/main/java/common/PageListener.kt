/*
 * Nests the callback through which a pager reports the index of the page it now shows.
 */
package common

/** Listeners of a pager's pages. */
interface PageListener {
    /** Told which page the pager shows. */
    interface PageHandler {
        fun onPageSelected(position: Int)
    }
}
