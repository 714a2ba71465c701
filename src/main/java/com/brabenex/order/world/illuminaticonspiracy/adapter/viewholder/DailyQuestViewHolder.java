/*
 * Holds the views of one daily quest card and fills them from a quest and its description.
 * bindQuest sets the texts, enables collecting once progress equals the goal, sets the progress
 * bar and its "progress/goal" label, resolves the icon from a drawable name, and sets the bottom
 * margin by row position. The collect button is exposed through a getter so that code outside this
 * class can react to it.
 */
package com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuestDescription;

public class DailyQuestViewHolder extends RecyclerView.ViewHolder{

    private TextView descriptionText;

    private TextView titleText;

    private ImageView iconImage;

    private LinearLayout cardLayout;

    private TextView rewardText;

    private TextView progressText;

    private ProgressBar progressBar;

    private Button collectButton;




    /**
     * Each view is looked up once here, so the inflated layout must contain all of these ids.
     */
    public DailyQuestViewHolder(View itemView) {
        super(itemView);
        this.descriptionText = itemView.findViewById(R.id.daily_quest_description);
        this.titleText = itemView.findViewById(R.id.daily_quest_title);
        this.iconImage = itemView.findViewById(R.id.daily_quest_icon);
        this.cardLayout = itemView.findViewById(R.id.dailyQuestCard);
        this.rewardText = itemView.findViewById(R.id.rewardQuestTextView);
        this.progressBar = itemView.findViewById(R.id.daily_quest_progress_bar);
        this.progressText = itemView.findViewById(R.id.progressBarQuestTextView);
        this.collectButton = itemView.findViewById(R.id.daily_quest_collect_button);
    }


    /**
     * The resource argument is a drawable name; length and position only decide the bottom margin.
     */
    public void bindQuest(DailyQuest quest, DailyQuestDescription description, Activity activity, String resource, int length, int position){
        titleText.setText(description.getTitle());

        descriptionText.setText(description.getDescription());


        // Both sides are compared as ints, so the values count rather than object identity. Only
        // exact equality counts: a goal of 5 with progress 5 enables collecting, while progress 6
        // falls to the else branch.
        if(quest.getGoal().intValue()==quest.getProgress().intValue()){
            collectButton.setVisibility(View.VISIBLE);
            collectButton.setEnabled(true);
            rewardText.setText(quest.getFriendlyCurrentReward());
        } else{
            // A "percentage" quest with value 20 shows "20%", and any other type shows the bare
            // value.
            rewardText.setText(quest.getValue()+(quest.getType().equals("percentage") ? "%" : ""));
            collectButton.setEnabled(false);
        }


        // The max is set before the progress, because ProgressBar clamps progress to its current
        // max.
        progressBar.setMax(quest.getGoal());
        progressBar.setProgress(quest.getProgress());
        progressText.setText(quest.getProgress().toString() + "/" + quest.getGoal().toString());
        // getIdentifier returns 0 when no drawable has that name.
        int iconId = activity.getResources().getIdentifier(resource, "drawable", activity.getPackageName());
        iconImage.setImageResource(iconId);

        Log.i("GenericOrganizeView", "length:"+length+" position:"+position);

        //check for last item
        if((length-1)== position){
            // Only the last row gets the extra bottom margin; the others get none, as a recycled
            // holder may carry it from an earlier bind.
            setBottomMargin(30);
        } else {
            setBottomMargin(0);
        }
    }

    /**
     * Each call swaps the card's layout params for new match-parent/wrap-content ones, so any
     * width, height or other margin set earlier is lost. The value is in pixels.
     */
    public void setBottomMargin(int dimension){
        Log.i("GenericOrganizeView", "organize bottomPadding"+dimension);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, dimension);
        cardLayout.setLayoutParams(layoutParams);
    }



    public Button getCollectButton() {
        return collectButton;
    }
}
