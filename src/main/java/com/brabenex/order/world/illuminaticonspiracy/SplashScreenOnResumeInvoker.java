/*
 * AspectJ around-closure whose run calls SplashScreenActivity.onResumeBody with state[0] as the
 * activity and state[1] as the join point, returning null.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashScreenOnResumeInvoker extends AroundClosure {
    public SplashScreenOnResumeInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        SplashScreenActivity.onResumeBody((SplashScreenActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
