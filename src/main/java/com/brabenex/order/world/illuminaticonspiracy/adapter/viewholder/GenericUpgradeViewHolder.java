/*
 * Base holder for an upgrade row; ResetUpgradeAdapter's holder extends it. bindUpgrade fills the
 * name, description, level and price, chooses whether to show the next unlock level or the max
 * level, collapses disabled cards, sets margins and resolves the icon. The getters let an adapter
 * rewrite the price and level after a purchase without a rebind.
 */
package com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgradeDescription;

public class GenericUpgradeViewHolder extends RecyclerView.ViewHolder {

    private TextView nameText;

    private TextView descriptionText;

    private TextView levelText;

    private Button buyButton;

    private TextView maxLevelText;

    private ImageView iconImage;

    private LinearLayout cardLayout;

    public GenericUpgradeViewHolder(View itemView) {
        super(itemView);
        cardLayout = itemView.findViewById(R.id.idleUpgradeCard);
        iconImage = itemView.findViewById(R.id.idle_upgrade_icon);
        nameText = itemView.findViewById(R.id.upgrade_name);
        descriptionText = itemView.findViewById(R.id.upgrade_description);
        buyButton = itemView.findViewById(R.id.upgrade_buy);
        levelText = itemView.findViewById(R.id.upgrade_level);
        maxLevelText = itemView.findViewById(R.id.upgrade_max_level);
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getDescriptionText() {
        return descriptionText;
    }

    public TextView getLevelText() {
        return levelText;
    }

    public TextView getMaxLevelText() {
        return maxLevelText;
    }

    public Button getBuyButton() {
        return buyButton;
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public LinearLayout getCardLayout() {
        return cardLayout;
    }

    /**
     * The level fields are parsed with Integer.parseInt, so text that is not an integer throws
     * NumberFormatException.
     */
    public void bindUpgrade(AbstractUpgrade upgrade, AbstractUpgradeDescription description, FragmentActivity activity, String resource, int length, int position){
        getNameText().setText(description.getName());

        getDescriptionText().setText(description.getDescription());

        getLevelText().setText(upgrade.getActualLevel());

        //logic check to show next max level
        //no needed for prestige logic!
        if((Integer.parseInt(upgrade.getActualLevel())<Integer.parseInt(upgrade.getLevelToReachForNextUpgrade())) && ((position +1) < length) && !upgrade.getType().equals("prestige"))
            getMaxLevelText().setText(upgrade.getLevelToReachForNextUpgrade());
        else
            getMaxLevelText().setText(upgrade.getMaxLevel());

        getBuyButton().setText(upgrade.getFriendlyPrice());

        Log.i("GenericUpgradeView", "upgrade visiblity:"+upgrade.getEnabled() + " name:"+description.getName());

        // Only the exact flag "N" hides the card; any other value shows it.
        if(upgrade.getEnabled().equals("N")){
            Log.i("GenericUpgradeView", "upgrade DISABLE name:"+description.getName());
            getCardLayout().setVisibility(View.GONE);
            // Zero-size params are set along with GONE so the row takes no space in the list.
            getCardLayout().setLayoutParams(new RecyclerView.LayoutParams(0,0));
        } else{
            getCardLayout().setVisibility(View.VISIBLE);
            // Visible cards get new params with a 10px margin, replacing any zero-size params a
            // recycled holder may still carry.
            setBottomMargin(10);
        }


        Log.i("GenericUpgradeView", "length:"+length+" position:"+position);

        //check for last item
        if((length-1)== position){
            // The last row gets 350 instead, replacing whatever params the branch above set.
            setBottomMargin(350);
        }

        int iconId = activity.getResources().getIdentifier(resource, "drawable", activity.getPackageName());
        getIconImage().setImageResource(iconId);
    }

    /**
     * Builds new match-parent/wrap-content params each call, with the margin in pixels.
     */
    public void setBottomMargin(int dimension){
        Log.i("GenericUpgradeView", "bottomPadding"+dimension);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, dimension);
        getCardLayout().setLayoutParams(layoutParams);
    }


}
