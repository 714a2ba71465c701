/*
 * Around closure whose run passes the five values stored at construction (fragment, inflater,
 * container, saved state and join point, in that order) to UpgradesFragment.performOnCreateView
 * and returns its result.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpgradesFragmentClosure extends AroundClosure
{
    public UpgradesFragmentClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return UpgradesFragment.performOnCreateView((UpgradesFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
