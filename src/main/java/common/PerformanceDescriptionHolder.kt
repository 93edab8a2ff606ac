/*
 * A single setter, so any implementing view can receive the label text.
 */
package common

/** A view that shows a performance description label (the "performanceDescription" binding). */
interface PerformanceDescriptionHolder {
    fun setPerformanceDescriptionLabel(label: String)
}
