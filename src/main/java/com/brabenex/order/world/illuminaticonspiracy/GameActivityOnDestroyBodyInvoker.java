package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets the aspect continue into GameActivity.onDestroyBody. The state holds the
 * activity and the join point.
 */
public class GameActivityOnDestroyBodyInvoker extends AroundClosure {
    public GameActivityOnDestroyBodyInvoker(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] obj) {
        java.lang.Object[] state = this.state;
        GameActivity.onDestroyBody((GameActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
