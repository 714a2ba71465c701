/*
 * Drives the X2 ability button through two timed phases, an active period and then a cooldown,
 * keeping the state in FastSave as an AbilityX2. activateAbility starts the active phase, whose
 * length comes from the matching click upgrade's level. When that phase ends, startCooldown runs
 * the cooldown and saves the remaining time every second. resumeAbility continues from that saved
 * state on a later launch, and applyUpgradeButton shows or hides the button by upgrade level.
 */
package com.brabenex.order.world.illuminaticonspiracy.cloudsave;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ability.AbilityX2;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;

import java.util.List;

public class AbilityX2Helper {

    private static final String TAG = AbilityX2Helper.class.getSimpleName();

    private AbilityX2Helper() {throw new IllegalStateException("Utility class");}

    public static void activateAbility(final String preferenceKey, final Button button, final TextView textView) {
        Log.i(TAG, "ability X2 clicked:");
        // Reads key "X2" but writes under preferenceKey, so both must name the same key
        // for state to round-trip.
        AbilityX2 abilityX2 = FastSave.getInstance().getObject("X2", AbilityX2.class);
        // && binds before ||, so activation proceeds only when nothing is saved or the flag is
        // "N"; a saved "Y" or a null flag leaves the button as it is.
        if (abilityX2 == null || abilityX2.getEnabled() != null && abilityX2.getEnabled().equals("N")) {
            textView.setVisibility(View.VISIBLE);
            button.setAlpha(0.8f);
            button.setClickable(false);
            if (abilityX2 == null) {
                abilityX2 = new AbilityX2();
            }
            abilityX2.setEnabled("Y");
            abilityX2.setTimeBeforeUse(0);
            FastSave.getInstance().saveObject(preferenceKey, abilityX2);
            ClickUpgrade ability = null;

            // Scans every click upgrade in the saved "cul" container; if several have type
            // "ability" and logic "X2", the last one wins.
            List<ClickUpgrade> totalCulList = FastSave.getInstance().getObject("cul", ClickUpgradeContainer.class).getClickUpgradeList();
            for (ClickUpgrade clickUpgrade : totalCulList) {
                if (clickUpgrade.getType().equals("ability") && clickUpgrade.getLogic().equals("X2")) {
                    ability = clickUpgrade;
                }
            }

            if (ability != null) {
                // Active time is one second per level plus nine seconds, e.g. level 3 gives 12000
                // ms and the text starts at "12".
                final long timeToActivate = Integer.parseInt(ability.getActualLevel()) * 1000L + 9000L;
                textView.setText("" + timeToActivate / 1000);
                new CountDownTimer(timeToActivate, 1000) {

                    public void onTick(long millisUntilFinished) {
                        textView.setText("" + (millisUntilFinished / 1000));
                    }

                    public void onFinish() {
                        startCooldown(textView, preferenceKey, button);
                    }
                }.start();
            }
        }
    }

    private static void startCooldown(final TextView textView, final String preferenceKey, final Button button) {
        // Expects an AbilityX2 already saved under "X2"; the flag is switched off and a zero time
        // is replaced by the 500-second default.
        final AbilityX2 abilityX2 = FastSave.getInstance().getObject("X2", AbilityX2.class);
        abilityX2.setEnabled("N");

        if (abilityX2.getTimeBeforeUse() != null && abilityX2.getTimeBeforeUse() == 0) {
            abilityX2.setTimeBeforeUse(AbilityX2.DEFAULT_TIME_BEFORE_USE);
        }

        button.setAlpha(0.5f);
        button.setClickable(false);
        textView.setVisibility(View.VISIBLE);

        FastSave.getInstance().saveObject(preferenceKey, abilityX2);

        // Ticks once a second. Each tick saves a fresh object with flag "N" and the remaining
        // milliseconds, so resumeAbility can continue from where the cooldown stopped.
        new CountDownTimer(abilityX2.getTimeBeforeUse(), 1000) {
            AbilityX2 cooldownAbility = new AbilityX2();

            public void onTick(long millisUntilFinished) {
                textView.setText("" + (millisUntilFinished / 1000));
                cooldownAbility.setEnabled("N");
                cooldownAbility.setTimeBeforeUse((int) millisUntilFinished);
                FastSave.getInstance().saveObject(preferenceKey, cooldownAbility);
            }

            // Cooldown over: the state is reset to "N" with zero time, and the button becomes
            // fully opaque and clickable again.
            public void onFinish() {
                cooldownAbility.reset();
                FastSave.getInstance().saveObject(preferenceKey, cooldownAbility);
                button.setAlpha(1f);
                button.setClickable(true);
                textView.setVisibility(View.INVISIBLE);
            }
        }.start();
    }

    public static void applyUpgradeButton(ClickUpgrade upgrade, Activity activity, Button clickUpgradeButton, TextView abilityX2TextView) {
        if (upgrade != null && !(upgrade.getActualLevel().equals("0"))) {
            // The background is looked up by name, e.g. upgrade id 7 selects drawable
            // click_upgrade_7; getIdentifier returns 0 when no such drawable exists.
            clickUpgradeButton.setBackgroundResource(activity.getResources().getIdentifier("click_upgrade_" + Integer.toString(upgrade.getId()), "drawable", activity.getPackageName()));
            clickUpgradeButton.setVisibility(View.VISIBLE);
            abilityX2TextView.setVisibility(View.INVISIBLE);
            clickUpgradeButton.setEnabled(true);
        } else if (upgrade != null) {
            clickUpgradeButton.setVisibility(View.INVISIBLE);
            abilityX2TextView.setVisibility(View.INVISIBLE);
            clickUpgradeButton.setEnabled(false);
        }
    }

    public static void resumeAbility(String preferenceKey, Button clickUpgradeButton, TextView abilityX2TextView) {
        AbilityX2 abilityX2 = FastSave.getInstance().getObject("X2", AbilityX2.class);

        // An active phase cut off by a restart is not resumed: the state is cleared under "X2", so
        // startCooldown sees a zero time and runs the full default cooldown.
        if (abilityX2 != null && abilityX2.getEnabled() != null && abilityX2.getEnabled().equals("Y")) {
            abilityX2.setEnabled("N");
            abilityX2.setTimeBeforeUse(0);
            FastSave.getInstance().saveObject("X2", abilityX2);

            AbilityX2Helper.startCooldown(abilityX2TextView, preferenceKey, clickUpgradeButton);
        } else if (abilityX2 != null && abilityX2.getEnabled() != null && abilityX2.getEnabled().equals("N") && abilityX2.getTimeBeforeUse() != null && abilityX2.getTimeBeforeUse() > 0 && !abilityX2.getTimeBeforeUse().equals(AbilityX2.DEFAULT_TIME_BEFORE_USE)) {
            AbilityX2Helper.startCooldown(abilityX2TextView, preferenceKey, clickUpgradeButton);
        }
    }


}
