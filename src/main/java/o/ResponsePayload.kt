/*
 * Both fields are nullable, and the nested Error class shadows kotlin.Error inside this class.
 */
package o

/**
 * The answer of a mock payment entry (o.ActionResponse): an error (its code and message) or the
 * data that the mocked payment way answers with.
 */
open class ResponsePayload<T>(val error: Error?, val data: T?) {
    class Error(val code: String, val message: String)
}
