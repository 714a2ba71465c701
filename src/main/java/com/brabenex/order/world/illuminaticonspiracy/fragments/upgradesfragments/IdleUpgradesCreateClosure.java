/*
 * Unpacks the state array by position, fragment then saved Bundle then JoinPoint, and passes them
 * to IdleUpgradesFragment.initOnCreate; the args given to run are never read.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that runs the body of {@code IdleUpgradesFragment.onCreate}. */
public class IdleUpgradesCreateClosure extends AroundClosure {
    public IdleUpgradesCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        IdleUpgradesFragment.initOnCreate((IdleUpgradesFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        // Null stands in for the result because the wrapped onCreate is void.
        return null;
    }
}
