/*
 * AspectJ around-closure whose run ignores its argument and calls GameActivity.onPauseSwipe with
 * state[0] as the activity and state[1] as the join point.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameActivityOnPauseSwipeInvoker extends AroundClosure {
    public GameActivityOnPauseSwipeInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        GameActivity.onPauseSwipe((GameActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
