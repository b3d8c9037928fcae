/*
 * Starts coroutines from suspend lambdas without passing through a dispatcher at creation time;
 * the Suppress annotation lets it reach the stdlib's internal continuation classes.
 * createUninterceptedCoroutine returns a Continuation<Unit> that runs the block once it is
 * resumed. invokeUnintercepted calls the block at once with a wrapped completion. For lambdas that
 * are not compiler-built continuations, small label-driven classes are used, and each one is
 * picked by whether the completion's context is EmptyCoroutineContext. interceptedOrSelf lets
 * callers get the dispatching view of a continuation where one exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

internal fun <R, T> (suspend R.() -> T).createUninterceptedCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Debug probes may substitute the completion, so every step below uses the returned
    // probeCompletion rather than the original.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl and can build a fresh coroutine through
    // create(receiver, completion); any other implementation of the function type is wrapped by
    // hand instead.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        // The identity check selects RestrictedContinuationImpl, which carries no context of its
        // own. Any real context goes to ContinuationImpl so it can be intercepted later.
        if (context === EmptyCoroutineContext)
            UnconfinedCoroutine(probeCompletion, this, receiver)
        else
            DispatchedCoroutine(probeCompletion, context, this, receiver)
    }
}

/**
 * Puts a pass-through frame between a lambda and its completion, using the same empty-versus-real
 * context split as createUninterceptedCoroutine.
 */
internal fun <T> Continuation<T>.wrapContinuation(): Continuation<T> {
    val context = this.context
    return if (context === EmptyCoroutineContext)
        UnconfinedStart(this)
    else
        DispatchedStart(this, context)
}

/**
 * Only ContinuationImpl offers intercepted(), so the safe cast falls back to the continuation
 * unchanged for every other type.
 */
internal fun <T> Continuation<T>.interceptedOrSelf(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

internal fun <R, T> (suspend R.() -> T).invokeUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val continuation = probeCoroutineCreated(completion).wrapContinuation()
    // At runtime a suspend extension lambda is a two-argument function of receiver and
    // continuation. The result is either COROUTINE_SUSPENDED or the block's value.
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, continuation)
}

/**
 * On the first resume it invokes the block with itself as continuation. If the block suspends, its
 * later result arrives with label 1 and is forwarded. Any further resume throws.
 */
internal class UnconfinedCoroutine<R, T>(
    uCont: Continuation<T>, // unintercepted continuation
    private val block: suspend R.() -> T,
    private val receiver: R
) : RestrictedContinuationImpl(uCont as Continuation<Any?>) {
    // 0: not started, 1: block invoked, 2: completed
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failed start result throws here, so the block never runs.
                result.getOrThrow()
                return (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}

/**
 * Same label machine as UnconfinedCoroutine, but it keeps a non-empty context so the coroutine can
 * be dispatched.
 */
internal class DispatchedCoroutine<R, T>(
    uCont: Continuation<T>, // unintercepted continuation
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(uCont as Continuation<Any?>, context) {
    // 0: not started, 1: block invoked, 2: completed
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                return (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}

internal class UnconfinedStart<T>(
    uCont: Continuation<T>
) : RestrictedContinuationImpl(uCont as Continuation<Any?>) {
    /**
     * Forwards the value to the wrapped completion, or rethrows the failure.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}


internal class DispatchedStart<T>(
    uCont: Continuation<T>,
    context: CoroutineContext
) : ContinuationImpl(uCont as Continuation<Any?>, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
