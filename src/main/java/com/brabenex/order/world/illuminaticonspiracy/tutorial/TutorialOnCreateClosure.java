/*
 * Handed to SwipeInjection.onCreateProcess by onCreateSwipeBody. Running it unpacks activity,
 * saved Bundle and JoinPoint from state, in that order, and calls onCreateBody.
 */
package com.brabenex.order.world.illuminaticonspiracy.tutorial;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that runs the body of {@link TutorialActivity#onCreate(Bundle)}. */
public class TutorialOnCreateClosure extends AroundClosure {
	public TutorialOnCreateClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		TutorialActivity.onCreateBody((TutorialActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
}
