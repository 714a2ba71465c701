package com.c.a;

import android.app.Activity;
import android.view.View;

/** Stand-in for the particle library: accepts a particle effect and draws nothing. */
public class d {
    public d(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
    }

    /** Sets the particles' start and end scale. */
    public d a(float scaleStart, float scaleEnd) {
        return this;
    }

    /** Emits the particles from the anchor view. */
    public void a(View anchor, int particles) {
    }
}
