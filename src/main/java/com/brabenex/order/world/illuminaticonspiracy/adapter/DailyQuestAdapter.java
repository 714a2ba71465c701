/*
 * Lists the daily quests of a DailyQuestContainer and lets the player collect each one. Row i
 * pairs quest i with description i. Collecting adds the quest's current reward to the user's total
 * earned, removes the quest and its description, and saves the container and the user under "dql"
 * and "u". It then removes the row, plays the quest animation on the clicker fragment, and
 * switches between the list and the empty-state views passed to the constructor.
 */
package com.brabenex.order.world.illuminaticonspiracy.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder.DailyQuestViewHolder;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuestDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AnimationHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController;
import com.brabenex.order.world.illuminaticonspiracy.container.DailyQuestContainer;

import java.math.BigDecimal;
import java.util.List;

public class DailyQuestAdapter extends RecyclerView.Adapter<DailyQuestAdapter.DailyQuestHolder> {

    private List<DailyQuest> dailyQuests;
    private List<DailyQuestDescription> descriptions;
    private FragmentActivity activity;
    private DailyQuestContainer container;
    private static final String TAG = DailyQuestAdapter.class.getSimpleName();
    /**
     * Views outside the list: after each collect, layout and textView become visible and the list
     * invisible once no quests remain, otherwise both are hidden.
     */
    private ConstraintLayout layout;
    private TextView textView;
    private RecyclerView recyclerView;

    public DailyQuestAdapter(DailyQuestContainer container, FragmentActivity activity, ConstraintLayout layout, TextView textView, RecyclerView recyclerView) {
        this.container = container;
        this.dailyQuests = container.getDailyQuestList();
        this.descriptions = container.getDailyQuestDescriptionList();
        this.activity = activity;
        this.layout = layout;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public DailyQuestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class DailyQuestHolder extends DailyQuestViewHolder {
        public DailyQuestHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DailyQuestAdapter.DailyQuestHolder holder, int position) {
        bindHolder(holder, position);
    }

    public DailyQuestAdapter.DailyQuestHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_quest, parent, false);
        return new DailyQuestHolder(view);
    }

    public void bindHolder(@NonNull DailyQuestAdapter.DailyQuestHolder holder, int position) {
        final DailyQuest quest = dailyQuests.get(position);
        Log.i(TAG,"upgrade clicker INFO:"+quest.toString());
        final DailyQuestDescription description = descriptions.get(position);
        // The holder gets the key daily_quest_<id>, e.g. quest 2 gets daily_quest_2.
        holder.bindQuest(quest,description, this.activity,"daily_quest_"+Integer.toString(quest.getId()),this.getItemCount(), position);

        //button click listener
        holder.getCollectButton().setOnClickListener(v -> {
            User user = FastSave.getInstance().getObject("u", User.class);
            // The reward is added without rounding, so the result takes the larger scale of the
            // two: 10.000 plus 5 gives 15.000.
            user.setTotalEarned(user.getBigDecimalTotalEarned().add(new BigDecimal(quest.getCurrentReward())).toString());
            // The quest and description are removed by object, not by index, so the captured pair
            // is still found after earlier rows are removed and the bound position is stale.
            dailyQuests.remove(quest);
            descriptions.remove(description);
            FastSave.getInstance().saveObject("dql", this.container);
            FastSave.getInstance().saveObject("u", user);
            // The holder's current position, since rows after an earlier removal are not rebound.
            this.notifyItemRemoved(holder.getAdapterPosition());
            AnimationHelper.startQuestAnimation(FragmentController.clickerFragment.getIdleAnimation(),FragmentController.clickerFragment.getClickAnimation(),FragmentController.clickerFragment.dailyQuestButton);
            // Emptiness is read from the container's list, not from dailyQuests, to choose which
            // views to show.
            if(container.getDailyQuestList().isEmpty()){
                //all quests collected
                layout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }else{
                layout.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dailyQuests.size();
    }
}
