package com.jkb.fragment.rigger.aop;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Stand-in for fragment-rigger's fragment aspect: each advised member runs its body by proceeding
 * the join point, returning what the body returns.
 */
public class FragmentInjection {
    private static final FragmentInjection INSTANCE = new FragmentInjection();

    public static FragmentInjection aspectOf() {
        return INSTANCE;
    }

    public Object constructProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    /**
     * Only runs the body; the real aspect also informs the rigger.
     */
    public Object onCreateProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public Object onCreateViewProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
