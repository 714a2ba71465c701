/*
 * Around closure whose run calls DailyQuestDialogFragment.onConstructed with the fragment and the
 * join point stored at construction, ignores run's own arguments and returns null.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.dailyquest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DailyQuestDialogConstructorClosure extends AroundClosure
{
    public DailyQuestDialogConstructorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DailyQuestDialogFragment.onConstructed((DailyQuestDialogFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
