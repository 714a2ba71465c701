package com.jkb.fragment.rigger.rigger;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jkb.fragment.rigger.annotation.Puppet;

/**
 * Stand-in for fragment-rigger: runs support-fragment transactions at once in the fragment
 * manager of an activity, or the child fragment manager of a fragment.
 */
public class Rigger implements IRigger {
    private final FragmentManager manager;
    private final int containerViewId;

    private Rigger(FragmentManager manager, int containerViewId) {
        this.manager = manager;
        this.containerViewId = containerViewId;
    }

    /** The rigger of a FragmentActivity or Fragment; its container comes from its {@link Puppet}. */
    public static IRigger getRigger(Object puppet) {
        Puppet annotation = puppet.getClass().getAnnotation(Puppet.class);
        return new Rigger(puppet instanceof Fragment ? ((Fragment) puppet).getChildFragmentManager()
                : ((FragmentActivity) puppet).getSupportFragmentManager(),
                annotation == null ? 0 : annotation.containerViewId());
    }

    @Override
    public void startFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            // Commits at once with no back stack or animations; the real rigger also keeps a
            // fragment stack.
            manager.beginTransaction().add(containerViewId, fragment).commitNow();
        }
    }

    @Override
    public void showFragment(Fragment fragment, int containerViewId) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(containerViewId, fragment);
        }
        for (Fragment other : manager.getFragments()) {
            if (other != fragment && other.getId() == containerViewId) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment).commitNow();
    }

    @Override
    public void hideFragment(Fragment fragment) {
        manager.beginTransaction().hide(fragment).commitNow();
    }
}
