package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets the aspect continue into GameActivity.onPauseSwipe. The state holds the
 * activity and the join point.
 */
public class GameActivityOnPauseSwipeInvoker extends AroundClosure {
    public GameActivityOnPauseSwipeInvoker(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] obj) {
        java.lang.Object[] state = this.state;
        GameActivity.onPauseSwipe((GameActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
