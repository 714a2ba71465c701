/*
 * Shows the player's stored prestige total and a list of reset upgrades, and runs the prestige
 * reset. onCreate loads the reset upgrades from FastSave under "rul" and wraps them in an adapter,
 * and onCreateView binds the views and shows the stored user's formatted reset value. A reset
 * button click computes this run's points from the stored user and, if ResetHelper.canReset allows
 * it, opens a confirmation dialog. Confirming adds the points to the saved prestige total, wipes
 * progress through resetProgress, resets daily quests, synchronizes the database and releases
 * fragments. All game state is read from and written to FastSave under the keys "u", "iul", "cul"
 * and "X2".
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import com.brabenex.order.world.illuminaticonspiracy.adapter.ResetUpgradeAdapter;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.bean.ability.AbilityX2;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DailyQuestManager;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.ResetHelper;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.ResetUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.util.NumberFormatter;

import java.math.BigDecimal;

@Puppet()
@Animator(enter = R.anim.push_right_in_no_alpha, exit = R.anim.push_left_out_no_alpha, popEnter = R.anim.push_left_in_no_alpha, popExit = R.anim.push_right_out_no_alpha)
public class ResetGameFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * relies on onCreateView having run first.
     */
    private Unbinder unbinder;

    @BindView(R.id.resetUpgradeList)
    RecyclerView resetUpgradeList;

    @BindView(R.id.prestigeActualValue)
    TextView prestigeActualValueTextView;

    TextView gameText;

    /**
     * Loaded once in onCreate, so the adapter keeps this same container for the fragment's whole
     * life.
     */
    ResetUpgradeContainer resetUpgrades;
    ResetUpgradeAdapter upgradeAdapter;
    /**
     * Written on every reset click and read later by the OK button lambda, so it holds the points
     * shown in the dialog that is currently open.
     */
    BigDecimal resetValue;

    public ResetGameFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading happens before any view exists, so the adapter is ready when onCreateView
        // attaches it to the list.
        resetUpgrades = FastSave.getInstance().getObject("rul", ResetUpgradeContainer.class);
        upgradeAdapter = new ResetUpgradeAdapter(resetUpgrades, getActivity());
        Log.i("ResetGameFragment", "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_reset_game,
                container, false);

        // Fills the @BindView fields and wires resetButton; the list and text view below are null
        // until this runs.
        unbinder = ButterKnife.bind(this, view);

        resetUpgradeList.setAdapter(upgradeAdapter);
        resetUpgradeList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Keeps a reference to GameActivity's static total value view.
        gameText =  GameActivity.totalValueView;

        // Reads the user from FastSave each time the view is built, so the label reflects the last
        // saved prestige total.
        prestigeActualValueTextView.setText(FastSave.getInstance().getObject("u", User.class).getFriendlyResetActualValue());

        Log.i("ResetGameFragment", "initview");
        return view;
    }

    @OnClick(R.id.resetButton)
    void resetButton() {
        Log.i("ResetGameFragment", "resetButton clicked");

        final Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog; only its own buttons dismiss it.
        dialog.setCancelable(false);

        final User u = FastSave.getInstance().getObject("u", User.class);
        resetValue = BigDecimal.ZERO;
        // If the point calculation throws, the value falls back to zero so a dialog can still be
        // shown.
        try {
            resetValue = ResetHelper.calculateResetPoints(u);
        } catch (Exception e) {
            Log.e("ResetGameFragment", "exception in bigDecimal", e);
            resetValue = BigDecimal.ZERO;
        }

        if (ResetHelper.canReset(u)) {
            try {
                // Adds four times the user's reset number and rounds half up to two decimals; for
                // example, 10 points with a reset number of 3 gives 10 + 3 * 4 = 22.00.
                resetValue = resetValue.add(u.getBigDecimalResetUserNumber().multiply(new BigDecimal(4))).setScale(2, BigDecimal.ROUND_HALF_UP);
            } catch (Exception e) {
                Log.e("ResetGameFragment", "exception in bigDecimal", e);
                resetValue = BigDecimal.ZERO;
            }
            dialog.setContentView(R.layout.dialog_reset);
            ((TextView)dialog.findViewById(R.id.resetValueForThisRun)).setText(NumberFormatter.format(resetValue));

            Button button = dialog.findViewById(R.id.resetCancelButton);
            button.setOnClickListener(view -> dialog.dismiss());

            button = dialog.findViewById(R.id.resetOkButton);
            button.setOnClickListener(view -> {
                Log.i("ResetGameFragment", "dialogOk clicked start reset.");

                // Re-reads the user so fields saved since the dialog opened are kept; only the
                // prestige total is replaced.
                final User savedUser = FastSave.getInstance().getObject("u", User.class);
                // The sum is based on the user read when the dialog opened, not on savedUser, so
                // prestige changed while the dialog was open is overwritten.
                savedUser.setResetActualValue(u.getBigDecimalResetActualValue().add(resetValue).toString());
                prestigeActualValueTextView.setText(savedUser.getFriendlyResetActualValue());
                // Must be stored before resetProgress, which reads "u" again from FastSave and
                // would otherwise save over the new prestige total.
                FastSave.getInstance().saveObject("u", savedUser);

                resetProgress();

                DailyQuestManager.resetDailyQuestProgress();

                // Runs after every FastSave write in this handler.
                AppDatabase.getInstance(getActivity()).synchronize();

                FragmentController.releaseFragments();

                dialog.dismiss();
            });
            dialog.show();
        } else {
            // When a reset is not allowed, only an error dialog with a single OK button is shown.
            dialog.setContentView(R.layout.dialog_error);
            dialog.findViewById(R.id.resetErrorOkButton).setOnClickListener(view -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Loads the user and both upgrade containers, has each reset itself, replaces the X2 ability
     * with a freshly reset instance, and saves everything back under the same keys. Nothing is
     * written back until all three resets have run.
     */
    private void resetProgress() {
        User u = FastSave.getInstance().getObject("u", User.class);
        IdleUpgradeContainer iuc = FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class);
        ClickUpgradeContainer cuc = FastSave.getInstance().getObject("cul", ClickUpgradeContainer.class);
        u.reset(u);
        iuc.reset(iuc);
        cuc.reset(cuc);

        AbilityX2 abilityX2 = new AbilityX2();
        abilityX2.reset();
        FastSave.getInstance().saveObject("X2", abilityX2);

        FastSave.getInstance().saveObject("u", u);
        FastSave.getInstance().saveObject("cul", cuc);
        FastSave.getInstance().saveObject("iul", iuc);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the reset click listener; throws if onCreateView never bound
        // them.
        unbinder.unbind();
    }

    /**
     * Stores the text in the arguments under "section".
     */
    public static ResetGameFragment newInstance(String text) {

        ResetGameFragment f = new ResetGameFragment();
        Bundle b = new Bundle();
        b.putString("section", text);
        f.setArguments(b);
        return f;
    }

    /**
     * Logs and returns true without navigating back itself.
     */
    public boolean onRiggerBackPressed() {
        Log.i("ResetGameFragment", "onRiggerBackPressed disabled");
        return true;
    }
}
