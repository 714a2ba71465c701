/*
 * Runs IdleUpgradesFragment.onConstructed with the fragment from state slot 0 and the JoinPoint
 * from slot 1. The args given to run are never read, and null is returned.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that runs the constructor body of {@code IdleUpgradesFragment}. */
public class IdleUpgradesConstructorClosure extends AroundClosure {
    public IdleUpgradesConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        IdleUpgradesFragment.onConstructed((IdleUpgradesFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
