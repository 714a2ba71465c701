package com.adincube.sdk;

import android.app.Activity;

/**
 * Stand-in for the AdinCube ad SDK (no ad server here): a video is always ready and a rewarded
 * video completes as soon as it is shown, calling the listener's {@link c_2#c()}.
 * {@link #setAvailable(boolean)} false makes no video available.
 */
public class a_2 {
    private static boolean available = true;

    /** For tests: whether a video is available (default true). */
    public static void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /** Initialises the SDK with the app key. */
    public static void a(String appKey) {
    }

    /** An ad kind the game only fetches. */
    public static class c {
        public static void a(Activity activity) {
        }
    }

    /** Interstitial ads: a fetches, b tells whether one is ready. */
    public static class a_3 {
        public static void a(Activity activity) {
        }

        public static boolean b(Activity activity) {
            return available;
        }
    }

    /** Rewarded videos: a fetches or sets the listener, b tells readiness, c shows. */
    public static class b_2 {
        private static c_2 listener;

        public static void a(Activity activity) {
        }

        public static void a(c_2 rewardListener) {
            listener = rewardListener;
        }

        public static boolean b(Activity activity) {
            return available;
        }

        public static void c(Activity activity) {
            if (available && listener != null) {
                listener.c();
            }
        }
    }
}
