/*
 * AspectJ around-closure whose run ignores its argument and calls GameActivity.onResumeBody with
 * state[0] as the activity and state[1] as the join point.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameActivityOnResumeBodyInvoker extends AroundClosure {
    public GameActivityOnResumeBodyInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        GameActivity.onResumeBody((GameActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
