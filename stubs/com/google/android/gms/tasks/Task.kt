// Stand-in for Play services' Task, which is not served here: a task that the sign-in stand-in
// completes before handing it out, with the members kotlinx-coroutines-play-services' await reads.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

abstract class Task<TResult> {
    abstract fun isComplete(): Boolean
    abstract fun isCanceled(): Boolean
    abstract fun getException(): Exception?
    abstract fun getResult(): TResult
    abstract fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult>
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

/** A task that is already done: it holds its result, or the exception it failed with. */
class CompletedTask<TResult> private constructor(private val value: TResult?, private val error: Exception?) : Task<TResult>() {
    override fun isComplete() = true
    override fun isCanceled() = false
    override fun getException() = error

    @Suppress("UNCHECKED_CAST")
    override fun getResult(): TResult = error?.let { throw RuntimeExecutionException(it) } ?: value as TResult

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> {
        executor.execute { listener.onComplete(this) }
        return this
    }

    companion object {
        fun <T> of(block: () -> T): Task<T> = try {
            CompletedTask(block(), null)
        } catch (e: Exception) {
            CompletedTask(null, e)
        }
    }
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
