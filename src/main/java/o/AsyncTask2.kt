/*
 * Runs doInBackground inside a scope that execute builds, after calling onPreExecute directly,
 * then passes the result to onPostExecute through valueOf; publishProgress and cancel reuse that
 * scope.
 */
package o

import androidx.databinding.ObservableField

// Coroutine-backed task with AsyncTask-style callbacks.
abstract class AsyncTask2<Params, Progress, Result>() {

    /**
     * Set only by execute; calling publishProgress before execute throws because this lateinit is
     * still uninitialized.
     */
    lateinit var scope: ObservableByte
    val loading = ObservableField(true)

    fun cancel() {
        // Also catches the uninitialized-scope exception when cancel is called before execute.
        try {
            scope.values()
            loading.set(scope.`$values`())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun execute(params: Params) {
        onPreExecute(params)
        scope = `$values`(getBuildSdkInt.Instrument() + onItemRangeInserted.valueOf())
        loading.set(true)
        scope.Instrument {
            var result = doInBackground(params)
            valueOf(onItemRangeInserted.values()) {
                onPostExecute(result)
            }
        }
    }

    open fun onPreExecute(params: Params) {}

    abstract fun doInBackground(params: Params): Result
    open fun onProgressUpdate(progress: Progress) {}
    protected fun publishProgress(progress: Progress) {
        scope.Instrument {
            onProgressUpdate(progress)
        }
    }

    open fun onPostExecute(result: Result) {}
}
