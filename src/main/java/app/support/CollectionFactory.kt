/*
 * Supplies new instances through two factory interfaces and resumes a coroutine from a dispatched
 * task. `create` hands its work to `lb`/`kb`, and `createSet` builds a fresh set on each call.
 * `resumeDispatched` first turns the task's taken state into a `Result`. It then either resumes
 * the delegate as it is or, in direct mode, resumes the wrapped inner continuation inside that
 * continuation's thread context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EQUALS_MISSING")

package app.support

import com.google.android.gms.internal.measurement.kb
import com.google.android.gms.internal.measurement.lb
import factory.InstanceFactory
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation

object CollectionFactory : InstanceFactory, ValueFactory {
    override fun create(): Any {
        return (lb.o.a() as kb).m()
    }

    /**
     * Returns a new `LinkedHashSet` on each call, so iteration follows insertion order.
     */
    override fun createSet(): Any {
        return LinkedHashSet<Any>()
    }

    @JvmStatic
    fun resumeDispatched(task: DispatchedTask<Any?>, delegate: Continuation<Any?>, dispatchDirect: Boolean) {
        // The state is taken once, and both the exception check and the success value are read
        // from that same snapshot.
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        // A state that carries an exceptional result always becomes `Result.failure`; any other
        // state is unwrapped as a success value.
        val result = if (exception != null) {
            Result.failure<Any?>(exception)
        } else {
            Result.success(task.getSuccessfulResult<Any?>(state))
        }
        if (dispatchDirect) {
            // Direct mode requires the delegate to be a `DispatchedContinuation`; any other type
            // fails this cast with a `ClassCastException`.
            val continuation = delegate as DispatchedContinuation<Any?>
            val wrapped = continuation.continuation
            val context = wrapped.context
            // Resume inside the thread context of the wrapped continuation
            val oldState = updateThreadContext(context, continuation.countOrElement)
            var undispatched: UndispatchedCoroutine<*>? = null
            // `NO_THREAD_ELEMENTS` means no context elements were installed, so there is no
            // undispatched completion to track.
            if (oldState !== NO_THREAD_ELEMENTS) {
                undispatched = wrapped.updateUndispatchedCompletion(context, oldState)
            }
            try {
                continuation.continuation.resumeWith(result)
            } finally {
                // Puts back the thread context captured by updateThreadContext once resumption
                // finishes, unless an undispatched coroutine still holds it.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    restoreThreadContext(context, oldState)
                }
            }
        } else {
            // Without direct mode, the delegate's own `resumeWith` decides how and where the
            // coroutine resumes.
            delegate.resumeWith(result)
        }
    }
}
