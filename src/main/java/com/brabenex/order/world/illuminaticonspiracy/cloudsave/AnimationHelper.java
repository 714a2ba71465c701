/*
 * Starts the app's visual effects. Most methods load a view animation from an anim resource and
 * start it on the given view. The two quest methods swap the quest image's background between two
 * frame animations depending on which one is running. playParticleEffect hands its arguments to
 * com.c.a.d and logs any exception instead of passing it on.
 */
package com.brabenex.order.world.illuminaticonspiracy.cloudsave;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.fragments.ClickerFragment;

public class AnimationHelper {

    private static final String TAG = AnimationHelper.class.getSimpleName();

    private AnimationHelper() {throw new IllegalStateException("Utility class");}

    public static void playParticleEffect(Activity activity, int drawable, int maxParticles, int ttl, float scaleStart, float scaleEnd, View anchor, int timeToLive) {
        // Any exception while building or starting it is logged here, so an exception never
        // reaches the caller.
        try {
            com.c.a.d aParty = new com.c.a.d(activity, drawable,
                    maxParticles, ttl);
            aParty.a(scaleStart, scaleEnd).a(anchor, timeToLive);
        } catch (Exception e) {
            // The throwable goes with the message, which may be null.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void playZoomOut(Activity activity, View view) {
        Animation animTranslate = AnimationUtils.loadAnimation(activity,
                R.anim.zoom_out);
        // A new Animation is loaded on every call; starting it replaces any animation already
        // running on the view.
        view.startAnimation(animTranslate);
    }

    public static void playLittleBounce(Activity activity, View view) {
        Animation animTranslate = AnimationUtils.loadAnimation(activity,
                R.anim.little_bounce);
        view.startAnimation(animTranslate);
    }

    public static void playClickValueMoving(Activity activity, View view) {
        Animation animTranslate = AnimationUtils.loadAnimation(activity,
                R.anim.click_value_moving);
        view.startAnimation(animTranslate);
    }

    public static void playRewardGiftRotation(Activity activity, View view) {
        Animation animTranslate = AnimationUtils.loadAnimation(activity,
                R.anim.reward_gift_rotation);
        view.startAnimation(animTranslate);
    }

    public static void playCoinBounce(FragmentActivity activity, View view) {
        Animation animTranslate = AnimationUtils.loadAnimation(activity,
                R.anim.coin_bounce);
        view.startAnimation(animTranslate);
    }

    /**
     * The fragment must be attached, since its activity supplies the context for loading the
     * animation.
     */
    public static void playCoinBounce(ClickerFragment clickerFragment, View view) {
        Animation animTranslate = AnimationUtils.loadAnimation(clickerFragment.getActivity(),
                R.anim.coin_bounce);
        view.startAnimation(animTranslate);
    }

    /**
     * Stops the idle animation if it is running, then starts daily_quest_animation as the image
     * background unless the click animation is still running. The resource must be an animation
     * list, or the cast fails. The started drawable is not returned, so the caller's references
     * stay unchanged.
     */
    public static void startQuestAnimation(final AnimationDrawable idleAnimation, final AnimationDrawable clickAnimation, final ImageView questImage) {
        if (idleAnimation != null && idleAnimation.isRunning()) {
            idleAnimation.stop();
        }
        if (clickAnimation == null || !clickAnimation.isRunning()) {
            questImage.setBackgroundResource(R.drawable.daily_quest_animation);
            AnimationDrawable idleAnimation2 = (AnimationDrawable) questImage.getBackground();
            idleAnimation2.start();
        }
    }

    /**
     * Mirror of startQuestAnimation: stops clickAnimation if running and, unless idleAnimation is
     * running, starts daily_quest_completed_animation on the image. The parameter roles are
     * swapped relative to the first method.
     */
    public static void startCompletedQuestAnimation(final AnimationDrawable idleAnimation, final AnimationDrawable clickAnimation, final ImageView questImage) {
        if (clickAnimation != null && clickAnimation.isRunning()) {
            clickAnimation.stop();
        }
        if (idleAnimation == null || !idleAnimation.isRunning()) {
            questImage.setBackgroundResource(R.drawable.daily_quest_completed_animation);
            AnimationDrawable clickAnimation2 = (AnimationDrawable) questImage.getBackground();
            clickAnimation2.start();
        }
    }
}
