/*
 * AspectJ around-closure whose run calls SplashScreenActivity.onBackPressedBody with state[0] as
 * the activity and state[1] as the join point, returning null.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashScreenOnBackPressedInvoker extends AroundClosure {
    public SplashScreenOnBackPressedInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        SplashScreenActivity.onBackPressedBody((SplashScreenActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
