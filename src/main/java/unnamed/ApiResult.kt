/*
 * Models a Retrofit answer as a sealed hierarchy, so a Kotlin when can cover Success,
 * ApiError.HttpError and ApiError.NetworkError. awaitResult is the bridge: it enqueues the call
 * and resumes the coroutine with one of them. It does not throw for an HTTP or network failure.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * Outcome of a call awaited in a coroutine: Success with the body, or an ApiError.
 */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T) : ApiResult<T>()

    sealed class Error : ApiResult<Nothing>()
}

sealed class ApiError : ApiResult.Error() {
    /** A status outside 2xx; the exception holds the response with its error body. */
    class HttpError<T>(val exception: HttpException) : ApiError() {
        val response: Response<*> get() = exception.response()!!
        /**
         * Built anew on each read, carrying only the status code.
         */
        val errorDetails: ErrorDetails get() = ErrorDetails(exception.code())
    }

    /** No answer came. */
    class NetworkError(val exception: Throwable) : ApiError()

    class ErrorDetails(val statusCode: Int)
}

/** Sends the call and suspends until its answer; cancelling the coroutine cancels the call. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Call<T>.awaitResult(): ApiResult<T> = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    // invokeOnCancellation is registered before this enqueue, so a cancel at any later point also
    // cancels the HTTP call.
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // The cast is unchecked, so a 2xx without a body, such as a 204, yields Success
            // holding null.
            continuation.resume(
                if (response.isSuccessful) ApiResult.Success(response.body() as T)
                else ApiError.HttpError<T>(HttpException(response)))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resume(ApiError.NetworkError(t))
        }
    })
}
