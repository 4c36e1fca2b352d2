package tasks

import rx.Subscription

/**
 * Periodic work that its owner cancels when it stops.
 */
class TaskHandle(private val subscription: Subscription) {
    fun cancel() = subscription.unsubscribe()
}
