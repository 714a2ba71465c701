/*
 * Given to ActivityInjection.constructProcess; running it calls the empty
 * TutorialActivity.constructorBody with the activity from state slot 0 and the JoinPoint from slot
 * 1, and returns null.
 */
package com.brabenex.order.world.illuminaticonspiracy.tutorial;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that runs the constructor body of {@link TutorialActivity}. */
public class TutorialConstructorClosure extends AroundClosure {
	public TutorialConstructorClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		TutorialActivity.constructorBody((TutorialActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
