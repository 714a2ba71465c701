/*
 * Builds and shows the game's modal dialogs: organize confirmation and error, reward confirmation,
 * end of tutorial, generic information and privacy consent. Every dialog comes from createDialog,
 * so they all share the wide, title-less, non-cancelable window and close only through their own
 * buttons. The reward dialogs read the User stored under key "u" in FastSave to show an amount.
 * Their OK handlers register a c_2 callback whose c() reads the user again, adds the reward to the
 * total earned, records daily quest progress and writes the user back under the same key. The
 * tutorial and privacy dialogs write string flags to FastSave before moving on.
 */
package com.brabenex.order.world.illuminaticonspiracy.cloudsave;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.adincube.sdk.a_2.b_2;
import com.adincube.sdk.c_2;
import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.GameActivity;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.SplashScreenActivity;
import com.brabenex.order.world.illuminaticonspiracy.adapter.OrganizeActivitiesAdapter;
import com.brabenex.order.world.illuminaticonspiracy.adapter.OrganizeActivitiesAdapter.OrganizeActivityViewHolder;
import com.brabenex.order.world.illuminaticonspiracy.handler.ClickHandler;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivities;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.fragments.ClickerFragment;
import com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity;

/**
 * Static-only holder; the private constructor throws, so even reflective instantiation fails.
 */
public class DialogsHelper {

    private static final String TAG = DialogsHelper.class.getSimpleName();

    private DialogsHelper() {
        throw new IllegalStateException("DialogsHelper is a utility class");
    }

    /**
     * Shows the confirm dialog for one organize activity, with title and description from
     * organizeActivitiesDescription and the stored user's friendly organize reward for that
     * activity's earn time.
     */
    public static void showOrganizeConfirmDialog(FragmentActivity activity, OrganizeActivitiesAdapter organizeActivitiesAdapter,
                                          OrganizeActivityViewHolder viewHolder, OrganizeActivities organizeActivities,
                                          OrganizeActivitiesDescription organizeActivitiesDescription) {
        Log.i(TAG, "reward video is ready");
        final Dialog dialog = createDialog(activity);
        dialog.setContentView(R.layout.dialog_organize_confirm);

        final TextView organizeDescriptionDialog = dialog.findViewById(R.id.organizeDescriptionDialog);
        final TextView organizeTitleDialog = dialog.findViewById(R.id.organizeDialogTitle);

        organizeDescriptionDialog.setText(organizeActivitiesDescription.getDialogOkDescription());
        organizeTitleDialog.setText(organizeActivitiesDescription.getDialogOkTitle());

        final TextView organizeValue = dialog.findViewById(R.id.organizeValue);
        // The amount shown is computed from the user as saved when the dialog opens; the credited
        // amount is computed again inside c() below.
        organizeValue.setText(FastSave.getInstance().getObject("u", User.class)
                .getFriendlyOrganizeReward(organizeActivities.getEarnTime()));

        Button cancelButton = dialog.findViewById(R.id.organizeCancelButton);
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        Button okButton = dialog.findViewById(R.id.organizeOkButton);
        // On OK, the callback is registered with b_2.a before b_2.c(activity) is called, then the
        // adapter rebinds this row's buttons and the dialog closes; the credit itself happens only
        // inside c().
        okButton.setOnClickListener(v -> {
            Log.i(TAG, "dialogOk clicked");
            b_2.a(new c_2() {
                @Override
                public void c() {
                    Log.i(TAG, "Video End on listener of organize");
                    // The user is read from FastSave again here rather than taken from the dialog,
                    // so the reward is added to whatever total was last saved. Example: a stored
                    // total of 1200 and an organize reward of 300 give a saved total of "1500".
                    final User user = FastSave.getInstance().getObject("u", User.class);
                    AnimationHelper.playCoinBounce(activity, GameActivity.coinImageTop);
                    user.setTotalEarned(
                            user.getBigDecimalTotalEarned()
                                    .add(user.getBigDecimalOrganizeReward(organizeActivities.getEarnTime()))
                                    .toString());
                    // The quest amount is recomputed from the same earn time, so it equals the
                    // amount just added to the total.
                    DailyQuestManager.trackQuestProgress("meeting", user.getBigDecimalOrganizeReward(organizeActivities.getEarnTime()));
                    // Saving under "u" is what makes the credit persist; without it the change
                    // lives only on this local User object.
                    FastSave.getInstance().saveObject("u", user);
                    b_2.a(activity);
                }

            });
            b_2.c(activity);
            organizeActivitiesAdapter.bindButtons(viewHolder, organizeActivities, organizeActivitiesDescription);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Shows the error dialog for an organize activity with texts from the description; unlike the
     * confirm path, the row's buttons are rebound as soon as the dialog is built, before OK is
     * pressed.
     */
    public static void showOrganizeErrorDialog(FragmentActivity activity, OrganizeActivitiesAdapter organizeActivitiesAdapter,
                                        OrganizeActivityViewHolder viewHolder, OrganizeActivities organizeActivities,
                                        OrganizeActivitiesDescription organizeActivitiesDescription) {
        final Dialog dialog = createDialog(activity);
        Log.i(TAG, "video reward not avaialable");
        dialog.setContentView(R.layout.dialog_error);

        Button okButton = dialog.findViewById(R.id.resetErrorOkButton);
        okButton.setOnClickListener(v -> dialog.dismiss());

        TextView errorDescription = dialog.findViewById(R.id.resetErrorDescriptionDialog);
        TextView errorTitle = dialog.findViewById(R.id.resetErrorDialogTitle);

        errorDescription.setText(organizeActivitiesDescription.getDialogErrorDescription());
        errorTitle.setText(organizeActivitiesDescription.getDialogErrorTitle());

        organizeActivitiesAdapter.bindButtons(viewHolder, organizeActivities, organizeActivitiesDescription);
        dialog.show();
    }

    /**
     * Shows the reward confirmation for the clicker screen; the Activity is fetched from
     * clickerFragment.getActivity() at each use rather than held.
     */
    public static void showRewardConfirmDialog(ClickerFragment clickerFragment, final ClickHandler clickHandler) {
        final Dialog dialog = createDialog(clickerFragment.getActivity());
        dialog.setContentView(R.layout.dialog_confirm_reward);

        final TextView rewardValue = dialog.findViewById(R.id.rewardValue);
        rewardValue.setText(FastSave.getInstance().getObject("u", User.class).getFriendlyReward());

        Button okButton = dialog.findViewById(R.id.rewardOkButton);
        // OK registers the callback, then calls b_2.c and closes the dialog; the reward button is
        // hidden and the reward credited only when c() runs.
        okButton.setOnClickListener(v -> {
            b_2.a(new c_2() {
                @Override
                public void c() {
                    Log.i(TAG, "Video End");
                    clickHandler.hideRewardVideoButton();
                    final User user = FastSave.getInstance().getObject("u", User.class);
                    AnimationHelper.playCoinBounce(clickerFragment, GameActivity.coinImageTop);
                    // Here the user is saved before the "gift" quest progress is tracked, the
                    // reverse of the organize path; both record the same reward amount.
                    user.setTotalEarned(
                            user.getBigDecimalTotalEarned()
                                    .add(user.getBigDecimalReward())
                                    .toString());
                    FastSave.getInstance().saveObject("u", user);
                    DailyQuestManager.trackQuestProgress("gift", user.getBigDecimalReward());
                    b_2.a(clickerFragment.getActivity());
                }
            });
            Log.i(TAG, "dialogOk clicked start video.");
            b_2.c(clickerFragment.getActivity());
            dialog.dismiss();
        });

        Button cancelButton = dialog.findViewById(R.id.rewardCancelButton);
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Shared factory for every dialog here: WideDialog theme, no title bar, and
     * setCancelable(false) so back presses and outside touches leave it open; the caller still
     * sets the content view and shows it.
     */
    @NonNull
    public static Dialog createDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showEndTutorialDialog(final TutorialActivity activity) {
        final Dialog dialog = createDialog(activity);
        dialog.setContentView(R.layout.dialog_end_tutorial);

        Button okButton = dialog.findViewById(R.id.tutorialOkButton);
        okButton.setOnClickListener(v -> {
            // If the first save throws, FastSave is initialized with the application context and
            // the write is retried once; a second failure escapes the click handler.
            try {
                FastSave.getInstance().saveString("tutorial_done", "Y");
            } catch (Exception e) {
                FastSave.init(activity.getApplicationContext());
                FastSave.getInstance().saveString("tutorial_done", "Y");
            }
            // The music player is released and cleared before the activity finishes, so no
            // reference to it outlives the activity.
            activity.getMusicPlayer().release();
            activity.setMusicPlayer(null);
            // OK marks the tutorial done and opens GameActivity; Cancel below stores "N" and
            // starts a fresh TutorialActivity, and both paths finish the current activity.
            activity.startActivity(new Intent(activity, GameActivity.class));
            activity.finish();
            dialog.dismiss();
        });

        Button cancelButton = dialog.findViewById(R.id.tutorialCancelButton);
        cancelButton.setOnClickListener(v -> {
            try {
                FastSave.getInstance().saveString("tutorial_done", "N");
            } catch (Exception e) {
                FastSave.init(activity.getApplicationContext());
                FastSave.getInstance().saveString("tutorial_done", "N");
            }
            activity.getMusicPlayer().release();
            activity.setMusicPlayer(null);
            activity.startActivity(new Intent(activity, TutorialActivity.class));
            activity.finish();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Generic one-button dialog showing the given title and description; it closes only through
     * OK.
     */
    public static void showInformationsDialog(FragmentActivity activity, String title, String description) {
        final Dialog dialog = createDialog(activity);
        dialog.setContentView(R.layout.dialog_informations);

        final TextView informationsTitle = dialog.findViewById(R.id.awayEarningDialogTitle);
        final TextView informationsDescription = dialog.findViewById(R.id.informationsDescriptionDialog);

        informationsTitle.setText(title);
        informationsDescription.setText(description);

        Button okButton = dialog.findViewById(R.id.informationsEarningOkButton);
        okButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    public static void showPrivacyDialog(SplashScreenActivity activity) {
        final Dialog dialog = createDialog(activity);
        dialog.setContentView(R.layout.dialog_privacy);

        final TextView privacyDescriptionDialog = dialog.findViewById(R.id.privacyDescriptionDialog);
        // The description view is null-checked before LinkMovementMethod is set, which lets links
        // in its text be tapped.
        if (privacyDescriptionDialog != null) {
            privacyDescriptionDialog.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Button okButton = dialog.findViewById(R.id.privacyEarningOkButton);
        okButton.setOnClickListener(v -> {
            // The "pc" flag is written before signing in, so the next start signs in silently at
            // once; the sign-in syncs the save and then opens the next screen.
            FastSave.getInstance().saveString("pc", "Y");
            dialog.dismiss();
            activity.signInSilently();
        });

        dialog.show();
    }
}
