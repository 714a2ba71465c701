/*
 * Handed to ActivityInjection.onResumeProcess only when the activity class has @Puppet. Running it
 * calls onResumeBody with the activity and JoinPoint from state.
 */
package com.brabenex.order.world.illuminaticonspiracy.tutorial;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that runs the body of {@link TutorialActivity#onResume()}. */
public class TutorialOnResumeClosure extends AroundClosure {
	public TutorialOnResumeClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		TutorialActivity.onResumeBody((TutorialActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
