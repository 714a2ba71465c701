package com.brabenex.order.world.illuminaticonspiracy;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs SplashScreenActivity.swipeOnCreate for the rigger aspect. The state holds the
 * activity, the Bundle and the join point.
 */
public class SplashScreenSwipeInvoker extends AroundClosure {
    public SplashScreenSwipeInvoker(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] obj) {
        java.lang.Object[] state = this.state;
        SplashScreenActivity.swipeOnCreate((SplashScreenActivity)
                state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
