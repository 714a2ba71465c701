package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs SplashScreenActivity.onResumeBody for the aspect. The state holds the activity
 * and the join point.
 */
public class SplashScreenOnResumeInvoker extends AroundClosure {
    public SplashScreenOnResumeInvoker(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] obj) {
        java.lang.Object[] state = this.state;
        SplashScreenActivity.onResumeBody((SplashScreenActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
