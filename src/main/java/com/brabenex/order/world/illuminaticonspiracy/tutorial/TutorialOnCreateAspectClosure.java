/*
 * Built by TutorialActivity.onCreate only when @Puppet is present. Running it reaches
 * onCreateSwipeBody with the state slots activity, Bundle and JoinPoint, in that order.
 */
package com.brabenex.order.world.illuminaticonspiracy.tutorial;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure that passes {@link TutorialActivity#onCreate(Bundle)} on to the swipe injection. */
public class TutorialOnCreateAspectClosure extends AroundClosure {
	public TutorialOnCreateAspectClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		TutorialActivity.onCreateSwipeBody((TutorialActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
}
