package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import d.j_2;

import d5.p_2;

import e3.vn;

import java.util.List;

import m5.a0_2;
import m5.b1_2;
import m5.d0_2;
import m5.i1_2;
import m5.n1_2;
import m5.u0_2;
import m5.w_2;

import app.coroutines.context.o_2;
import app.coroutines.context.s_2;

import v4.i_2;

public class MiscHelpersKt
{
    /**
     * Launches block in _this's scope and returns the started coroutine. Start mode 2 uses b1_2,
     * which receives block at construction; every other mode uses i1_2.
     */
    public static u0_2 launch(a0_2 _this, x4.f_2 context, int start, p_2 block, int defaults, Object marker)
    {
        // bit 0 selects the default context, bit 1 the default start mode
        if ((defaults & 1) != 0) {
            context = x4.h_2.h;
        }

        if ((defaults & 2) != 0) {
            start = 1;
        }

        x4.f_2 newContext = w_2.a(_this, context);
        q.g_2.b(start);
        m5.a_2<i_2> coroutine;
        if (start == 2) {
            coroutine = new b1_2(newContext, block);
        } else {
            coroutine = new i1_2(newContext, true);
        }

        coroutine.c0(start, coroutine, block);
        return coroutine;
    }

    /**
     * Runs block with the caller's context plus context. If nothing changes, it runs in place.
     * With the same interceptor, it runs without redispatch. With a different interceptor, it is
     * dispatched and its result is awaited through d0.
     */
    public static final <T> Object withCoroutineContext(x4.f_2 context, p_2<? super a0_2, ? super x4.d_2<? super T>, ? extends Object> block,
            x4.d_2<? super T> $completion) {
        x4.f_2 oldContext = $completion.getContext();
        x4.f_2 newContext = oldContext.plus(context);
        androidx.appcompat.widget.p_2.c(newContext);
        Object result;
        if (newContext == oldContext) {
            o_2 coroutine = new o_2(newContext, $completion);
            result = h.c_2.d(coroutine, coroutine, block);
        } else {
            int interceptorKeyId = x4.e_2.g;
            x4.e_2.a_2 interceptorKey = x4.e_2.a_2.h;
            boolean sameInterceptor = vn.a(newContext.get(interceptorKey), oldContext.get(interceptorKey));
            if (sameInterceptor) {
                n1_2 undispatched = new n1_2(newContext, $completion);
                Object oldValue = s_2.c(newContext, null);

                try {
                    result = h.c_2.d(undispatched, undispatched, block);
                } finally {
                    // The value saved from s_2.c is restored even when block throws.
                    s_2.a(newContext, oldValue);
                }
            } else {
                d0_2 dispatched = new d0_2(newContext, $completion);
                j_2.a(block, dispatched, dispatched, null, 4);
                result = dispatched.d0();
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
            long temp = animator.getStartDelay();

            long tempTotal = temp + animator.getDuration();
            maxDelay = Math.max(maxDelay, tempTotal);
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
