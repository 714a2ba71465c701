/*
 * Shows the main clicker screen. onCreate builds a ClickHandler, and onCreateView inflates the
 * layout, then calls setupViews to bind the views and wire the click listeners. After that it
 * calls one of two AnimationHelper methods on the daily quest button, depending on the stored
 * quest state. Bound fields are usable only between ButterKnife.bind in setupViews and unbind in
 * onDestroyView. Game state is read from FastSave under the keys "u" (user) and "dql" (daily
 * quests). The fragment refuses back presses and opens the daily quest dialog with itself as the
 * target fragment.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.jkb.fragment.rigger.annotation.Animator;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.brabenex.order.world.illuminaticonspiracy.GameActivity;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.handler.ClickHandler;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AnimationHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DailyQuestManager;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DialogsHelper;
import com.brabenex.order.world.illuminaticonspiracy.container.DailyQuestContainer;
import com.brabenex.order.world.illuminaticonspiracy.fragments.dailyquest.DailyQuestDialogFragment;

/**
 * ClickerFragment , this is where we display our main Image and allow user to click.
 */

@Animator(
        enter = R.anim.push_right_in_no_alpha,
        exit = R.anim.push_left_out_no_alpha,
        popEnter = R.anim.push_left_in_no_alpha,
        popExit = R.anim.push_right_out_no_alpha
)
@Puppet
public class ClickerFragment extends Fragment {
    /**
     * Created in onCreate, which runs once per fragment instance, so the same handler is reused
     * whenever the view is recreated.
     */
    private ClickHandler clickerManager;
    private AnimationDrawable clickAnimation;
    private AnimationDrawable idleAnimation;
    private View rootView;
    /**
     * Set by ButterKnife.bind in setupViews and used by onDestroyView to release the bound fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.clickButton)
    Button clickButton;
    @BindView(R.id.rewardVideoButton)
    public ImageButton rewardVideoButton;
    @BindView(R.id.dailyQuestButton)
    public ImageView dailyQuestButton;
    @BindView(R.id.clickImage)
    ImageView clickImage;
    @BindView(R.id.clickValueTextViewPool)
    ConstraintLayout clickValueTextViewPool;
    @BindView(R.id.incrementSecondTextView)
    TextView incrementSecondTextView;

    /**
     * Refreshed from the static GameActivity.totalValueView on each setupViews, then handed to
     * performClick so taps can update the total shown there.
     */
    TextView title;

    public ClickerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("ClickerFragment", "onCreate()");
        // Must exist before onCreateView, because setupViews calls into it right away.
        clickerManager = new ClickHandler(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_clicker, container, false);
        Log.i("ClickerFragment", "initview");
        // Has to run before the quest check below, since it binds dailyQuestButton, which both
        // animation calls use.
        setupViews();

        FastSave fastSave = FastSave.getInstance();
        DailyQuestContainer dailyQuestContainer = fastSave.getObject("dql", DailyQuestContainer.class);
        // Uses the completed-quest animation when DailyQuestManager.hasCompletedQuest reports true
        // for the stored quest list, otherwise the regular quest animation.
        if (DailyQuestManager.hasCompletedQuest(dailyQuestContainer.getDailyQuestList())) {
            AnimationHelper.startCompletedQuestAnimation(idleAnimation, clickAnimation, dailyQuestButton);
        } else {
            AnimationHelper.startQuestAnimation(idleAnimation, clickAnimation, dailyQuestButton);
        }

        return rootView;
    }

    public void setupViews() {
        // Every @BindView field is null until this call, so it must come first.
        unbinder = ButterKnife.bind(this, rootView);
        title = GameActivity.totalValueView;
        User user = FastSave.getInstance().getObject("u", User.class);

        // Appends "/s" to the user's friendly income value, so for example "1.5K" is shown as
        // "1.5K/s".
        incrementSecondTextView.setText(user.getFriendlyIncomingSecond() + "/s");

        clickerManager.updateIdleUpgradeIcons(rootView);
        clickerManager.bindAbilityButtons(rootView);
        clickerManager.updateClickImage(clickImage);

        Log.i("ClickerFragment", "AdinCube: is ready? " + com.adincube.sdk.a_2.a_3.b(getActivity()));
        // Receives the same User object loaded from "u" above, so both calls see one snapshot of
        // the state.
        clickerManager.refreshRewardVideo(user);

        rewardVideoButton.setOnClickListener((View view) ->
                DialogsHelper.showRewardConfirmDialog(ClickerFragment.this, clickerManager));

        // Each tap passes the floating-text pool, the total title, the click image and the tapped
        // view to performClick.
        clickButton.setOnClickListener((View view) ->
                clickerManager.performClick(clickValueTextViewPool, title, clickImage, view));

        // Called last, after every view and listener is in place.
        clickerManager.showAwayEarningDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound fields and detaches the daily quest click listener, so the old view is
        // no longer reachable through this fragment.
        unbinder.unbind();
    }

    /**
     * The section string goes into the arguments bundle under "section", which Android keeps when
     * it recreates the fragment.
     */
    public static ClickerFragment newInstance(String sectionNumber) {
        ClickerFragment fragment = new ClickerFragment();
        Bundle args = new Bundle();
        args.putString("section", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean onRiggerBackPressed() {
        Log.i("ClickerFragment", "onRiggerBackPressed disabled");
        // by returning true , the fragment is not poped from the backstack, means he is not closing.
        return true;
    }

    @OnClick(R.id.dailyQuestButton)
    void dailyQuestButtonFunction() {
        Log.i("ClickerFragment", "dailyQuestButtonPressed");
        FragmentManager fm = getFragmentManager();
        DailyQuestDialogFragment dailyQuestDialogFragment = DailyQuestDialogFragment.newInstance();
        // Request code 300 tags this fragment as the dialog's target, so the dialog can call back
        // through getTargetFragment.
        dailyQuestDialogFragment.setTargetFragment(ClickerFragment.this, 300);
        dailyQuestDialogFragment.show(fm, "fragment_dialog_daily_quest");
    }

    public AnimationDrawable getClickAnimation() {
        return clickAnimation;
    }

    public AnimationDrawable getIdleAnimation() {
        return idleAnimation;
    }

}
