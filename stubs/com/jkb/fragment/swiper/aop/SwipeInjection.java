package com.jkb.fragment.swiper.aop;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Stand-in for fragment-rigger's swipe-back aspect: each advised lifecycle member runs its body
 * by proceeding the join point.
 */
public class SwipeInjection {
    private static final SwipeInjection INSTANCE = new SwipeInjection();

    public static SwipeInjection aspectOf() {
        return INSTANCE;
    }

    public Object onCreateProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public Object onPauseProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public Object onDestroyProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
