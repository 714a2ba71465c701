/*
 * Holds the captured onCreateView state in five fixed slots: fragment, LayoutInflater, parent
 * ViewGroup, saved Bundle, JoinPoint. Reordering them breaks the casts in run.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that runs the body of {@code IdleUpgradesFragment.onCreateView}. */
public class IdleUpgradesCreateViewClosure extends AroundClosure {
    public IdleUpgradesCreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The inflated result is returned so the advice can give it back as onCreateView's value;
        // run's own args are ignored.
        return IdleUpgradesFragment.inflateView((IdleUpgradesFragment) state[0], (LayoutInflater) state[1],
                (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
