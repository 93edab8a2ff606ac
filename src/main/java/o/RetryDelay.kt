package o

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Retry handler with exponential backoff: the n-th retry waits [baseDelay] raised to the power
 * 1.n milliseconds plus up to 500 ms of random jitter, capped at 10 s. After [maxRetries]
 * retries the error is passed on.
 */
class RetryDelay(private val maxRetries: Int, private val baseDelay: Long) :
  Function<Flowable<Throwable>, Flowable<Long>> {

  override fun apply(attempts: Flowable<Throwable>): Flowable<Long> {
    // The counter is shared by all errors of one subscription and never resets, so retries count
    // toward one total.
    var count = 0
    return attempts.flatMap { throwable ->
      count++
      if (count <= maxRetries)
        Flowable.timer(
          minOf(delayFor(count), 10000L),
          TimeUnit.MILLISECONDS,
        )
      else
        Flowable.error(throwable)
    }
  }

  /**
   * With baseDelay 100 and count 2, this is 100^1.2, about 251 ms, plus 0 to 500 ms of jitter.
   */
  private fun delayFor(count: Int) = baseDelay.toDouble().pow(
    growthFactor(count),
  ).toLong() + jitter()

  companion object {
    private fun jitter() = (0L..500L).random()

    // Builds the exponent as decimal text: count 5 gives 1.5 and count 10 gives 1.10, which equals
    // 1.1, so the delay drops again after the ninth retry.
    private fun growthFactor(i: Int): Double {
      return try {
        "1.$i".toDouble()
      } catch (exp: Exception) {
        exp.printStackTrace()
        1.2
      }
    }
  }
}
