/*
 * Keeps Firebase traces in a map keyed by name: startTrace creates and stores one on TaskRunner,
 * and stopTrace later finds it, calls onXdkEvent and drops it.
 */
package app

import com.google.firebase.perf.metrics.Trace

object PerformanceTraceHandler : TraceHandler {


    internal val traces = HashMap<String, Trace>()
    private var trace: Trace?=null

    override fun startTrace(mapKeyTrace: String) {
        TaskRunner.execute {
            trace = PerformanceProvider.getInstance().newTrace(mapKeyTrace)
            trace?.apply {
                this.`HaptikSDK$c`()
                traces.put(mapKeyTrace, this)
            }
        }

    }

    override fun enablePerformanceCollection() {
        PerformanceProvider.getInstance().setPerformanceCollectionEnabled(true)
    }

    override fun stopTrace(mapKeyTrace: String) {
        TaskRunner.execute {
            // A key with no stored trace, such as one never started, makes this a no-op.
            traces[mapKeyTrace]?.apply {
                onXdkEvent()
                traces.remove(mapKeyTrace)
            }
        }
    }


}
