/*
 * Feeds a Retrofit response into the emitter created by createSafely. Transport failures pass
 * through ErrorMapper, and a null body becomes an error.
 */
package o

import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [Callback] which dispatches result/error to [ObservableEmitter]
 */
class ObservableCallback<T> internal constructor(private val observer: ObservableEmitter<T>) : Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        observer.onError(ErrorMapper.getInstance().map(t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (body != null) {
            observer.onNext(body)
        } else {
            observer.onError(ResponseErrors.toThrowable(response))
        }
        // This is reached after onError too; the emitter ignores it once terminated.
        observer.onComplete()
    }
}
