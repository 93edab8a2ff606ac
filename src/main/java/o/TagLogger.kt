/*
 * Every construction overwrites one shared tag, and a null tag resets it to the class's simple
 * name, TagLogger.
 */
package o

import android.util.Log

/** A logger under a tag: [log] writes to Android's log under the tag of the logger made last. */
class TagLogger(tag: String?) {
    init {
        currentTag = tag ?: TagLogger::class.java.simpleName
    }

    companion object {
        /**
         * Volatile, so log on any thread sees the latest tag.
         */
        @Volatile
        private var currentTag = TagLogger::class.java.simpleName

        fun log(message: String) {
            Log.d(currentTag, message)
        }
    }
}
