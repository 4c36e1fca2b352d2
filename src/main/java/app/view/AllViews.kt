/*
 * Lazily yields the view itself, then all its descendants in depth-first order.
 */
package app.view

import android.view.View
import android.view.ViewGroup

fun allViews(view: View) = sequence {
    yield(view)

    (view as? ViewGroup)?.let {
        yieldAll(descendants(it))
    }
}
