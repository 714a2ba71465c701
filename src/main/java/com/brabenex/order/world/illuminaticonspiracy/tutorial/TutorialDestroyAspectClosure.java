package com.brabenex.order.world.illuminaticonspiracy.tutorial;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that passes {@link TutorialActivity#onDestroy()} on to the swipe injection. */
public class TutorialDestroyAspectClosure extends AroundClosure {
	public TutorialDestroyAspectClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		// state must hold the activity and its join point; this adds the swipe layer inside the
		// rigger layer.
		TutorialActivity.onDestroySwipeBody((TutorialActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
