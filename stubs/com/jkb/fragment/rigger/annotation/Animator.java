package com.jkb.fragment.rigger.annotation;

/**
 * Stand-in for fragment-rigger: names a fragment's transition animations (this rigger plays
 * none).
 */
public @interface Animator {
    int enter();

    int exit();

    int popEnter();

    int popExit();
}
