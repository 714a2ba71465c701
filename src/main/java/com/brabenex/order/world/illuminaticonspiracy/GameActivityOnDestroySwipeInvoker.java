/*
 * AspectJ around-closure whose run ignores its argument and calls GameActivity.onDestroySwipe with
 * state[0] as the activity and state[1] as the join point.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameActivityOnDestroySwipeInvoker extends AroundClosure {
    public GameActivityOnDestroySwipeInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        GameActivity.onDestroySwipe((GameActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
