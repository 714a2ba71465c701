/*
 * Holds the views of one organize-activity card. bindActivity fills the title, the description and
 * the button's first-step label, resolves the icon from a drawable name, and sets a bottom margin
 * that depends on whether the row is last. The button and the timer text are exposed so code
 * outside this class can change them.
 */
package com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription;

public class OrganizeActivitiesViewHolder extends RecyclerView.ViewHolder{

    private TextView descriptionText;

    private Button organizeButton;

    private TextView labelText;

    private ImageView iconImage;

    private ConstraintLayout cardLayout;

    private TextView timerText;

    /**
     * The layout must contain every id looked up here, since the views are found only once.
     */
    public OrganizeActivitiesViewHolder(View itemView) {
        super(itemView);
        this.descriptionText = itemView.findViewById(R.id.descriptionOrganizeTextView);
        this.organizeButton = itemView.findViewById(R.id.buttonOrganize);
        this.labelText = itemView.findViewById(R.id.labelOrganizeActivity);
        this.timerText = itemView.findViewById(R.id.timerTextView);

        this.iconImage = itemView.findViewById(R.id.imageOrganize);
        this.cardLayout = itemView.findViewById(R.id.organizeLayoutCard);
    }

    /**
     * Only description data is bound; length and position only decide the margin.
     */
    public void bindActivity(OrganizeActivitiesDescription description, FragmentActivity activity, String resource, int length, int position){
        labelText.setText(description.getTitle());

        descriptionText.setText(description.getDescription());

        organizeButton.setText(description.getButtonStep1());

        // getIdentifier returns 0 when the name matches no drawable.
        int iconId = activity.getResources().getIdentifier(resource, "drawable", activity.getPackageName());
        iconImage.setImageResource(iconId);
        Log.i("GenericOrganizeView", "length:"+length+" position:"+position);

        //check for last item
        if((length-1)== position){
            // The last card gets a large bottom margin; other cards get none, as a reused holder
            // may carry it from the last position.
            setBottomMargin(450);
        } else {
            setBottomMargin(0);
        }
    }

    /**
     * Replaces the card's layout params each call, so only this bottom margin, in pixels,
     * survives.
     */
    public void setBottomMargin(int dimension){
        Log.i("GenericOrganizeView", "organize bottomPadding"+dimension);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, dimension);
        cardLayout.setLayoutParams(layoutParams);
    }

    public Button getOrganizeButton() {
        return organizeButton;
    }

    /**
     * bindActivity never writes the timer text; it can only be changed through this getter.
     */
    public TextView getTimerText() {
        return timerText;
    }
}
