/*
 * Lazily yields a group's subtree in pre-order: each child before its own descendants, without the
 * group itself.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach

fun descendants(view: ViewGroup): Sequence<View> = sequence {
    view.forEach { v ->
        yield(v)

        (v as? ViewGroup)?.let {
            yieldAll(descendants(it))
        }
    }
}
