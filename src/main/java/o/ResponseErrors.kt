/*
 * HttpException keeps the response and its status code, and its message reads like HTTP 404 Not
 * Found.
 */
package o

import retrofit2.HttpException
import retrofit2.Response

/** The error for a server response that carries no body: retrofit's HttpException of it. */
object ResponseErrors {
    @JvmStatic
    fun toThrowable(response: Response<*>): Throwable = HttpException(response)
}
