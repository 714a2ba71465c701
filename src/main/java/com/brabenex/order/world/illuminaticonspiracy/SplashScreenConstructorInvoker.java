/*
 * AspectJ around-closure that runs the SplashScreenActivity constructor body, clearAccount, with
 * state[0] as the activity and state[1] as the join point.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashScreenConstructorInvoker extends AroundClosure {
    public SplashScreenConstructorInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        SplashScreenActivity.clearAccount((SplashScreenActivity)
                state[0], (JoinPoint) state[1]);
        return null;
    }
}
