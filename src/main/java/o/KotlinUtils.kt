/*
 * Collects small extension helpers that share no state. Blocks can be pushed onto the RxJava io
 * scheduler, and trackEvent uses this so that tracking happens off the caller's thread.
 * Serializable values are converted leniently with a fallback default. Retrofit calls become
 * Observables through ObservableCallback, and string lists are copied into React Native arrays.
 */
package o

import android.content.Context
import android.content.Intent
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import common.BuildFlags
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray
import retrofit2.Call
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes at once on the io scheduler; any exception the block throws goes to ErrorLogger.
 */
fun runBlockForResult(block: () -> Unit): Disposable {
    return Observable.fromCallable<Any> {
        block()
    }.subscribeOn(Schedulers.io())
        .subscribe(NextConsumer(), ErrorLogger)
}

/**
 * No error consumer is given and no Disposable is returned, so the caller can neither cancel the
 * work nor see failures.
 */
fun runBlockAsync(block: () -> Unit) {
    Observable.fromCallable {
        block()
    }.subscribeOn(Schedulers.io())
        .subscribe()
}

fun MatchStatus.isNotUpcoming(): Boolean {
    return !arrayOf(MatchStatus.NOT_STARTED, MatchStatus.UP_COMING).contains(this)
}

/**
 * Numbers are truncated, so 3.9 gives 3. The string "12" parses to 12, but "12.5", null and other
 * types give defaultValue.
 */
fun Serializable?.toIntOrDefault(defaultValue: Int): Int {
    return when (this) {
        is Number -> this.toInt()
        is String -> try {
            Integer.parseInt(this)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            defaultValue
        }
        else -> defaultValue
    }
}

/**
 * Follows the same rules as toIntOrDefault, except that defaultValue may itself be null.
 */
fun Serializable?.toLongOrDefault(defaultValue: Long?): Long? {
    return when (this) {
        is Number -> this.toLong()
        is String -> try {
            this.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            defaultValue
        }
        else -> defaultValue
    }
}

/**
 * A Number such as 5 is not converted and yields defaultValue.
 */
fun Serializable?.toStringOrDefault(defaultValue: String?): String? {
    return when (this) {
        is String -> this
        else -> defaultValue
    }
}

/**
 * Replaces the first word with cityName, or with its initial when cityName is blank, so "Alpha
 * Beta" gives "A Beta". A single word comes back unchanged. A leading space leaves an empty first
 * token, which makes substring throw, and the original string is returned.
 */
fun String?.firstWordsWithInitial(cityName: String?): String {
    if (this == null) {
        return ""
    }

    return try {
        val splits = this.split(" ")
        splits.run {
            var name = this@firstWordsWithInitial
            if (size > 1) {
                name = (if (cityName.isNullOrBlank()) {
                    "${splits[0].substring(0, 1)} "
                } else {
                    "$cityName "
                }) + ""
                for (i in 1 until size) {
                    name = "$name${this[i]} "
                }
            }
            name.trim()
        }
    } catch (e: Exception) {
        this
    }
}

/**
 * Builds and sends the event on the io scheduler, so this returns before tracking happens.
 */
fun AnalyticsFeature.trackEvent(
    eventName: String,
    properties: Map<String, Serializable>? = null,
    eventCategory: EventCategory = EventCategory.`$UNKNOWN`
) {
    runBlockForResult {
        val event = NewEvents(eventName, eventCategory)
        properties?.forEach {
            event.addProperty(it.key, it.value)
        }
        trackEvent(event)
    }
}

/**
 * Runs on the caller's thread, unlike trackEvent.
 */
fun AnalyticsFeature.trackCodegenEvent(
    eventName: String,
    properties: Map<String, Serializable>? = null,
    eventCategory: EventCategory = EventCategory.`$UNKNOWN`
) {
    val event = NewEvents(eventName, eventCategory)
    properties?.forEach {
        event.addProperty(it.key, it.value)
    }
    trackCodegenEvent(event)
}

/**
 * associateBy keeps the last activity per package, so an app with two launcher activities gets the
 * label of the later one.
 */
fun Context.launcherPackageLabels(): Map<String, String> {
    val mainIntent = Intent(Intent.ACTION_MAIN, null)
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
    return packageManager
        .queryIntentActivities(mainIntent, 0)
        .filter {
            it.activityInfo.packageName != null
        }
        .associateBy(
            {
                it.activityInfo.packageName
            },
            {
                it.loadLabel(packageManager).toString()
            }
        )
}

/**
 * The call is enqueued on each subscription. With a null receiver nothing is enqueued, and the
 * Observable never emits or completes.
 */
fun <T> Call<T>?.createSafely(): Observable<T> {
    return Observable.create<T> {
        this?.enqueue(ObservableCallback(it))
    }
}

/**
 * NONE mode takes no lock, so concurrent first reads may run the initializer more than once.
 */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun List<String>.stringsToReadableArray(): ReadableArray {
    val result: WritableArray = Arguments.createArray()
    val iterator: Iterator<String> = iterator()
    while (iterator.hasNext()) {
        val value = iterator.next()
        result.pushString(value)
    }
    return result
}

/**
 * Runs block only when the receiver is true. Returns the caught Exception after reporting it, or
 * null otherwise. Throwables that are not Exceptions propagate.
 */
fun Boolean.tryCatchBlock(block: () -> Unit): Exception? {
    var exception: Exception? = null
    if (this) {
        try {
            block()
        } catch (e: Exception) {
            exception = e
            ErrorReporter("KotlinUtils#tryCatchBlock").report(e)
        }
    }
    return exception
}

fun runOnAutomation(block: () -> Unit) {
    if (!BuildFlags.isAutomator) {
        throw IllegalAccessError("Block cannot be executed on non-automation builds")
    }

    block()
}
