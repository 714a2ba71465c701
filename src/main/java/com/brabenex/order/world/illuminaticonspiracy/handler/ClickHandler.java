/*
 * Handles the clicker screen's taps and related views. A tap adds the user's click value, doubled
 * when the saved X2 ability is enabled, to the total earned, saves the user through FastSave and
 * floats the added amount on screen. Game state is not held in fields: each method reads the
 * current FastSave objects ("u", "X2", "cul", "iul"), so saves made elsewhere are seen on the next
 * call. Other methods wire ability buttons, show idle-upgrade icons, randomly reveal the
 * reward-video button, credit offline earnings and choose the click image.
 */
package com.brabenex.order.world.illuminaticonspiracy.handler;

import android.app.Activity;
import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.bean.ability.AbilityX2;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AnimationHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AbilityX2Helper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DailyQuestManager;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.ui.TextSpawner;
import com.brabenex.order.world.illuminaticonspiracy.util.NumberFormatter;
import com.brabenex.order.world.illuminaticonspiracy.util.RandomChance;
import com.brabenex.order.world.illuminaticonspiracy.fragments.ClickerFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClickHandler {

    private static final String TAG = ClickHandler.class.getSimpleName();
    private ClickerFragment clickerFragment;
    /**
     * Parses the user's lastAccess string, which must match this exact pattern or
     * showAwayEarningDialog fails and credits nothing; SimpleDateFormat holds mutable state, so it
     * must not be used from two threads at once.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private Activity activity;

    public ClickHandler(Activity activity, ClickerFragment clickerFragment) {
        this.activity = activity;
        this.clickerFragment = clickerFragment;
    }

    /**
     * Effects and the reward-button roll run before the value is computed. Example: totalEarned
     * "10.5" and click value 1.25 with X2 enabled gives 2.5 added, so the new total 13.0 is stored
     * as "13.000".
     */
    public void performClick(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, View view) {

        Log.i(TAG, "clickButton");
        AnimationHelper.playParticleEffect(activity, 14, R.drawable.particle_click, 350, 0.25f, 0.80f, view, 7);
        AnimationHelper.playZoomOut(activity, imageView);

        // Read fresh on every tap and assumed present; this same object is changed and saved back
        // below.
        User u = FastSave.getInstance().getObject("u", User.class);
        showRewardVideoButton(u);

        updateClickImage(imageView);

        BigDecimal finalValue = new BigDecimal(u.getTotalEarned());
        BigDecimal clickValue = u.getBigDecimalClickValue();

        //Se è stata comprata l'abilità X2, raddoppiamo il valore
        AbilityX2 ax2 = FastSave.getInstance().getObject("X2", AbilityX2.class);
        // A missing X2 object, a null flag or any value other than exactly "Y" leaves the click
        // value unchanged.
        if (ax2 != null && ax2.getEnabled() != null && ax2.getEnabled().equals("Y")) {
            Log.i(TAG, "ABILITY X2 enabled duplicate value afterClick:" + clickValue);
            clickValue = clickValue.multiply(new BigDecimal("2"));
        }
        Log.i(TAG, "clickvalue:" + clickValue.toString());

        finalValue = finalValue.add(clickValue);
        // Rounding to three places after the addition keeps the stored total at a fixed scale, so
        // repeated taps do not keep adding digits.
        finalValue = finalValue.setScale(3, RoundingMode.HALF_UP);
        u.setTotalEarned(finalValue.toString());
        FastSave.getInstance().saveObject("u", u);

        //imposta il valore finale nella label di testo
        textView.setText(u.getFriendlyTotalEarned());

        //create plus text to be shown move and fade the pluse to the top
        TextView plusTextView = TextSpawner.spawnText(activity, constraintLayout, NumberFormatter.format(clickValue));
        AnimationHelper.playClickValueMoving(activity, plusTextView);

        //auto-remove text label when moved
        plusTextView.postDelayed(() -> {
            constraintLayout.removeView(plusTextView);
        }, 350);

        DailyQuestManager.trackQuestProgress("click", clickValue);
    }

    /**
     * Looks up views by name: for logic "X2" the button id is "ability_X2" and the text id is
     * "textView_X2". Only ability entries with logic "X2" get the helper, a listener and, when
     * actualLevel is not exactly "0", a resumeAbility call; getType must not be null for any
     * entry.
     */
    public void bindAbilityButtons(View root) {
        ClickUpgradeContainer cul = FastSave.getInstance().getObject("cul", ClickUpgradeContainer.class);
        for (ClickUpgrade cu : cul.getClickUpgradeList()) {
            //Bacchiamo solo abilità
            if (cu.getType().equals("ability")) {
                String buttonIdName = "ability_" + cu.getLogic();
                // getIdentifier returns 0 when no resource has that name, so an X2 entry needs
                // both ids defined in the layout for these lookups to find views.
                int buttonId = activity.getResources().getIdentifier(buttonIdName, "id", activity.getPackageName());
                Button abilityButton = root.findViewById(buttonId);

                //Apply logic to X2 ability
                if (cu.getLogic() != null && cu.getLogic().equals("X2")) {
                    String textIdName = "textView_" + cu.getLogic();
                    int textId = activity.getResources().getIdentifier(textIdName, "id", activity.getPackageName());
                    TextView abilityTextView = root.findViewById(textId);

                    AbilityX2Helper.applyUpgradeButton(cu, activity, abilityButton, abilityTextView);

                    abilityButton.setOnClickListener(v -> AbilityX2Helper.activateAbility(cu.getLogic(), abilityButton, abilityTextView));

                    if (!cu.getActualLevel().equals("0")) {
                        AbilityX2Helper.resumeAbility(cu.getLogic(), abilityButton, abilityTextView);
                    }
                }
            }
        }
    }

    /**
     * For an upgrade with id 3, looks for view "idle_upgrade_icon_3". If actualLevel is not "0",
     * it shows drawable "idle_upgrade_3" with a bounce; otherwise it stops the animation and hides
     * the view. INVISIBLE keeps the layout space, and upgrades without a matching view are
     * skipped.
     */
    public void updateIdleUpgradeIcons(View root) {
        IdleUpgradeContainer iul = FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class);
        for (IdleUpgrade iu : iul.getIdleUpgradeList()) {

            String iconIdName = "idle_upgrade_icon_" + iu.getId();
            int iconId = activity.getResources().getIdentifier(iconIdName, "id", activity.getPackageName());
            ImageView idleUpgradeImage = root.findViewById(iconId);
            if (idleUpgradeImage != null && !iu.getActualLevel().equals("0")) {
                String name = "idle_upgrade_" + Integer.toString(iu.getId());
                int res = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
                idleUpgradeImage.setImageResource(res);
                idleUpgradeImage.setVisibility(View.VISIBLE);

                AnimationHelper.playLittleBounce(activity, idleUpgradeImage);
            } else if (idleUpgradeImage != null) {
                idleUpgradeImage.clearAnimation();
                idleUpgradeImage.setVisibility(View.INVISIBLE);
            }
        }
    }


    public void refreshRewardVideo(User u) {
        hideRewardVideoButton();
        showRewardVideoButton(u);
    }

    /**
     * Disabling as well as hiding keeps the invisible button from taking clicks, and
     * clearAnimation stops its rotation.
     */
    public void hideRewardVideoButton() {
        clickerFragment.rewardVideoButton.setVisibility(View.INVISIBLE);
        clickerFragment.rewardVideoButton.setEnabled(false);
        clickerFragment.rewardVideoButton.clearAnimation();
    }

    /**
     * Called on every tap, and u must not be null. The button is revealed only when income per
     * second is not "0", the button exists, the static b(activity) call returns true, the button
     * is not already visible and RandomChance.roll(1, 105) returns true.
     */
    public void showRewardVideoButton(User u) {
        if (!u.getIncomingSecond().equals("0") && clickerFragment.rewardVideoButton != null && com.adincube.sdk.a_2.b_2.b(activity)) {
            if (clickerFragment.rewardVideoButton.getVisibility() != View.VISIBLE) {
                if (RandomChance.roll(1, 105)) {
                    clickerFragment.rewardVideoButton.setVisibility(View.VISIBLE);
                    clickerFragment.rewardVideoButton.setEnabled(true);
                    AnimationHelper.playRewardGiftRotation(activity, clickerFragment.rewardVideoButton);
                }
            }
        }
    }


    /**
     * Credits time away only when more than 120 seconds have passed and the rate is positive,
     * capped at six hours. Example: 0.5 per second after ten hours away gives 21600 seconds and a
     * credit of 10800. The credit is saved before the dialog shows, so OK only dismisses it. An
     * exception before the save, such as a lastAccess that does not match dateFormat, is logged
     * and leaves the total unchanged.
     */
    public void showAwayEarningDialog() {

        try {
            //check if the user is not idling, by checking incoming second:
            User u = FastSave.getInstance().getObject("u", User.class);
            //Se non ho qualche entrata al secondo, salto la gestione
            if (!u.getIncomingSecond().equals("0") && u.getLastAccess() != null) {

                Date lastAccess = dateFormat.parse(u.getLastAccess());
                Date now = Calendar.getInstance().getTime();

                // calculate the differenc in seconds
                long diffInMillies = now.getTime() - lastAccess.getTime();
                // Integer division drops partial seconds; a lastAccess later than now gives a
                // negative count, which fails the 120-second test.
                long seconds = diffInMillies / 1000;
                Log.i(TAG, "seconds from last access:" + seconds);
                if (seconds > 120 && u.getBigDecimalIncomingSecond().compareTo(BigDecimal.ZERO) > 0) {
                    if (seconds > (60 * 60 * 6)) {
                        Log.i(TAG, "seconds > 6 hours, need to limit it");
                        seconds = 60 * 60 * 6;
                    }
                    Log.i(TAG, "seconds after limit:" + seconds);

                    Dialog dialog = new Dialog(activity, R.style.WideDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_away_earning);

                    TextView awayEarningTextView = dialog.findViewById(R.id.awayEarningTextView);

                    BigDecimal awayEarning = u.getBigDecimalIncomingSecond().multiply(new BigDecimal(seconds));
                    awayEarningTextView.setText(NumberFormatter.format(awayEarning.toString()));
                    Log.i(TAG, "gain from last access as awayEarning:" + awayEarning.toString());

                    Button okButton = dialog.findViewById(R.id.awayEarningOkButton);

                    //Sommiamo il tempo offline al totale guadagnato, ere
                    u = FastSave.getInstance().getObject("u", User.class);
                    // The credit is added to a freshly read user and rounded to three places, the
                    // same as a click total.
                    u.setTotalEarned(u.getBigDecimalTotalEarned().add(awayEarning).setScale(3, RoundingMode.HALF_UP).toString());
                    FastSave.getInstance().saveObject("u", u);

                    AppDatabase.getInstance(activity).synchronize();

                    okButton.setOnClickListener((v) -> {
                        Log.i(TAG, "dialogOk clicked.");
                        dialog.dismiss();
                    });

                    dialog.show();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "Exception", e);
        }

    }


    /**
     * Picks the image from the first rule that holds, in this order: last upgrade level at least
     * 8, second-last at least 10, third-last at least 1, middle at least 1, otherwise the base
     * image. Each tier uses its "_clicked" variant when RandomChance.roll(23, 100) returns true.
     * The list needs at least three entries; with ten entries it reads indexes 9, 8, 7 and 4.
     */
    public void updateClickImage(ImageView imageView) {
        IdleUpgradeContainer iul = FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class);
        List<IdleUpgrade> iuList = iul.getIdleUpgradeList();
        IdleUpgrade lastUpgrade = iuList.get(iuList.size() - 1);
        IdleUpgrade last2Upgrade = iuList.get(iuList.size() - 2);
        IdleUpgrade last3Upgrade = iuList.get(iuList.size() - 3);
        IdleUpgrade midUpgrade = iuList.get((iuList.size() - 1) / 2);

        if (lastUpgrade != null && Integer.parseInt(lastUpgrade.getActualLevel()) >= 8) {
            if (RandomChance.roll(23, 100)) {
                imageView.setImageResource(R.drawable.click_image_complete_clicked);
            } else {
                imageView.setImageResource(R.drawable.click_image_complete);
            }
        } else if (last2Upgrade != null && Integer.parseInt(last2Upgrade.getActualLevel()) >= 10) {
            if (RandomChance.roll(23, 100)) {
                imageView.setImageResource(R.drawable.click_image_break_3_clicked);
            } else {
                imageView.setImageResource(R.drawable.click_image_break_3);
            }
        } else if (last3Upgrade != null && Integer.parseInt(last3Upgrade.getActualLevel()) >= 1) {
            if (RandomChance.roll(23, 100)) {
                imageView.setImageResource(R.drawable.click_image_break_2_clicked);
            } else {
                imageView.setImageResource(R.drawable.click_image_break_2);
            }
        } else if (midUpgrade != null && Integer.parseInt(midUpgrade.getActualLevel()) >= 1) {
            if (RandomChance.roll(23, 100)) {
                imageView.setImageResource(R.drawable.click_image_break_1_clicked);
            } else {
                imageView.setImageResource(R.drawable.click_image_break_1);
            }
        } else {
            if (RandomChance.roll(23, 100)) {
                imageView.setImageResource(R.drawable.click_image_clicked);
            } else {
                imageView.setImageResource(R.drawable.click_image);
            }
        }
    }

}
