/*
 * Around closure whose run passes the stored fragment, inflater, container, saved state and join
 * point, in that order, to DailyQuestDialogFragment.inflateView and returns the view it produced;
 * run's own arguments are ignored.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.dailyquest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DailyQuestDialogViewClosure extends AroundClosure
{
    public DailyQuestDialogViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return DailyQuestDialogFragment.inflateView((DailyQuestDialogFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
