/*
 * Lists the reset upgrades in a RecyclerView and handles buying them. Each row is bound through
 * GenericUpgradeViewHolder with the upgrade and the description at the same index. The buy
 * listener reads the saved user and checks the price against the user's reset value and the max
 * level. On success it updates the user and the upgrade in place, may enable the next upgrade,
 * saves the user under "u" and the container under "rul", and refreshes text on the clicker and
 * reset-game fragments.
 */
package com.brabenex.order.world.illuminaticonspiracy.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder.GenericUpgradeViewHolder;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AnimationHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.ResetUpgradeContainer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ResetUpgradeAdapter extends RecyclerView.Adapter<ResetUpgradeAdapter.ResetUpgradeViewHolder>{

    private static final String TAG = ResetUpgradeAdapter.class.getSimpleName();
    /**
     * Upgrades and descriptions are paired by index, so descriptions must hold at least as many
     * entries as upgrades or onBindViewHolder's get(position) throws.
     */
    private List<ResetUpgrade> upgrades;
    private List<ResetUpgradeDescription> descriptions;

    private FragmentActivity activity;
    /**
     * Kept so the whole container can be saved under "rul" after each purchase.
     */
    private ResetUpgradeContainer container;

    public ResetUpgradeAdapter(ResetUpgradeContainer resetUpgradeContainer, FragmentActivity activity) {
        this.container = resetUpgradeContainer;
        this.upgrades = resetUpgradeContainer.getResetUpgradeList();
        this.descriptions = resetUpgradeContainer.getResetUpgradeDescriptionList();
        this.activity = activity;
    }

    @Override
    public ResetUpgradeAdapter.ResetUpgradeViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idle_upgrade, parent, false);

        return new ResetUpgradeAdapter.ResetUpgradeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ResetUpgradeAdapter.ResetUpgradeViewHolder myViewHolder, final int position) {
        final ResetUpgrade upgrade = upgrades.get(position);

        Log.i(TAG, "upgrade clicker INFO:"+upgrade.toString());
        // The icon drawable name is "reset_upgrade_" plus the id, so id 3 gives "reset_upgrade_3".
        // The item count and position let the holder give the last row its extra margin.
        myViewHolder.bindUpgrade(upgrade, descriptions.get(position), activity, "reset_upgrade_"+Integer.toString(upgrade.getId()), getItemCount(), position);

        // The listener captures this bind's upgrade and position, and a rebind replaces it with a
        // new one.
        myViewHolder.getBuyButton().setOnClickListener(v -> {

            // The user is read from storage on each click instead of being held by the adapter.
            User user = FastSave.getInstance().getObject("u", User.class);

            Log.i(TAG, "upgrade.getBigDecimalPrice() "+upgrade.getBigDecimalPrice().toString());
            Log.i(TAG, "user.getBigDecimalTotalEarned "+ user.getBigDecimalTotalEarned().toString());
            // A purchase needs a price no higher than the reset value (an equal value is enough)
            // and a level string that differs from the max-level string.
            if(upgrade.getBigDecimalPrice().compareTo(user.getBigDecimalResetActualValue()) <= 0 && !upgrade.getActualLevel().equals(upgrade.getMaxLevel())){

                AnimationHelper.playParticleEffect(activity, 6, R.drawable.particle_click, 350, .15f, .4f, v, 3);

                BigDecimal startPrice = upgrade.getBigDecimalStartPrice();

                // Subtracts the price and rounds half up to 3 decimals before storing the result
                // as a string, so 12.5 minus 2.25 is stored as "10.250".
                user.setResetActualValue(user.getBigDecimalResetActualValue().subtract(upgrade.getBigDecimalPrice()).setScale(3, RoundingMode.HALF_UP).toString());

                // The level is kept as a string, so it is parsed, raised by one ("4" becomes "5")
                // and written back.
                upgrade.setActualLevel(new BigDecimal(upgrade.getActualLevel()).add(new BigDecimal("1")).toString());

                // The new price is startPrice × multiplier^level, using the level already raised
                // above. With start 10, multiplier 1.5 and new level 2, this gives 10 × 2.25 =
                // "22.500".
                upgrade.setPrice(startPrice.multiply(new BigDecimal(upgrade.getPriceMultiplier()).pow(new BigDecimal(upgrade.getActualLevel()).intValue())).setScale(3, RoundingMode.HALF_UP).toString());

                // Each level adds the start value once, so 0.2 plus a start value of 0.1 becomes
                // "0.300".
                upgrade.setActualValue(new BigDecimal(upgrade.getActualValue()).add(new BigDecimal(upgrade.getStartValue())).setScale(3, RoundingMode.HALF_UP).toString());


                // The size check comes before get(position + 1) so the last row cannot go out of
                // bounds. Reaching the threshold turns a disabled next upgrade to "Y", and
                // redrawing the whole list lets bindUpgrade show that card.
                if(upgrade.getActualLevel().equals(upgrade.getLevelToReachForNextUpgrade())&& ((position+1)<upgrades.size()) && upgrades.get(position+1) !=null && upgrades.get(position+1).getEnabled().equals("N")) {
                    Log.i(TAG, "upgrade ENABLE");
                    upgrades.get(position+1).setEnabled("Y");
                    ResetUpgradeAdapter.this.notifyDataSetChanged();
                }

                Log.i(TAG,upgrade.toString());
                // Only upgrades with "percentage" logic recompute income per second, from the idle
                // upgrades saved under "iul" together with this list.
                if(upgrade.getLogic()!=null && upgrade.getLogic().equals("percentage"))
                    user.setIncomingSecond(FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class).getIdleUpgradeList(), upgrades);


                user.setUpgradesBought(user.getUpgradesBought()+1);

                ((TextView)FragmentController.clickerFragment.getView().findViewById(R.id.incrementSecondTextView)).setText(user.getFriendlyIncomingSecond()+"/s");

                // Saved only after every change above, so storage holds the finished purchase.
                FastSave.getInstance().saveObject("u", user);
                FastSave.getInstance().saveObject("rul", container);
                // This row's button and level are updated directly, without a rebind.
                myViewHolder.getBuyButton().setText(upgrade.getFriendlyPrice());
                myViewHolder.getLevelText().setText(upgrade.getActualLevel());

                ((TextView)FragmentController.resetGameFragment.getView().findViewById(R.id.prestigeActualValue)).setText(user.getFriendlyResetActualValue());

            } else {
                Log.i(TAG,"price too high! or max level reached");
            }
        });
    }


    /**
     * The count comes from the upgrade list alone.
     */
    @Override
    public int getItemCount() {
        return upgrades.size();
    }

    /**
     * Adds nothing to GenericUpgradeViewHolder; it serves as this adapter's holder type.
     */
    public class ResetUpgradeViewHolder extends GenericUpgradeViewHolder {

        public ResetUpgradeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
