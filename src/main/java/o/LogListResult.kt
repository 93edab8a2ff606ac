/*
 * Result type holding either a log list with its signature as bytes, or a failure.
 */
package o

import java.util.Arrays

sealed class LogListResult {

    data class Success(val logList: ByteArray, val signature: ByteArray) : LogListResult() {
        /**
         * Arrays are compared by content, since the generated data class equals would compare
         * array references.
         */
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(javaClass != other?.javaClass) return false

            other as Success

            if(!Arrays.equals(logList, other.logList)) return false
            if(!Arrays.equals(signature, other.signature)) return false

            return true
        }

        /**
         * Hashes the contents so it stays consistent with equals.
         */
        override fun hashCode(): Int {
            var result = Arrays.hashCode(logList)
            result = 31 * result + Arrays.hashCode(signature)
            return result
        }
    }

    open class Failure : LogListResult()
}
