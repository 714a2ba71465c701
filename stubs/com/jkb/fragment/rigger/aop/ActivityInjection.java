/*
 * Each advice here only proceeds; fragment-rigger's aspect also passes each lifecycle call to the
 * puppet's rigger.
 */
package com.jkb.fragment.rigger.aop;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Stand-in for fragment-rigger's activity aspect: each advised lifecycle member runs its body by
 * proceeding the join point.
 */
public class ActivityInjection {
    private static final ActivityInjection INSTANCE = new ActivityInjection();

    public static ActivityInjection aspectOf() {
        return INSTANCE;
    }

    public Object constructProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public Object onCreateProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public Object onResumeProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public Object onPauseProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public Object onDestroyProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public Object onBackPressedProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
