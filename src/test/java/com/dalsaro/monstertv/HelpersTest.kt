@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.dalsaro.monstertv

import android.os.*
import android.view.View
import android.widget.FrameLayout
import app.history.HistoryDiffCallback
import app.support.*
import app.view.allViews
import app.view.descendants
import com.dalsaro.monstertv.model.History
import com.google.android.exoplayer2.text.Cue
import factory.InstanceFactory
import kotlinx.coroutines.*
import kotlinx.coroutines.internal.DispatchedContinuation
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subtitle.EmptySubtitle
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /** Reports [size] but iterates [items]. */
    private fun lying(size: Int, vararg items: Any) = object : AbstractCollection<Any>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun collectionArrays() {
        val a = CollectionArrays
        assertSame(a.EMPTY_ARRAY, a.toArray(lying(0)))
        assertSame(a.EMPTY_ARRAY, a.toArray(lying(2)))
        assertArrayEquals(arrayOf("a"), a.toArray(lying(3, "a")))
        assertArrayEquals(arrayOf("a", "b", "c"), a.toArray(lying(1, "a", "b", "c")))
        val into = arrayOf<Any?>("x", "y", "z")
        assertSame(into, a.toArray(lying(1, "a"), into))
        assertArrayEquals(arrayOf("a", null, "z"), into)
        assertSame(into, a.toArray(lying(0), into))
        assertNull(into[0])
        val grown = a.toArray(lying(1, "a", "b"), arrayOfNulls<String>(0) as Array<Any?>)
        assertEquals(Array<String>::class.java, grown.javaClass)
        assertArrayEquals(arrayOf("a", "b"), grown)
        val trimmed = a.toArray(lying(3, "a"), arrayOfNulls<String>(1) as Array<Any?>)
        assertEquals(Array<String>::class.java, trimmed.javaClass)
        assertArrayEquals(arrayOf("a"), trimmed)
        assertEquals(false, (a as ValueFactory).create())
    }

    @Test
    fun collectionFactory() {
        val set = (CollectionFactory as InstanceFactory).createSet() as MutableSet<Any>
        set.addAll(listOf(3, 1, 2, 1))
        assertEquals(listOf(3, 1, 2), set.toList())
        assertEquals(false, (CollectionFactory as ValueFactory).create())

        val seen = mutableListOf<Result<Any?>>()
        val sink = Continuation<Any?>(EmptyCoroutineContext) { seen += it }
        val parked = object : CoroutineDispatcher() { // never runs what it is given
            override fun dispatch(context: CoroutineContext, block: Runnable) {}
        }
        fun task(r: Result<Any?>) = DispatchedContinuation(parked, sink).also { it.resumeWith(r) }
        val boom = IllegalStateException()
        val results = listOf(Result.success("a"), Result.failure(boom))
        for (direct in listOf(false, true)) for (r in results)
            CollectionFactory.resumeDispatched(task(r), if (direct) DispatchedContinuation(parked, sink) else sink, direct)
        assertEquals(results + results, seen)
        // Resumed directly inside withContext's undispatched coroutine, in a context with a thread element
        val local = ThreadLocal<String>()
        var frame: Continuation<Any?>? = null
        runBlocking {
            launch {
                withContext(local.asContextElement("inner")) {
                    seen += Result.success(suspendCoroutineUninterceptedOrReturn<Any?> { frame = it; COROUTINE_SUSPENDED })
                }
            }
            yield()
            CollectionFactory.resumeDispatched(task(Result.success("b")), DispatchedContinuation(parked, frame!!), true)
            assertEquals(null, local.get())
        }
        assertEquals(Result.success("b"), seen.last())
    }

    @Test
    fun viewsDepthFirst() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val group = FrameLayout(context)
        val (inner, last) = View(context) to View(context)
        group.addView(inner)
        root.addView(group)
        root.addView(last)
        assertEquals(listOf(root, group, inner, last), allViews(root).toList())
        assertEquals(listOf(group, inner, last), descendants(root).toList())
        assertEquals(listOf(last), allViews(last).toList())
    }

    @Test
    fun emptySubtitle() {
        val cue = Cue.Builder().setText("cue").build()
        val s = EmptySubtitle(cue)
        assertEquals(1, s.eventTimeCount)
        assertEquals(0L, s.getEventTime(0))
        assertThrows(IllegalArgumentException::class.java) { s.getEventTime(1) }
        assertEquals(0, s.getNextEventTimeIndex(-1))
        assertEquals(-1, s.getNextEventTimeIndex(0))
        assertTrue(s.getCues(-1).isEmpty())
        assertEquals(listOf(cue), s.getCues(0))
        assertTrue(EmptySubtitle.EMPTY.getCues(0).isEmpty())
    }

    @Test
    fun looperHandler() {
        val thread = HandlerThread("t").apply { start() }
        var got: Pair<Int, Looper?>? = null
        val handler = ui.handler.LooperHandler(thread.looper) { got = it.what to Looper.myLooper(); true }
        handler.sendEmptyMessage(7)
        shadowOf(thread.looper).idle()
        assertEquals(7 to thread.looper, got)
        thread.quit()
    }

    @Test
    fun historyDiffCallback() {
        val cb = HistoryDiffCallback()
        val h = History("1", "t", "c", "9", "img")
        fun same(o: History) = cb.areItemsTheSame(h, o) to cb.areContentsTheSame(h, o)
        assertEquals(true to true, same(History("1", "t", "c", "9", "other")))
        assertEquals(false to true, same(History("2", "t", "c", "9")))
        for (o in listOf(History("1", "x", "c", "9"), History("1", "t", "x", "9"), History("1", "t", "c", "x")))
            assertEquals(false to false, same(o))
    }
}
