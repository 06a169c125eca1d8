package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import app.coroutines.context.ThreadContextKt;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public class MiscHelpersKt
{
    /**
     * Launches block in receiver's scope and returns the started coroutine. Start modes 1 to 4 are
     * kotlinx's CoroutineStart DEFAULT, LAZY, ATOMIC and UNDISPATCHED.
     */
    public static Job launch(CoroutineScope receiver, CoroutineContext context, int start, Function2 block, int defaults, Object marker)
    {
        // bit 0 selects the default context, bit 1 the default start mode
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        if ((defaults & 2) != 0) {
            start = 1;
        }

        return BuildersKt.launch(receiver, context, CoroutineStart.values()[start - 1], block);
    }

    /**
     * Runs block with the caller's context plus context. If nothing changes, it runs in place.
     * With the same interceptor, it runs without redispatch. With a different interceptor, it is
     * dispatched and its result is awaited through getResult.
     */
    public static final <T> Object withCoroutineContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> completion) {
        CoroutineContext oldContext = completion.getContext();
        CoroutineContext newContext = oldContext.plus(context);
        JobKt.ensureActive(newContext);
        Object result;
        if (newContext == oldContext) {
            ScopeCoroutine<T> coroutine = new ScopeCoroutine<>(newContext, completion);
            result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        } else {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            boolean sameInterceptor = Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey));
            if (sameInterceptor) {
                UndispatchedCoroutine<T> undispatched = new UndispatchedCoroutine<>(newContext, completion);
                Object oldValue = ThreadContextKt.updateThreadContext(newContext, null);

                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(undispatched, undispatched, block);
                } finally {
                    // The value saved from updateThreadContext is restored even when block throws.
                    ThreadContextKt.restoreThreadContext(newContext, oldValue);
                }
            } else {
                DispatchedCoroutine<T> dispatched = new DispatchedCoroutine<>(newContext, completion);
                CancellableKt.startCoroutineCancellable(block, dispatched, dispatched, null);
                result = dispatched.getResult();
            }
        }

        return result;
    }

    public static void playAnimatorsTogether( AnimatorSet animSet, List<Animator> animators)
    {
        // maxDelay ends up as the largest startDelay + duration. For example, delays 0 and 100
        // with durations 300 and 250 give 350.
        long maxDelay = 0L;
        int index = 0;

        for(int size = animators.size(); index < size; ++index) {
            Animator animator = animators.get(index);
            long startDelay = animator.getStartDelay();

            long end = startDelay + animator.getDuration();
            maxDelay = Math.max(maxDelay, end);
        }

        // an empty animator that spans the longest child keeps the set running that long
        Animator bridge = ValueAnimator.ofInt(0, 0);
        ((ValueAnimator)bridge).setDuration(maxDelay);
        // This changes the caller's list, which gains the bridge at index 0. An unmodifiable list
        // throws UnsupportedOperationException here.
        animators.add(0, bridge);
        animSet.playTogether(animators);
    }
}
