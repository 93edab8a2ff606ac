/*
 * A single-method contract for opening a link given as a string.
 */
package o

/**
 * The home feature's link opener, which LiveVideoController hands the picked link to.
 */
interface SecondaryFeature {
    fun open(url: String)
}
