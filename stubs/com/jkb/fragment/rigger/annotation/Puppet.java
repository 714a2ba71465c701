package com.jkb.fragment.rigger.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for fragment-rigger: marks an activity or fragment whose lifecycle goes through the
 * rigger's aspects; the rigger starts fragments into its containerViewId.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Puppet {
    int containerViewId() default 0;
}
