/*
 * Built in onDestroySwipeBody for SwipeInjection.onDestroyProcess. Running it passes state slots 0
 * and 1, activity then JoinPoint, to onDestroyBody.
 */
package com.brabenex.order.world.illuminaticonspiracy.tutorial;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that runs the body of {@link TutorialActivity#onDestroy()}. */
public class TutorialOnDestroyClosure extends AroundClosure {
	public TutorialOnDestroyClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		TutorialActivity.onDestroyBody((TutorialActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
