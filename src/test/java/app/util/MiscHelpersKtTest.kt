/*
 * Calls the MiscHelpersKt functions through their class and checks what each gives: launch's start
 * choice, withCoroutineContext's ways of running a block, playAnimatorsTogether's padding,
 * SplitStrategy's parts and a MissingDependencyException message.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import app.exception.MissingDependencyException
import com.google.android.gms.common.Feature
import e3.z20
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

// The calls that the code offers to other code
@RunWith(RobolectricTestRunner::class)
class MiscHelpersKtTest {

    /**
     * Hands the current continuation to withCoroutineContext; at run time a suspend
     * CoroutineScope.() -> T is a function of the scope and a continuation, hence the cast. If the
     * suspend marker comes back, this call suspends until the continuation is resumed.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        suspendCoroutineUninterceptedOrReturn {
            MiscHelpersKt.withCoroutineContext(context, block as Function2<CoroutineScope, Continuation<T>, Any?>, it)
        }

    @Test
    fun launchTakesItsStartModeUnlessTheDefaultBitIsSet() = runBlocking {
        var runs = 0
        val lazy = MiscHelpersKt.launch(this, EmptyCoroutineContext, 2, { _: CoroutineScope, _: Continuation<Unit> -> runs++ }, 0, null)
        val default = MiscHelpersKt.launch(this, EmptyCoroutineContext, 2, { _: CoroutineScope, _: Continuation<Unit> -> runs++ }, 2, null)
        default.join()
        assertEquals(1, runs)
        assertFalse(lazy.isActive)
        lazy.join()
        assertEquals(2, runs)
    }

    @Test
    fun withCoroutineContextRunsInPlaceWithThreadElementsOrDispatched() = runBlocking {
        val caller = Thread.currentThread()
        assertEquals(caller to 1, withContext(EmptyCoroutineContext) { Thread.currentThread() to 1 })

        val first = ThreadLocal<String>()
        val second = ThreadLocal<String>()
        val elements = first.asContextElement("a") + second.asContextElement("b")
        assertEquals("ab", withContext(elements) { first.get() + second.get() })
        // After the block both thread locals are back to null, their value on this thread before
        // it.
        assertNull(first.get())
        assertNull(second.get())
        // The failure leaves withContext with its message, and the element is still restored.
        val thrown = runCatching { withContext(first.asContextElement("a")) { error(first.get()) } }
        assertEquals("a", thrown.exceptionOrNull()?.message)
        assertNull(first.get())

        // use closes the dispatcher afterwards, shutting its executor down.
        Executors.newSingleThreadExecutor().asCoroutineDispatcher().use {
            assertNotEquals(caller, withContext(it) { Thread.currentThread() })
        }
    }

    @Test
    fun playAnimatorsTogetherPutsABridgeAsLongAsTheLongestFirst() {
        val animators = mutableListOf<Animator>(
            ValueAnimator.ofInt(0, 1).setDuration(300),
            ValueAnimator.ofInt(0, 1).setDuration(250).apply { startDelay = 100 },
        )
        val set = AnimatorSet()
        MiscHelpersKt.playAnimatorsTogether(set, animators)
        assertEquals(3, animators.size)
        assertEquals(350, animators[0].duration)
        assertEquals(animators, set.childAnimations)
        assertEquals(350, set.totalDuration)
    }

    @Test
    fun splitStrategyGivesThePartsBetweenSeparators() {
        // Three commas give four parts, the one between the two commas empty; b returns an
        // iterator, listed here to compare.
        val parts = SplitStrategy(0).b(z20 { it == ',' }, "a,b,,c")
        assertEquals(listOf("a", "b", "", "c"), parts.asSequence().toList())
    }

    @Test
    fun missingDependencyNamesTheFeature() {
        // The message is "Missing " followed by the feature's own string form.
        val feature = Feature("maps", 2)
        assertEquals("Missing $feature", MissingDependencyException(feature).message)
    }
}
