/*
 * Shows the click upgrades of a ClickUpgradeContainer as RecyclerView rows and handles buying
 * them. Each bind fills a GenericUpgradeViewHolder from the upgrade and the description at the
 * same index, then sets a buy listener. The listener loads the user from FastSave key "u" and
 * checks price and level. It then charges the user, raises the upgrade's level, price and value,
 * may unlock the next row and applies the upgrade's effect through applyUpgrade. Last, it saves
 * the user and the container and refreshes the row texts and the game's total view.
 */
package com.brabenex.order.world.illuminaticonspiracy.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.GameActivity;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder.GenericUpgradeViewHolder;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AnimationHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DailyQuestManager;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DialogsHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ClickUpgradeAdapter extends RecyclerView.Adapter<ClickUpgradeAdapter.ClickUpgradeHolder> {

    /**
     * Read in parallel with descriptions: row i shows upgrades[i] with descriptions[i], and
     * getItemCount counts only upgrades, so descriptions must be at least as long.
     */
    private List<ClickUpgrade> upgrades;
    private List<ClickUpgradeDescription> descriptions;
    private ClickUpgradeContainer container;
    private FragmentActivity activity;
    private static final String TAG = ClickUpgradeAdapter.class.getSimpleName();

    public ClickUpgradeAdapter(ClickUpgradeContainer clickUpgradeContainer, FragmentActivity activity) {
        this.container = clickUpgradeContainer;
        this.upgrades = clickUpgradeContainer.getClickUpgradeList();
        this.descriptions = clickUpgradeContainer.getClickUpgradeDescriptionList();
        this.activity = activity;
    }

    @NonNull
    @Override
    public ClickUpgradeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class ClickUpgradeHolder extends GenericUpgradeViewHolder {
        public ClickUpgradeHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ClickUpgradeAdapter.ClickUpgradeHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Inflates the same item_idle_upgrade row layout the idle upgrade list uses, without attaching
     * it, since RecyclerView attaches rows itself.
     */
    public ClickUpgradeAdapter.ClickUpgradeHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idle_upgrade, parent, false);
        return new ClickUpgradeHolder(view);
    }

    public void bindHolder(@NonNull ClickUpgradeAdapter.ClickUpgradeHolder holder, int position) {
        final ClickUpgrade upgrade = upgrades.get(position);
        Log.i(TAG,"upgrade clicker INFO:"+upgrade.toString());
        final ClickUpgradeDescription description = descriptions.get(position);
        // The holder gets the key click_upgrade_<id> with the row count and position, e.g. upgrade
        // 3 gets click_upgrade_3.
        holder.bindUpgrade(upgrade,description, this.activity,"click_upgrade_"+Integer.toString(upgrade.getId()),this.getItemCount(), position);

        //button click listener
        holder.getBuyButton().setOnClickListener(v -> {
            // The user is reloaded from storage on every click, so each purchase starts from the
            // latest saved state, and nothing below persists until the user is saved back.
            User user = FastSave.getInstance().getObject("u", User.class);
            Log.i(TAG,"upgrade.getBigDecimalPrice() "+upgrade.getBigDecimalPrice().toString());
            Log.i(TAG,"user.getBigDecimalTotalEarned "+user.getBigDecimalTotalEarned().toString());
            // A purchase needs a price not above the total earned and a level that is not the max
            // level. Equal is enough: price 50 with 50 earned buys and leaves 0.000. The two
            // levels are compared as strings, so they must be written alike.
            if(upgrade.getBigDecimalPrice().compareTo(user.getBigDecimalTotalEarned())<=0 && !upgrade.getActualLevel().equals(upgrade.getMaxLevel())){
                // Quest progress is tracked under "shop_click" with the price paid, before the
                // user is charged.
                DailyQuestManager.trackQuestProgress("shop_click", upgrade.getBigDecimalPrice());
                // The information dialog appears only when upgrade 1 is bought by a user with no
                // resets, no income per second and a click value of 1.
                if(upgrade.getId()==1 && user.getResetUserNumber()==0 && user.getIncomingSecond().equals("0") && user.getClickValue().equals("1")){
                    DialogsHelper.showInformationsDialog(activity, activity.getString(R.string.informations_dialog_title), activity.getString(R.string.informations_description));
                }
                //particle effect on the clicked button
                AnimationHelper.playParticleEffect(this.activity, 4, R.drawable.particle_click, 320, 0.15f, 0.4f, v, 2);
                BigDecimal priceStart = upgrade.getBigDecimalStartPrice();
                // The user is charged the price from before the level rises, and the rest is
                // rounded half up to three decimals.
                user.setTotalEarned(user.getBigDecimalTotalEarned().subtract(upgrade.getBigDecimalPrice()).setScale(3, RoundingMode.HALF_UP).toString());
                upgrade.setActualLevel(new BigDecimal(upgrade.getActualLevel()).add(new BigDecimal("1")).toString());
                // The next price comes from the start price, not the current one, raised by the
                // multiplier to the new level. Start 10 with multiplier 1.15 gives 11.500 at level
                // 1 and 13.225 at level 2.
                upgrade.setPrice(priceStart.multiply(new BigDecimal(upgrade.getPriceMultiplier()).pow(new BigDecimal(upgrade.getActualLevel()).intValue()) ).setScale(3, RoundingMode.HALF_UP).toString()); //mult price for next level
                Log.i(TAG,"getActualLevel:"+upgrade.getActualValue());
                // Value grows by the start value on each level: 1.000 plus a start value of 0.500
                // gives 1.500.
                upgrade.setActualValue(new BigDecimal(upgrade.getActualValue()).add(new BigDecimal(upgrade.getStartValue())).setScale(3, RoundingMode.HALF_UP).toString());
                Log.i(TAG,"getActualLevel after:"+upgrade.getActualValue());
                //need to enable next upgrade?
                if(Integer.parseInt(upgrade.getActualLevel())>=Integer.parseInt(upgrade.getLevelToReachForNextUpgrade())){
                    if(position+1 < upgrades.size() && upgrades.get(position+1)!=null && upgrades.get(position+1).getEnabled().equals("N")){
                        Log.i(TAG,"upgrade ENABLE");
                        upgrades.get(position+1).setEnabled("Y");
                        this.notifyDataSetChanged();
                    }
                }
                // While the threshold is unreached and the next row is still locked, the threshold
                // is shown as the cap, otherwise the max level. With threshold 5 at level 3 the
                // text reads 5.
                if(Integer.parseInt(upgrade.getActualLevel())<Integer.parseInt(upgrade.getLevelToReachForNextUpgrade()) && position+1 < upgrades.size() && upgrades.get(position+1)!=null && upgrades.get(position+1).getEnabled().equals("N")){
                    holder.getMaxLevelText().setText(upgrade.getLevelToReachForNextUpgrade());
                }else{
                    holder.getMaxLevelText().setText(upgrade.getMaxLevel());
                }
                user.setUpgradesBought(user.getUpgradesBought()+1);
                Log.i(TAG,upgrade.toString());
                // Runs before the user is saved, so a click value changed here is stored with it.
                applyUpgrade(upgrade,user);
                FastSave.getInstance().saveObject("u", user);
                FastSave.getInstance().saveObject("cul", this.container);
                holder.getBuyButton().setText(upgrade.getFriendlyPrice());
                holder.getLevelText().setText(upgrade.getActualLevel());
                GameActivity.totalValueView.setText(user.getFriendlyTotalEarned());
            }else{
                Log.i(TAG, "price too high! or max level reached");
            }
        });
    }

    /**
     * "click" logic hands the upgrade to the user to set the click value. "X2" logic acts only at
     * level 1: it finds the view ability_X2 in the clicker fragment, gives it the drawable
     * click_upgrade_<id>, and shows and enables it. Any other logic value changes nothing.
     */
    public void applyUpgrade(ClickUpgrade upgrade, User user) {
        if(upgrade.getLogic().equals("click")){
            user.setClickValue(upgrade);
        }else if(upgrade.getLogic().equals("X2")){ //BUTTON POWER X2
            Log.i(TAG,"X2 LOGIC");
            if(upgrade.getActualLevel().equals("1")){
                //enable button
                String resIdName = "ability_"+upgrade.getLogic();
                int resID = activity.getResources().getIdentifier(resIdName, "id", activity.getPackageName());
                Button x2Button = FragmentController.clickerFragment.getView().findViewById(resID);
                resIdName = "click_upgrade_"+Integer.toString(upgrade.getId());
                resID = activity.getResources().getIdentifier(resIdName, "drawable", activity.getPackageName());
                x2Button.setBackgroundResource(resID);
                x2Button.setVisibility(View.VISIBLE);
                x2Button.setEnabled(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return upgrades.size();
    }
}
