/*
 * Keeps one static instance of each of the four main game fragments and switches between them
 * through an IRigger inside R.id.mainFragment. showDefaultFragment starts all four, hides all
 * four, then shows the clicker fragment, and showFragment records whichever fragment it shows as
 * the current one. releaseFragments re-runs the setup methods of the three fragments and of the
 * two upgrade sub-fragments.
 */
package com.brabenex.order.world.illuminaticonspiracy.cloudsave;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.jkb.fragment.rigger.rigger.IRigger;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.fragments.ClickerFragment;
import com.brabenex.order.world.illuminaticonspiracy.fragments.OrganizeActivityFragment;
import com.brabenex.order.world.illuminaticonspiracy.fragments.ResetGameFragment;
import com.brabenex.order.world.illuminaticonspiracy.fragments.UpgradesFragment;

public class FragmentController {

    private static final String TAG = FragmentController.class.getSimpleName();
    /**
     * Set only by showFragment; null until the first fragment is shown.
     */
    private static Fragment currentFragment;

    /**
     * Created once when the class loads and shared for the life of the process, so every method
     * here acts on these same instances.
     */
    public static final ClickerFragment clickerFragment = ClickerFragment.newInstance("ClickerFragment");
    public static final UpgradesFragment upgradesFragment = UpgradesFragment.newInstance("UpgradesFragment");
    public static final ResetGameFragment resetGameFragment = ResetGameFragment.newInstance("ResetGameFragment");
    public static final OrganizeActivityFragment organizeActivityFragment = OrganizeActivityFragment.newInstance("OrganizeActivityFragment");

    private FragmentController() {
        throw new IllegalStateException("Utility class");
    }

    public static void hideAllFragments(IRigger rigger) {
        rigger.hideFragment(clickerFragment);
        rigger.hideFragment(upgradesFragment);
        rigger.hideFragment(organizeActivityFragment);
        rigger.hideFragment(resetGameFragment);
        Log.i(TAG, "hideAllFragments finished");
    }

    public static void startAllFragments(IRigger rigger) {
        rigger.startFragment(clickerFragment);
        rigger.startFragment(upgradesFragment);
        rigger.startFragment(organizeActivityFragment);
        rigger.startFragment(resetGameFragment);
        Log.i(TAG, "startAllFragments finished");
    }

    /**
     * All four are started before any is hidden, and hidden before the clicker is shown, so the
     * clicker ends up the only visible one.
     */
    public static void showDefaultFragment(IRigger rigger) {
        startAllFragments(rigger);
        hideAllFragments(rigger);
        showFragment(rigger, clickerFragment);
    }

    /**
     * Does not hide the other fragments itself; it only shows this one and records it for
     * getCurrentFragment.
     */
    public static void showFragment(IRigger rigger, Fragment fragment) {
        rigger.showFragment(fragment, R.id.mainFragment);
        FragmentController.currentFragment = fragment;
    }

    public static Fragment getCurrentFragment() {
        return FragmentController.currentFragment;
    }

    public static void releaseFragments() {
        clickerFragment.setupViews();
        upgradesFragment.setupPager();
        organizeActivityFragment.setupList();
        // For each upgrades sub-fragment, loadUpgrades runs before initView.
        UpgradesFragment.idleUpgradesFragment.loadUpgrades();
        UpgradesFragment.idleUpgradesFragment.initView();
        UpgradesFragment.clickUpgradesFragment.loadUpgrades();
        UpgradesFragment.clickUpgradesFragment.initView();
    }
}
