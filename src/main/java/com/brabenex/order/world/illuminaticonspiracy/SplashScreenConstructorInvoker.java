package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs SplashScreenActivity.clearAccount for the constructor aspect. The state holds
 * the activity and the join point.
 */
public class SplashScreenConstructorInvoker extends AroundClosure {
    public SplashScreenConstructorInvoker(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] obj) {
        java.lang.Object[] state = this.state;
        SplashScreenActivity.clearAccount((SplashScreenActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
