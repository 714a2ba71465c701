/*
 * Lists organize activities and gives each row a two-step button. Each bind resets the row to step
 * 1. Pressing it when the stored user has no income per second only shows an information dialog;
 * otherwise the button is hidden and the activity's wait time is counted down in whole seconds.
 * When the countdown ends, the button returns with step-2 text and a new listener. That listener
 * opens either the confirm or the error dialog, passing the adapter, holder, activity and
 * description to DialogsHelper.
 */
package com.brabenex.order.world.illuminaticonspiracy.adapter;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder.OrganizeActivitiesViewHolder;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivities;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DialogsHelper;
import com.brabenex.order.world.illuminaticonspiracy.container.OrganizeActivitiesContainer;

import java.util.List;

public class OrganizeActivitiesAdapter extends RecyclerView.Adapter<OrganizeActivitiesAdapter.OrganizeActivityViewHolder> {

    private List<OrganizeActivities> activities;
    private List<OrganizeActivitiesDescription> descriptions;
    private OrganizeActivitiesContainer container;
    private FragmentActivity activity;
    /**
     * Holds the adapter for the dialogs called from inside the anonymous timer, where this means
     * the timer.
     */
    private OrganizeActivitiesAdapter self;
    private static final String TAG = OrganizeActivitiesAdapter.class.getSimpleName();

    public OrganizeActivitiesAdapter(OrganizeActivitiesContainer organizeActivitiesContainer, FragmentActivity activity) {
        this.container = organizeActivitiesContainer;
        this.activities = organizeActivitiesContainer.getOrganizeActivitiesList();
        this.descriptions = organizeActivitiesContainer.getOrganizeActivitiesDescriptionList();
        this.activity = activity;
        this.self = this;
    }

    @NonNull
    @Override
    public OrganizeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class OrganizeActivityViewHolder extends OrganizeActivitiesViewHolder {
        /**
         * Null until the first press on this holder; each new countdown replaces it.
         */
        private CountDownTimer timer;

        public OrganizeActivityViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OrganizeActivitiesAdapter.OrganizeActivityViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public OrganizeActivityViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organize_activity, parent, false);
        return new OrganizeActivityViewHolder(view);
    }

    public void bindHolder(@NonNull OrganizeActivitiesAdapter.OrganizeActivityViewHolder holder, int position) {
        final OrganizeActivities organizeActivities = activities.get(position);
        Log.i(TAG,"upgrade clicker INFO:"+organizeActivities.toString());
        final OrganizeActivitiesDescription description = descriptions.get(position);
        // The holder gets the key organize_activity_<id>, e.g. organize_activity_2 for activity 2.
        holder.bindActivity(description, this.activity,"organize_activity_"+Integer.toString(organizeActivities.getId()),this.getItemCount(), position);
        bindButtons(holder, organizeActivities, description);
    }

    /**
     * Resets the row to step 1 on every bind, because recycled holders may still show a timer or
     * step-2 text; a countdown started for the holder's earlier activity is cancelled.
     */
    public void bindButtons(OrganizeActivityViewHolder holder, final OrganizeActivities organizeActivities, OrganizeActivitiesDescription description){
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // The timer text is preset to the full wait time while hidden, e.g. 30 for a 30-second
        // activity.
        holder.getTimerText().setText(organizeActivities.getWaitTime().toString());
        holder.getTimerText().setVisibility(View.INVISIBLE);
        holder.getOrganizeButton().setVisibility(View.VISIBLE);
        holder.getOrganizeButton().setEnabled(true);
        holder.getOrganizeButton().setText(description.getButtonStep1());
        // The step-1 listener is set on every bind, replacing any step-2 listener left on a
        // recycled holder.
        holder.getOrganizeButton().setOnClickListener(v -> {
            User u = FastSave.getInstance().getObject("u", User.class);
            // Income is compared as the string "0", so the countdown starts only once the stored
            // income differs from that.
            if(u.getIncomingSecond().equals("0")){
                //no income per second yet
                DialogsHelper.showInformationsDialog(activity, activity.getString(R.string.organize_title_info), activity.getString(R.string.organize_description_info));
            }else {
                holder.getOrganizeButton().setVisibility(View.INVISIBLE);
                holder.getOrganizeButton().setEnabled(false);
                holder.getTimerText().setVisibility(View.VISIBLE);
                // Wait time is in seconds: 30 gives a 30,000 ms countdown that ticks each second.
                holder.timer = new CountDownTimer(organizeActivities.getWaitTime() * 1000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the remainder, so 29,400 ms left shows 29.
                        holder.getTimerText().setText("" + millisUntilFinished / 1000);
                    }

                    public void onFinish() {
                        holder.getTimerText().setVisibility(View.INVISIBLE);
                        holder.getOrganizeButton().setEnabled(true);
                        holder.getOrganizeButton().setVisibility(View.VISIBLE);
                        holder.getOrganizeButton().setText(description.getButtonStep2());
                        // Replaces the step-1 listener, so pressing again no longer starts a
                        // countdown.
                        holder.getOrganizeButton().setOnClickListener(v -> {
                            //the ad SDK check decides which dialog is shown
                            if (com.adincube.sdk.a_2.b_2.b(activity)) {
                                DialogsHelper.showOrganizeConfirmDialog(activity, self, holder, organizeActivities, description);
                            } else {
                                DialogsHelper.showOrganizeErrorDialog(activity, self, holder, organizeActivities, description);
                            }
                        });

                    }
                };
                // Started after the reference is stored on the holder, so a later bind can cancel
                // it.
                holder.timer.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }
}
