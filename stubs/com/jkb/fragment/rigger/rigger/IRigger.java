package com.jkb.fragment.rigger.rigger;

import android.support.v4.app.Fragment;

/** Stand-in for fragment-rigger: the fragment operations of one puppet. */
public interface IRigger {
    /** Adds the fragment to the puppet's container unless it is added already. */
    void startFragment(Fragment fragment);

    /** Shows the fragment in the container (adding it first if needed), hiding the others there. */
    void showFragment(Fragment fragment, int containerViewId);

    void hideFragment(Fragment fragment);
}
