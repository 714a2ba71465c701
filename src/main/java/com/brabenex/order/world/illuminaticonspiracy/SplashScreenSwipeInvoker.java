/*
 * AspectJ around-closure used by onCreate under @Puppet; run calls
 * SplashScreenActivity.swipeOnCreate with the captured activity, Bundle and join point, returning
 * null.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashScreenSwipeInvoker extends AroundClosure {
    public SplashScreenSwipeInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        SplashScreenActivity.swipeOnCreate((SplashScreenActivity)
                state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
