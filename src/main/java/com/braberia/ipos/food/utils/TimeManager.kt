/*
 * Runs one-second tick sequences in a coroutine launched on the given scope. countDown emits a
 * finite descending count, and timeInterval ticks until stopped. start fires before the first
 * value, onNext fires for each value, onComplete fires on normal finish, and onError receives the
 * failure message.
 */
package com.braberia.ipos.food.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 倒计时
 */
fun countDown(
    scope: CoroutineScope,
    time: Int,
    start: (() -> Unit)? = null,
    onNext: (Int) -> Unit,
    onComplete: (() -> Unit)? = null,
    onError: ((String) -> Unit)? = null
) {
    scope.launch {
        flow {
            // For time = 3 this emits 3, 2, 1, 0 over about three seconds; a negative time emits
            // nothing and completes at once.
            for (i in time downTo 0) {
                emit(i)
                // Skipping the delay after 0 lets onComplete fire right after the last value.
                if (i != 0) delay(1000)
            }
        }.onStart {
            // flowOn below moves this callback and the emitting loop onto the main dispatcher.
            start?.invoke()
        }.flowOn(Dispatchers.Main)
            .onCompletion { cause ->
                if (cause == null) {
                    // Being placed before catch, a failure or cancellation gives a non-null cause,
                    // so onComplete is skipped.
                    onComplete?.invoke()
                }
            }
            .catch { e ->
                onError?.invoke(e.message ?: "Unknown Error")
            }
            .collect {
                onNext(it)
            }
    }
}

/**
 * 定时器
 */
fun timeInterval(
    scope: CoroutineScope,
    start: (() -> Unit)? = null,
    onNext: (Int) -> Unit,
    onComplete: (() -> Unit)? = null,
    onError: ((String) -> Unit)? = null
) {
    scope.launch {
        flow {
            // The loop has no exit, so onComplete is never reached; the flow ends only through
            // cancellation or an exception.
            while (true) {
                emit(0)
                delay(1000)
            }
        }.onStart {
            // flowOn below runs this and the loop on Dispatchers.IO, while onNext stays in the
            // scope's context.
            start?.invoke()
        }.flowOn(Dispatchers.IO)
            .onCompletion { cause ->
                if (cause == null) {
                    onComplete?.invoke()
                }
            }
            .catch { e ->
                onError?.invoke(e.message ?: "Unknown Error")
            }
            .collect {
                onNext(it)
            }
    }
}
