/*
 * Shows a guided walkthrough that highlights ten views of the activity_tutorial layout one after
 * another and then opens an end-of-tutorial dialog; if building it throws, the activity releases
 * its music player and switches to GameActivity instead. The constructor and each lifecycle method
 * build an AspectJ JoinPoint from a StaticPart prepared in the static initializer. When the
 * runtime class carries @Puppet, that method passes a closure to ActivityInjection; otherwise it
 * continues directly. onCreate and onDestroy add a second layer, handing a closure that wraps the
 * static body to SwipeInjection. The musicPlayer field is shared across the lifecycle: obtained in
 * onCreateBody, given the sound setting again on resume, paused on pause and released on destroy.
 */
package com.brabenex.order.world.illuminaticonspiracy.tutorial;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.ActivityInjection;
import com.jkb.fragment.swiper.aop.SwipeInjection;
import com.brabenex.order.world.illuminaticonspiracy.GameActivity;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DialogsHelper;
import com.brabenex.order.world.illuminaticonspiracy.util.BackgroundMusicPlayer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TutorialActivity extends AppCompatActivity {
    /**
     * Static join-point descriptors built once by initStaticParts and reused on every call to make
     * the per-call JoinPoint; the static block fills them before any instance can be constructed.
     */
    private static JoinPoint.StaticPart constructorStaticPart;
    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart onResumeStaticPart;
    private static JoinPoint.StaticPart onPauseStaticPart;
    private static JoinPoint.StaticPart onDestroyStaticPart;
    /**
     * Null until onCreateBody obtains it and set back to null on the fallback path, so each
     * lifecycle body checks it for null before use.
     */
    private BackgroundMusicPlayer musicPlayer;

    static {
        // Static initialization finishes before the first constructor call, so
        // constructorStaticPart is ready when the constructor passes it to Factory.makeJP.
        initStaticParts();
    }

    private static void initStaticParts() {
        // The Factory ties every descriptor to this class; each makeSJP pairs a join-point kind
        // with a signature naming the intercepted member, its declaring class, parameter types and
        // names, and return type.
        Factory factory = new Factory("TutorialActivity.java", TutorialActivity.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity", "", "", ""), 17);
        // onCreate is the only signature here with a parameter, which is why onCreate passes
        // savedInstanceState as the extra argument to Factory.makeJP.
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 22);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity", "", "", "",
                        "void"), 229);
        onPauseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity", "", "", "",
                        "void"), 236);
        onDestroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity", "", "", "",
                        "void"), 243);
    }

    /**
     * Runs construction through the same interception scheme as the lifecycle methods.
     * constructorBody is empty, so any work done at construction comes from
     * ActivityInjection.constructProcess.
     */
    public TutorialActivity() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            // getClass() gives the runtime class, so a subclass annotated with @Puppet also takes
            // the ActivityInjection path.
            if (getClass().isAnnotationPresent(Puppet.class)) {
                ActivityInjection injection = ActivityInjection.aspectOf();
                Object[] args = {this, joinPoint};
                injection.constructProcess(new TutorialConstructorClosure(args).linkClosureAndJoinPoint(69648));
                // Returning here keeps the body from running a second time; on this path only the
                // closure runs it.
                return;
            }
            constructorBody(this, joinPoint);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unchanged; the throw keyword only tells
            // the compiler that control ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Innermost onCreate step, reached through TutorialOnCreateClosure. It calls the framework
     * onCreate and sets the layout outside the try, so failures there propagate to the caller;
     * only building and starting the walkthrough is covered by the fallback.
     */
    static final void onCreateBody(final TutorialActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        // The layout has to be in place before the findViewById calls below look up the ten
        // targets in it.
        activity.setContentView(R.layout.activity_tutorial);
        try {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            Log.i("Tutorial", "metrics.densityDpi:" + metrics.densityDpi);
            // Worked values as title/description: densityDpi 480 gives 30/15, 400 gives 25/14, 240
            // gives 23/10 and 160 gives 20/10; every target uses the same pair.
            int titleTextSize;
            int descTextSize;

            // Text sizes grow with the screen density
            if (metrics.densityDpi >= 420) {
                titleTextSize = 30;
                descTextSize = 15;
            } else if (metrics.densityDpi >= 320) {
                titleTextSize = 25;
                descTextSize = 14;
            } else if (metrics.densityDpi >= 220) {
                titleTextSize = 23;
                // The two lowest bands share description size 10 and differ only in title size.
                descTextSize = 10;
            } else {
                titleTextSize = 20;
                descTextSize = 10;
            }

            // The player is obtained before the sequence is built, so the catch block can release
            // it if building fails. onResumeBody passes the same "Y" argument to
            // applySoundSetting.
            activity.musicPlayer = BackgroundMusicPlayer.getInstance("Y", activity);
            // Ten targets appear in this order: the guide area, the first button, the click image,
            // buttons two to four, the top bar image, the sound button, the leaderboard button and
            // the daily quest button. All share colors, bold typeface and the density-based text
            // sizes, and all set cancelable(false). The guide and click-image targets use radius
            // 140 and the rest use 60. Only the guide target omits drawShadow(true).
            new TapTargetSequence(activity)
            .targets(TapTarget.forView(activity.findViewById(R.id.tutorialGuide),
                    activity.getString(R.string.tutorial_guide_title),
                    activity.getString(R.string.tutorial_guide_description))
            .outerCircleColor(R.color.cardBackground)
            .outerCircleAlpha(0.6f)
            .targetCircleColor(R.color.mainBorder)
            .titleTextSize(titleTextSize)
            .titleTextColor(R.color.black)
            .descriptionTextSize(descTextSize)
            .descriptionTextAlpha(1f)
            .descriptionTextColor(R.color.black)
            .textColor(R.color.black)
            .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            .dimColor(R.color.black)
            .cancelable(false)
            .transparentTarget(true)
            .targetRadius(140),
                    TapTarget.forView(activity.findViewById(R.id.oneButton),
                            activity.getString(R.string.tutorial_button1_title),
                            activity.getString(R.string.tutorial_button1_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .cancelable(false)
                    .transparentTarget(true)
                    .drawShadow(true)
                    .targetRadius(60),
                    TapTarget.forView(activity.findViewById(R.id.click_image),
                            activity.getString(R.string.tutorial_click_title),
                            activity.getString(R.string.tutorial_click_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .transparentTarget(true)
                    .targetRadius(140),
                    TapTarget.forView(activity.findViewById(R.id.twoButton),
                            activity.getString(R.string.tutorial_button2_title),
                            activity.getString(R.string.tutorial_button2_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .transparentTarget(true)
                    .targetRadius(60),
                    TapTarget.forView(activity.findViewById(R.id.threeButton),
                            activity.getString(R.string.tutorial_button3_title),
                            activity.getString(R.string.tutorial_button3_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .transparentTarget(true)
                    .targetRadius(60),
                    TapTarget.forView(activity.findViewById(R.id.fourthButton),
                            activity.getString(R.string.tutorial_button4_title),
                            activity.getString(R.string.tutorial_button4_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .transparentTarget(true)
                    .targetRadius(60),
                    TapTarget.forView(activity.findViewById(R.id.topBarImage),
                            activity.getString(R.string.tutorial_coin_title),
                            activity.getString(R.string.tutorial_coin_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .transparentTarget(true)
                    .targetRadius(60),
                    TapTarget.forView(activity.findViewById(R.id.sound_button),
                            activity.getString(R.string.tutorial_sound_title),
                            activity.getString(R.string.tutorial_sound_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .transparentTarget(true)
                    .targetRadius(60),
                    TapTarget.forView(activity.findViewById(R.id.button_leaderboard),
                            activity.getString(R.string.tutorial_leaderboard_title),
                            activity.getString(R.string.tutorial_leaderboard_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .transparentTarget(true)
                    .targetRadius(60),
                    TapTarget.forView(activity.findViewById(R.id.tutorialDailyQuestButton),
                            activity.getString(R.string.tutorial_daily_quest_title),
                            activity.getString(R.string.tutorial_daily_quest_description))
                    .outerCircleColor(R.color.cardBackground)
                    .outerCircleAlpha(0.6f)
                    .targetCircleColor(R.color.mainBorder)
                    .titleTextSize(titleTextSize)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(descTextSize)
                    .descriptionTextAlpha(1f)
                    .descriptionTextColor(R.color.black)
                    .textColor(R.color.black)
                    .textTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .transparentTarget(true)
                    .targetRadius(60)
                    )
                    .listener(new TapTargetSequence.Listener() {
                        // Shows the dialog once the whole sequence has been walked through
                        @Override
                        public void onSequenceFinish() {
                            // The activity reaches the listener through the final parameter; of
                            // the three listener methods, only this one has any effect.
                            DialogsHelper.showEndTutorialDialog(activity);
                        }

                        // Left empty, so a canceled sequence neither shows the end dialog nor
                        // leaves the screen.
                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            //nothing
                        }

                        // No per-step progress is kept, so each run of onCreateBody starts again
                        // at the first target.
                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                            //nothing
                        }
                    }).start();
        } catch (Exception exception) {
            // Fallback for any exception in the try. The player is released and nulled so that
            // onDestroyBody, which follows finish(), does not release it a second time. If the
            // failure came before the player was obtained, the null check skips the release.
            // GameActivity is then started and this screen finished.
            if (activity.musicPlayer != null) {
                activity.musicPlayer.release();
                activity.musicPlayer = null;
            }
            activity.startActivity(new Intent(activity, GameActivity.class));
            activity.finish();
        }
    }

    static final void onCreateSwipeBody(TutorialActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        try {
            SwipeInjection injection = SwipeInjection.aspectOf();
            Object[] args = {activity, savedInstanceState, joinPoint};
            injection.onCreateProcess(new TutorialOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Same rethrow as in the constructor: the original throwable leaves unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                ActivityInjection injection = ActivityInjection.aspectOf();
                Object[] args = {this, savedInstanceState, joinPoint};
                injection.onCreateProcess(new TutorialOnCreateAspectClosure(args).linkClosureAndJoinPoint(69648));
                // Returning here keeps the swipe layer from being entered twice.
                return;
            }
            onCreateSwipeBody(this, savedInstanceState, joinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Calls the framework onResume first, then applies the sound setting again with the same "Y"
     * argument used when the player was obtained. The player is null if onCreateBody took the
     * fallback path or failed before obtaining it.
     */
    static final void onResumeBody(TutorialActivity activity, JoinPoint joinPoint) {
        activity.superOnResume();
        if (activity.musicPlayer != null) {
            activity.musicPlayer.applySoundSetting("Y");
        }
    }

    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                ActivityInjection injection = ActivityInjection.aspectOf();
                Object[] args = {this, joinPoint};
                injection.onResumeProcess(new TutorialOnResumeClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onResumeBody(this, joinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Pauses rather than releases the player, so onResumeBody can use it again; release happens
     * only in onDestroyBody and the onCreateBody fallback.
     */
    static final void onPauseBody(TutorialActivity activity, JoinPoint joinPoint) {
        activity.superOnPause();
        if (activity.musicPlayer != null) {
            activity.musicPlayer.pause();
        }
    }

    /**
     * Same shape as onResume: an optional hand-off to ActivityInjection through
     * TutorialOnPauseClosure, otherwise onPauseBody directly.
     */
    @Override
    public void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPauseStaticPart, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                ActivityInjection injection = ActivityInjection.aspectOf();
                Object[] args = {this, joinPoint};
                injection.onPauseProcess(new TutorialOnPauseClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onPauseBody(this, joinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Innermost destroy step, reached through TutorialOnDestroyClosure. It releases the player, if
     * any, before the framework onDestroy runs.
     */
    static final void onDestroyBody(TutorialActivity activity, JoinPoint joinPoint) {
        if (activity.musicPlayer != null) {
            activity.musicPlayer.release();
        }
        activity.superOnDestroy();
    }

    /**
     * Second destroy layer, reached from onDestroy or through TutorialDestroyAspectClosure. It
     * wraps onDestroyBody in a TutorialOnDestroyClosure for SwipeInjection.onDestroyProcess, so
     * the body runs only when that aspect runs the closure.
     */
    static final void onDestroySwipeBody(TutorialActivity activity, JoinPoint joinPoint) {
        try {
            SwipeInjection injection = SwipeInjection.aspectOf();
            Object[] args = {activity, joinPoint};
            injection.onDestroyProcess(new TutorialOnDestroyClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mirrors onCreate: an optional ActivityInjection layer, then the swipe layer, then the body.
     */
    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                ActivityInjection injection = ActivityInjection.aspectOf();
                Object[] args = {this, joinPoint};
                injection.onDestroyProcess(new TutorialDestroyAspectClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroySwipeBody(this, joinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public BackgroundMusicPlayer getMusicPlayer() {
        return musicPlayer;
    }

    /**
     * A player set before onCreateBody runs is overwritten there. One set afterwards is the one
     * the lifecycle bodies resume, pause and release.
     */
    public void setMusicPlayer(BackgroundMusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    /**
     * Empty, so running it directly or through TutorialConstructorClosure has no effect of its
     * own.
     */
    static final void constructorBody(TutorialActivity activity, JoinPoint joinPoint) {}

    /** Rethrows any throwable from the injection aspects without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as is and the method never returns.
        throw (T) thrown;
    }

    /**
     * Bridges for the static bodies, which cannot call super themselves. Each one calls the
     * AppCompatActivity version of the matching lifecycle method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnPause() {
        super.onPause();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }
}
