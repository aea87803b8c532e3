/*
 * Base for the use cases: invoke starts a coroutine on Main, runs the subclass's run on a shared
 * dispatcher, optionally retries it, and passes the result to onResult on Main. setDispatcher must
 * be called before the first invoke.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class UseCase<out Type, in Params> : CoroutineScope {

    companion object {
        /**
         * Stays unset until setDispatcher runs, and reading it before then throws.
         */
        lateinit var dispatcher : CoroutineDispatcher
            private set

        fun setDispatcher(dispatcher: CoroutineDispatcher) {
            Companion.dispatcher = dispatcher
        }
    }

    abstract suspend fun run(params: Params, forceRefresh: Boolean = false): Either<Failure, Type>

    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    operator fun invoke(
        params: Params,
        forceRefresh: Boolean = false,
        retry: Boolean = false,
        onResult: (Either<Failure, Type>) -> Unit = {}
    ) {
        // A cancelled job rejects new children, so it is replaced here to let the use case run
        // again after cancel.
        if(job.isCancelled){
            job = Job()
        }
        launch {
            val result = async(dispatcher) {
                var retryCount = 0
                if (retry) {
                var response: Either<Failure, Type>? = null
                // Retry until success or a network connection failure
                while (retryCount < 3) {
                    response = run(params, forceRefresh)
                    // Makes at most three calls and retries only failures that are not network
                    // failures; for example, two server errors followed by a success make three
                    // calls.
                    if (response.isRight || (response.isLeft && response.left() is Failure.NetworkConnection)) break
                    retryCount++
                }
                response
                } else {
                    run(params, forceRefresh)
                }
            }
            result.await()?.let {
                onResult(it)
            }

        }
    }

    fun cancel(){
        job.cancel()
    }
}
