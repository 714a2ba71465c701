package com.adincube.sdk;

/** Stand-in for the AdinCube SDK: the rewarded-video listener. */
public interface c_2 {
    /** Called when a rewarded video has been watched to the end. */
    void c();
}
