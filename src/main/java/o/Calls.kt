/*
 * Turns an OkHttp callback-based call into a suspending one. The call is enqueued, and the
 * callback resumes the suspended coroutine with either the body bytes or an exception. Cancelling
 * the coroutine cancels the call.
 */
package o

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Enqueues the call and suspends until the whole response body has been read.
suspend fun Call.awaitBytes(): ByteArray = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine { cont ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body is read before the status is checked, so an error response's body
                    // is consumed too; a failure while reading is routed to the catch below.
                    val result = response.body?.bytes()
                    when {
                        !response.isSuccessful -> cont.resumeWithException(IOException("Invalid response ${response.code}"))
                        result == null -> cont.resumeWithException(IOException("No data"))
                        else -> cont.resume(result)
                    }
                } catch (e: Exception) {
                    cont.resumeWithException(e)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Once the coroutine is cancelled, the failure caused by cancelling the call is
                // not passed on.
                if (cont.isCancelled) {
                    return
                }

                cont.resumeWithException(e)

            }

        })

        cont.invokeOnCancellation {
            try {
                cancel()
            } catch (ex: Throwable) {
                // ignored
            }
        }
    }
}
