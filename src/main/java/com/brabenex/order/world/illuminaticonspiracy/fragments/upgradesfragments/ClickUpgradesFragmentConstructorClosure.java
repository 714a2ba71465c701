/*
 * Around closure whose run calls ClickUpgradesFragment.onConstructed with the fragment and the
 * join point stored at construction, in that order, and returns null; run's arguments are ignored.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickUpgradesFragmentConstructorClosure extends AroundClosure
{
    public ClickUpgradesFragmentConstructorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ClickUpgradesFragment.onConstructed((ClickUpgradesFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
