package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets the aspect continue into GameActivity.onDestroySwipe. The state holds the
 * activity and the join point.
 */
public class GameActivityOnDestroySwipeInvoker extends AroundClosure {
    public GameActivityOnDestroySwipeInvoker(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] obj) {
        java.lang.Object[] state = this.state;
        GameActivity.onDestroySwipe((GameActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
