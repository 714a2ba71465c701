/*
 * Shows the idle upgrades of an IdleUpgradeContainer as rows and handles buying them, with the
 * same price, level and unlock steps as the click upgrades. After charging the user and raising
 * level, price and value, a purchase recomputes income per second from the idle list and the reset
 * upgrades stored under "rul". It then updates the clicker fragment's per-second text, reveals the
 * upgrade's icon on its first level, and shows the reset information dialog once a reset is
 * possible. The user is saved under "u" and the container under "iul" before the row and total
 * texts refresh.
 */
package com.brabenex.order.world.illuminaticonspiracy.adapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.GameActivity;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder.GenericUpgradeViewHolder;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AnimationHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DailyQuestManager;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DialogsHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.ResetHelper;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.ResetUpgradeContainer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class IdleUpgradeAdapter extends RecyclerView.Adapter<IdleUpgradeAdapter.IdleUpgradeHolder> {

    /**
     * Read in parallel with descriptions by index; getItemCount counts only idleUpgrades.
     */
    private List<IdleUpgrade> idleUpgrades;
    private List<IdleUpgradeDescription> descriptions;
    private IdleUpgradeContainer container;
    private FragmentActivity activity;
    private static final String TAG = IdleUpgradeAdapter.class.getSimpleName();

    public IdleUpgradeAdapter(IdleUpgradeContainer idleUpgradeContainer, FragmentActivity activity) {
        this.container = idleUpgradeContainer;
        this.idleUpgrades = idleUpgradeContainer.getIdleUpgradeList();
        this.descriptions = idleUpgradeContainer.getIdleUpgradeDescriptionList();
        this.activity = activity;
    }

    @NonNull
    @Override
    public IdleUpgradeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class IdleUpgradeHolder extends GenericUpgradeViewHolder {
        public IdleUpgradeHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull IdleUpgradeAdapter.IdleUpgradeHolder holder, int position) {
        bindHolder(holder, position);
    }

    public IdleUpgradeAdapter.IdleUpgradeHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idle_upgrade, parent, false);
        return new IdleUpgradeHolder(view);
    }

    public void bindHolder(@NonNull IdleUpgradeAdapter.IdleUpgradeHolder holder, int position) {
        final IdleUpgrade upgrade = idleUpgrades.get(position);
        final IdleUpgradeDescription description = descriptions.get(position);
        // The holder gets the key idle_upgrade_<id>, the same name later used for the icon
        // drawable.
        holder.bindUpgrade(upgrade,description, this.activity,"idle_upgrade_"+Integer.toString(upgrade.getId()),this.getItemCount(), position);
        // Read once per bind for the drawable lookup in the buy listener.
        final Resources activityResources = activity.getResources();

        //button click listener
        holder.getBuyButton().setOnClickListener(v -> {
            // The user is reloaded on every click, so the purchase works on the latest stored
            // state.
            User user = FastSave.getInstance().getObject("u", User.class);
            Log.i(TAG,"upgrade.getBigDecimalPrice() "+upgrade.getBigDecimalPrice().toString());
            Log.i(TAG,"user.getBigDecimalTotalEarned "+user.getBigDecimalTotalEarned().toString());
            // A purchase needs the price at or below the total earned and a level that is not the
            // max level, as strings.
            if(upgrade.getBigDecimalPrice().compareTo(user.getBigDecimalTotalEarned())<=0 && !upgrade.getActualLevel().equals(upgrade.getMaxLevel())){
                // Progress is tracked under "shop" with the price paid, before the user is
                // charged.
                DailyQuestManager.trackQuestProgress("shop", upgrade.getBigDecimalPrice());
                // The information dialog appears only when upgrade 1 is bought by a user with no
                // resets, a click value of 1 and no income per second.
                if(upgrade.getId()==1 && user.getResetUserNumber()==0 && user.getClickValue().equals("1") && user.getIncomingSecond().equals("0")){
                    DialogsHelper.showInformationsDialog(activity, activity.getString(R.string.informations_dialog_title), activity.getString(R.string.informations_description));
                }
                //particle effect on the clicked button
                AnimationHelper.playParticleEffect(this.activity, 4, R.drawable.particle_click, 320, 0.15f, 0.4f, v, 2);
                BigDecimal priceStart = upgrade.getBigDecimalStartPrice();
                // The user is charged the old price, and the rest is rounded half up to three
                // decimals.
                user.setTotalEarned(user.getBigDecimalTotalEarned().subtract(upgrade.getBigDecimalPrice()).setScale(3, RoundingMode.HALF_UP).toString());
                upgrade.setActualLevel(new BigDecimal(upgrade.getActualLevel()).add(new BigDecimal("1")).toString());
                // The next price is the start price times the multiplier raised to the new level:
                // start 4 with multiplier 2 gives 8.000 at level 1 and 32.000 at level 3.
                upgrade.setPrice(priceStart.multiply(new BigDecimal(upgrade.getPriceMultiplier()).pow(new BigDecimal(upgrade.getActualLevel()).intValue()) ).setScale(3, RoundingMode.HALF_UP).toString()); //mult price for next level
                // Value rises by the start value on each level, rounded to three decimals.
                upgrade.setActualValue(new BigDecimal(upgrade.getActualValue()).add(new BigDecimal(upgrade.getStartValue())).setScale(3, RoundingMode.HALF_UP).toString());
                //need to enable next upgrade?
                if(Integer.parseInt(upgrade.getActualLevel())>=Integer.parseInt(upgrade.getLevelToReachForNextUpgrade())){
                    if(position+1 < idleUpgrades.size() && idleUpgrades.get(position+1)!=null && idleUpgrades.get(position+1).getEnabled().equals("N")){
                        Log.i(TAG,"upgrade ENABLE");
                        idleUpgrades.get(position+1).setEnabled("Y");
                        this.notifyDataSetChanged();
                    }
                }
                // The cap text shows the threshold while it is unreached and the next row is
                // locked, else the max level.
                if(Integer.parseInt(upgrade.getActualLevel())<Integer.parseInt(upgrade.getLevelToReachForNextUpgrade()) && position+1 < idleUpgrades.size() && idleUpgrades.get(position+1)!=null && idleUpgrades.get(position+1).getEnabled().equals("N")){
                    holder.getMaxLevelText().setText(upgrade.getLevelToReachForNextUpgrade());
                }else{
                    holder.getMaxLevelText().setText(upgrade.getMaxLevel());
                }
                Log.i(TAG,upgrade.toString());
                String resIdName = "";
                int resID = -1;
                // Income is recomputed after the level and value change so the new value counts.
                // It needs the reset upgrade container already stored under "rul".
                user.setIncomingSecond(this.idleUpgrades,
                        FastSave.getInstance().getObject("rul", ResetUpgradeContainer.class).getResetUpgradeList());
                user.setUpgradesBought(user.getUpgradesBought()+1);
                // This lookup needs the clicker fragment's view to exist when the button is
                // pressed.
                TextView incomingSecond = FragmentController.clickerFragment.getView().findViewById(R.id.incrementSecondTextView);
                incomingSecond.setText(user.getFriendlyIncomingSecond()+ "/s");
                // Only the first purchase reveals the icon: view idle_upgrade_icon_<id> gets the
                // drawable idle_upgrade_<id>, e.g. both with 4 for upgrade 4.
                if(upgrade.getActualLevel().equals("1")){
                    resIdName = "idle_upgrade_icon_"+upgrade.getId();
                    resID = activity.getResources().getIdentifier(resIdName, "id", activity.getPackageName());
                    ImageView upgradeIcon = FragmentController.clickerFragment.getView().findViewById(resID);
                    resID = activityResources.getIdentifier("idle_upgrade_"+Integer.toString(upgrade.getId()), "drawable", activity.getPackageName());
                    upgradeIcon.setImageResource(resID);
                    upgradeIcon.setVisibility(View.VISIBLE);
                    //bounce effect
                    AnimationHelper.playLittleBounce(activity, upgradeIcon);
                }
                //display reset informations
                if(ResetHelper.canReset(user) && FastSave.getInstance().getString("frd", "N").equals("N")){
                    //first dialog
                    FastSave.getInstance().saveString("frd","Y");
                    DialogsHelper.showInformationsDialog(activity, activity.getString(R.string.reset_informations_dialog_title), activity.getString(R.string.reset_informations_description));
                }
                // Saved only after income, purchase count and total have all been changed.
                FastSave.getInstance().saveObject("u", user);
                FastSave.getInstance().saveObject("iul", this.container);
                holder.getBuyButton().setText(upgrade.getFriendlyPrice());
                holder.getLevelText().setText(upgrade.getActualLevel());
                GameActivity.totalValueView.setText(user.getFriendlyTotalEarned());
            }else{
                Log.i(TAG, "price too high! or max level reached");
            }
        });
    }

    @Override
    public int getItemCount() {
        return idleUpgrades.size();
    }
}
