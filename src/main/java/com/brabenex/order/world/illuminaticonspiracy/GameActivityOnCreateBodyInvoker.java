/*
 * AspectJ around-closure whose run ignores its argument and calls GameActivity.onCreateBody with
 * the captured state, cast as activity, Bundle and join point, returning null.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameActivityOnCreateBodyInvoker extends AroundClosure {
    public GameActivityOnCreateBodyInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        GameActivity.onCreateBody((GameActivity)
                state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
