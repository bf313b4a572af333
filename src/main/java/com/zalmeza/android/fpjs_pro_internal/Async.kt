package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Daemon threads do not keep the process alive, so tasks still running at exit can be dropped.
 */
private val daemonThreads = ThreadFactory { Thread(it).apply { isDaemon = true } }

/** Runs tasks and turns what they return or throw into a [CallResult]. */
internal object Async {
    /**
     * A cached pool reuses idle threads and grows without a limit.
     */
    private val pool = Executors.newCachedThreadPool(daemonThreads)

    /** Runs the task on the caller's thread. */
    @JvmStatic
    fun <T> run(task: () -> T): CallResult<T, Throwable> = try {
        // Catches Throwable, so Errors also come back as a Failure instead of propagating.
        Success(task())
    } catch (e: Throwable) {
        Failure(e)
    }

    /** Runs the task on the pool and waits at most [timeoutMs]; a timeout cancels it. */
    @JvmStatic
    fun <T> runWithTimeout(timeoutMs: Long, task: () -> T): CallResult<T, Throwable> = await(submit(task), timeoutMs)

    internal fun <T> submit(task: () -> T): Future<T> = pool.submit(Callable(task))

    internal fun <T> await(future: Future<T>, timeoutMs: Long?): CallResult<T, Throwable> = try {
        // A null limit waits with no end.
        Success(if (timeoutMs == null) future.get() else future.get(timeoutMs, TimeUnit.MILLISECONDS))
    } catch (e: ExecutionException) {
        // Unwraps the exception so callers see what the task itself threw, not the wrapper.
        Failure(e.cause ?: e)
    } catch (e: Throwable) {
        // Timeout and interruption land here. cancel(true) interrupts the task, which stops only
        // if the task responds to interruption.
        future.cancel(true)
        Failure(e)
    }
}

internal typealias SafeCall = Async

internal fun <T> runGuarded(task: () -> T): CallResult<T, Throwable> = Async.run(task)

internal fun <T> runSafelyToResult(task: () -> T): CallResult<T, Throwable> = Async.run(task)

internal fun <T> runWithTimeout(timeoutMs: Long, task: () -> T): CallResult<T, Throwable> = Async.runWithTimeout(timeoutMs, task)

internal fun <T> runSafelyWithTimeout(timeoutMs: Long, task: () -> T): CallResult<T, Throwable> =
    Async.runWithTimeout(timeoutMs, task)

/** Runs all tasks at once and gives their results in the order of the tasks. */
internal fun <T> runInParallel(vararg tasks: () -> T): List<CallResult<T, Throwable>> =
    tasks.map { Async.submit(it) }.map { Async.await(it, null) }

/** Queues tasks on one background thread; the result only says whether the task was queued. */
internal object BackgroundTasks {
    private val executor = Executors.newSingleThreadExecutor(daemonThreads)

    @JvmStatic
    fun run(task: Runnable): CallResult<Unit, Throwable> = Async.run { executor.execute(task) }
}

/** Runs the task and drops whatever it throws. */
internal class TaskAction(private val task: () -> Unit) : Runnable {
    override fun run() {
        // runCatching also catches Errors, so nothing the task throws reaches the executor.
        runCatching(task)
    }
}

/** Reads the value of an outcome for callers that cast it themselves. */
internal object ResultUnwrapper {
    @JvmStatic
    fun getOrNull(result: Outcome<*>): Any? = result.getOrNull()

    @JvmStatic
    fun getOrDefault(result: Outcome<*>, defaultValue: Any?): Any? = result.getOrDefault(defaultValue)
}

internal typealias OutcomeValues = ResultUnwrapper

internal object OutcomeConversions {
    fun <T> fromResult(result: kotlin.Result<T>): CallResult<T, Throwable> = result.toOutcome()

    fun <T, E> flatten(result: CallResult<CallResult<T, E>, E>): CallResult<T, E> = result.flatten()
}

internal object PathJoin {
    @JvmStatic
    fun join(parts: List<String>): CallResult<String, Throwable> = Async.run { parts.joinToString(File.separator) }
}

/** Thrown to leave nested reads early; the catcher holds the real failure. */
internal object ShortCircuit : RuntimeException() {
    /**
     * There is one shared object, so its stack trace is from its creation, not from where it is
     * thrown.
     */
    @JvmField val instance = this
}

internal interface LocationCallback {
    fun onResult(value: Any?)
}

/** Hands the task a callback and waits until it answers; a null answer throws. */
@Suppress("UNCHECKED_CAST")
internal fun <T> executeBlocking(task: (LocationCallback) -> Unit): T {
    val latch = CountDownLatch(1)
    var answer: Any? = null
    task(object : LocationCallback {
        override fun onResult(value: Any?) {
            // Only the first answer is kept. Later calls find the count already at zero.
            if (latch.count > 0) answer = value
            latch.countDown()
        }
    })
    // Waits with no time limit, so a task that never calls back hangs the caller.
    latch.await()
    // A null answer throws NullPointerException here.
    return answer!! as T
}
