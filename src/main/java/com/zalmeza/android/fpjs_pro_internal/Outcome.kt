/*
 * Provides the status and result types a signal carries, plus extension helpers that read or
 * transform a result. Each helper first casts its receiver to CallResult, so it works only on
 * Success or Failure; other Outcomes, such as OkOutcome or SkippedOutcome, make that cast throw
 * ClassCastException.
 */
package com.zalmeza.android.fpjs_pro_internal

/** Root of statuses and call results; [code] is the status code sent with a signal. */
internal abstract class Outcome<out T>(@JvmField val code: Int, @Suppress("UNUSED_PARAMETER") marker: Int)

internal abstract class Result2<out T> : Outcome<T>(0, 0)

internal sealed class CallResult<out T, out E> : Result<@UnsafeVariance T>()

internal class Success<out T>(@JvmField val value: T) : CallResult<T, Nothing>()

internal class Failure<out E>(@JvmField val error: E) : CallResult<Nothing, E>()

internal typealias Ok<T> = Success<T>
internal typealias Err<E> = Failure<E>
internal typealias OutcomeSuccess<T> = Success<T>
internal typealias OutcomeFailure<E> = Failure<E>

internal object OkOutcome : Outcome<Nothing>(0, 0) {
    @JvmField val instance = this
}

/**
 * Status code -4, unlike the 0 of OkOutcome and Result2.
 */
internal object SkippedOutcome : Outcome<Nothing>(-4, 0)

/** Carries a non-Throwable error out of [getOrThrow]. */
internal class ErrorCarrier(@JvmField val error: Any?) : RuntimeException()

@Suppress("UNCHECKED_CAST")
private fun <T> Outcome<T>.call() = this as CallResult<T, Any?>

internal fun <T> Outcome<T>.getOrNull(): T? = when (val r = call()) {
    is Success -> r.value
    is Failure -> null
}

internal fun <T> Outcome<T>.getOrDefault(defaultValue: T): T = when (val r = call()) {
    is Success -> r.value
    is Failure -> defaultValue
}

/**
 * A Throwable error is rethrown as is; any other error, for example the string "timeout", is
 * wrapped in ErrorCarrier.
 */
internal fun <T> Outcome<T>.getOrThrow(): T = when (val r = call()) {
    is Success -> r.value
    is Failure -> throw (r.error as? Throwable ?: ErrorCarrier(r.error))
}

/**
 * The outer Success's value is itself the result; a Failure is returned unchanged.
 */
internal fun <T> Outcome<Outcome<T>>.flatten(): Outcome<T> = when (val r = call()) {
    is Success -> r.value
    is Failure -> r
}

internal fun <T, E> CallResult<CallResult<T, E>, E>.flatten(): CallResult<T, E> = when (this) {
    is Success -> value
    is Failure -> this
}

/**
 * Unlike mapCatching, an exception thrown by transform reaches the caller.
 */
internal fun <T, R> Outcome<T>.map(transform: (T) -> R): CallResult<R, Any?> = when (val r = call()) {
    is Success -> Success(transform(r.value))
    is Failure -> r
}

/**
 * ErrorCarrier is caught before Throwable, so getOrThrow on Failure("x") inside transform yields
 * Failure("x"), not Failure(ErrorCarrier).
 */
internal fun <T, R> Outcome<T>.mapCatching(transform: (T) -> R): CallResult<R, Any?> = when (val r = call()) {
    is Success -> try {
        Success(transform(r.value))
    } catch (e: ErrorCarrier) {
        Failure(e.error)
    } catch (e: Throwable) {
        Failure(e)
    }
    is Failure -> r
}

internal fun <T, F> Outcome<T>.mapError(transform: (Any?) -> F): CallResult<T, F> = when (val r = call()) {
    is Success -> r
    is Failure -> Failure(transform(r.error))
}

/**
 * Returns the receiver itself, so calls can be chained.
 */
internal fun <T> Outcome<T>.onSuccess(action: (T) -> Unit): Outcome<T> {
    val r = call()
    if (r is Success) action(r.value)
    return this
}

internal fun <T> kotlin.Result<T>.toOutcome(): CallResult<T, Throwable> = fold({ Success(it) }, { Failure(it) })

internal fun <T> kotlin.Result<T>.toSafeResult(): CallResult<T, Throwable> = toOutcome()
