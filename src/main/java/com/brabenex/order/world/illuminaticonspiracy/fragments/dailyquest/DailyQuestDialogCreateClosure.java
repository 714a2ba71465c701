/*
 * Around closure whose run hands the stored fragment, saved-state bundle and join point, in that
 * array order, to DailyQuestDialogFragment.initOnCreate, ignoring run's own arguments and
 * returning null.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.dailyquest;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DailyQuestDialogCreateClosure extends AroundClosure
{
    public DailyQuestDialogCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DailyQuestDialogFragment.initOnCreate((DailyQuestDialogFragment)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
