/*
 * Runs the game's main screen. Each lifecycle override builds an AspectJ join point and sends the
 * call through the fragment-rigger and swiper aspects before the real work runs in a static *Body
 * method. On create, that work sets the layout, syncs the local database and cloud save, binds
 * views, shows the default fragment and starts an income ticker on a Handler. Four image buttons
 * switch fragments through FragmentController; each click first returns every button to its
 * looping animation, then shows the chosen one pressed and shrunk. Sound on/off is kept in
 * FastSave under "sound" and drives BackgroundMusicPlayer, while pause and destroy sync the
 * database and stop music and the ticker.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.ActivityInjection;
import com.jkb.fragment.swiper.aop.SwipeInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.SaveGameHelper;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.e.IncomeTicker;
import com.brabenex.order.world.illuminaticonspiracy.util.BackgroundMusicPlayer;
import com.brabenex.order.world.illuminaticonspiracy.fragments.ClickerFragment;
import com.brabenex.order.world.illuminaticonspiracy.fragments.OrganizeActivityFragment;
import com.brabenex.order.world.illuminaticonspiracy.fragments.ResetGameFragment;
import com.brabenex.order.world.illuminaticonspiracy.fragments.UpgradesFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each lifecycle override checks for this annotation at runtime, and its presence sends the call
 * through ActivityInjection.
 */
@Puppet(containerViewId = R.id.mainFragment)
public class GameActivity extends AppCompatActivity{


    /**
     * The bound views are null until ButterKnife.bind runs in onCreateBody, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.fourthButton)  ImageView fourthButton;

    @BindView(R.id.oneButton)  ImageView oneButton;
    /**
     * Each AnimationDrawable stays null until restartButtonAnimations first casts that button's
     * background, and is assigned only there.
     */
    AnimationDrawable oneButtonAnimation;
    @BindView(R.id.twoButton)  ImageView twoButton;
    AnimationDrawable twoButtonAnimation;
    @BindView(R.id.threeButton)  ImageView threeButton;
    AnimationDrawable threeButtonAnimation;
    AnimationDrawable fourthButtonAnimation;

    /**
     * These public statics are shared by all instances and reassigned from findViewById on every
     * create and resume, so they point at the views of the activity that ran last.
     */
    public static ImageView coinImageTop;
    public static TextView totalValueView;

    /**
     * The ticker is posted once on this handler in onCreateBody and removed in onDestroyBody.
     */
    private IncomeTicker ticker;
    private Handler handler;

    private static final String TAG = GameActivity.class.getSimpleName();

    /**
     * Request code passed to startActivityForResult for the leaderboard screen.
     */
    private static final int RC_LEADERBOARD_UI = 9004;

    /**
     * These join point descriptors are built once in the static block below and wrapped per call
     * by Factory.makeJP in each lifecycle override.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart onResumeStaticPart;
    private static JoinPoint.StaticPart onPauseStaticPart;
    private static JoinPoint.StaticPart onDestroyStaticPart;

    static {
        // Describes the join points handed to the fragment-rigger and swiper aspects
        Factory factory = new Factory("GameActivity.java", GameActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.brabenex.order.world.illuminaticonspiracy.GameActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 113);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.brabenex.order.world.illuminaticonspiracy.GameActivity", "", "", "",
                        "void"), 191);
        onPauseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.brabenex.order.world.illuminaticonspiracy.GameActivity", "", "", "",
                        "void"), 203);
        onDestroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.brabenex.order.world.illuminaticonspiracy.GameActivity", "", "", "",
                        "void"), 212);
    }

    /**
     * Created in initViews; onPauseBody calls pause on it with no null check, so pausing relies on
     * onCreate having reached initViews.
     */
    BackgroundMusicPlayer soundController;

    @BindView(R.id.sound_button) Button soundButton;

    @OnClick(R.id.button_leaderboard)
    void buttonLeaderboard() {
        showLeaderboard();
    }

    @OnClick(R.id.sound_button) public void sound(View v) {
        // Reads null when no sound setting has ever been saved.
        String isSoundEnabled = FastSave.getInstance().getString("sound",null);

        Log.i(TAG,"soundEnabled:"+isSoundEnabled) ;
        // Only a saved value other than "Y" turns sound on; both null and "Y" fall to the else
        // branch and turn it off. For example, the first tap with nothing saved writes "N" and
        // pauses the music.
        if (isSoundEnabled != null && !isSoundEnabled.equals("Y")) {

            v.setBackgroundResource(R.drawable.yep_sound);
            FastSave.getInstance().saveString("sound","Y");
            soundController.play();
        } else {
            v.setBackgroundResource(R.drawable.no_sound);
            FastSave.getInstance().saveString("sound","N");
            soundController.pause();
        }
    }

    private void showLeaderboard() {
        Log.i(TAG,"showLeaderboard showLeaderboard");
        // The leaderboard client uses the last signed-in Google account, and the intent is fetched
        // asynchronously; the screen opens only in the success listener, and a failure does
        // nothing.
        Games.getLeaderboardsClient(GameActivity.this, GoogleSignIn.getLastSignedInAccount(GameActivity.this))
                .getLeaderboardIntent(getString(R.string.leaderboard_id))
                .addOnSuccessListener(intent -> startActivityForResult(intent, RC_LEADERBOARD_UI));
    }

    /**
     * Real onCreate work, run inside the rigger and swiper aspects.
     */
    static final void onCreateBody(GameActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The superclass onCreate runs first, as Android requires before setContentView.
        activity.superOnCreate(savedInstanceState);
        Log.i(TAG,"onCreate called");
        activity.setContentView(R.layout.activity_game);
        // The database sync runs at once, but the cloud snapshot restore finishes later in a
        // completion listener.
        activity.synchronizeSaveGameAndDatabase();
        com.adincube.sdk.a_2.a("YOUR_ADINCUBE_APP_KEY");

        // Binding must come before initViews and restartButtonAnimations, because both read the
        // bound button fields.
        ButterKnife.bind(activity);
        activity.initViews();




        FragmentController.showDefaultFragment(Rigger.getRigger(activity));

        // The Handler is created during onCreate, so it uses the main thread's looper; the ticker
        // gets the same handler and is posted right away.
        activity.handler = new Handler();
        activity.ticker = new IncomeTicker(activity.handler);
        activity.handler.post(activity.ticker);

        com.adincube.sdk.a_2.c.a(activity);

        com.adincube.sdk.a_2.a_3.a(activity);

        com.adincube.sdk.a_2.b_2.a(activity);

        // This starts every button animation, then stops the first one and gives it the pressed
        // background, so the first button shows as selected at launch.
        activity.restartButtonAnimations();
        if (activity.oneButtonAnimation.isRunning())
            activity.oneButtonAnimation.stop();
        activity.oneButton.setBackgroundResource(R.drawable.button1_pressed);

        // The shrink is delayed 400 ms because getHeight returns 0 before the first layout pass.
        // For example, a measured height of 280 px becomes (int)(280 / 1.4) = 200.
        new Handler().postDelayed(() -> {
            activity.oneButton.getLayoutParams().height = (int) (activity.oneButton.getHeight() / 1.4);
            activity.oneButton.requestLayout();
        }, 400);

    }

    /**
     * This is the middle layer of onCreate: it wraps onCreateBody in an invoker closure for
     * SwipeInjection, and rethrow passes any Throwable on unchanged.
     */
    static final void onCreateSwipe(GameActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        try {
            Object[] state = {activity, savedInstanceState, joinPoint};
            SwipeInjection.aspectOf().onCreateProcess(new GameActivityOnCreateBodyInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                Object[] state = {this, savedInstanceState, joinPoint};
                ActivityInjection.aspectOf().onCreateProcess(new GameActivityOnCreateSwipeInvoker(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onCreateSwipe(this, savedInstanceState, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Fills the static view references, shows the saved total, and applies the stored sound
     * setting to the button icon and the music player.
     */
    private void initViews() {
        coinImageTop = findViewById(R.id.coinImageTop);
        totalValueView = findViewById(R.id.totalValue);
        // The User saved under "u" is dereferenced with no null check, so one must already be
        // stored when this runs.
        totalValueView.setText(FastSave.getInstance().getObject("u", User.class).getFriendlyTotalEarned());

        String isSoundEnabled = FastSave.getInstance().getString("sound",null);
        Log.i(TAG,"soundEnabled:"+isSoundEnabled) ;
        // Only an explicit "N" shows the muted icon; null or "Y" keeps the layout's default
        // background.
        if (isSoundEnabled != null && isSoundEnabled.equals("N")) {

            soundButton.setBackgroundResource(R.drawable.no_sound);
            FastSave.getInstance().saveString("sound","N");

        }

        // The raw setting is passed on, and it may be null when nothing has been saved.
        soundController = BackgroundMusicPlayer.getInstance(isSoundEnabled,GameActivity.this);
    }


    /**
     * The local database syncs first; the cloud snapshot is then loaded asynchronously and
     * restored in its completion listener, where exceptions are logged and swallowed instead of
     * crashing the activity.
     */
    private void synchronizeSaveGameAndDatabase(){
        AppDatabase.getInstance(this).synchronize();
        SaveGameHelper.loadSnapshot(GameActivity.this).addOnCompleteListener(snapshotTask -> {
            try {
                SaveGameHelper.loadAndRestore(GameActivity.this, snapshotTask);
            } catch (Exception e) {
                Log.e(TAG,"exception synchronizeSaveGameAndDatabase",e);
            }
        });
    }


    /**
     * The static view references are reassigned on each resume, and the saved sound setting is
     * reapplied only once initViews has created the controller.
     */
    static final void onResumeBody(GameActivity activity, JoinPoint joinPoint) {
        activity.superOnResume();
        coinImageTop = activity.findViewById(R.id.coinImageTop);
        totalValueView = activity.findViewById(R.id.totalValue);

        if (activity.soundController!=null)
            activity.soundController.applySoundSetting(FastSave.getInstance().getString("sound",null));
    }

    /**
     * Unlike create, pause and destroy, resume has no swipe layer: ActivityInjection wraps
     * onResumeBody directly.
     */
    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                Object[] state = {this, joinPoint};
                ActivityInjection.aspectOf().onResumeProcess(new GameActivityOnResumeBodyInvoker(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onResumeBody(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The order is database and cloud sync, then music pause, with the superclass onPause called
     * last.
     */
    static final void onPauseBody(GameActivity activity, JoinPoint joinPoint) {
        Log.i(TAG,"onPause called synchronizeDatabaseWithPreferences");
        activity.synchronizeSaveGameAndDatabase();
        activity.soundController.pause();
        activity.superOnPause();
    }

    /**
     * Wraps onPauseBody for SwipeInjection, the same way onCreateSwipe does for create.
     */
    static final void onPauseSwipe(GameActivity activity, JoinPoint joinPoint) {
        try {
            Object[] state = {activity, joinPoint};
            SwipeInjection.aspectOf().onPauseProcess(new GameActivityOnPauseBodyInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPauseStaticPart, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                Object[] state = {this, joinPoint};
                ActivityInjection.aspectOf().onPauseProcess(new GameActivityOnPauseSwipeInvoker(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onPauseSwipe(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This syncs the database one last time before clearing its singleton, then removes any
     * pending ticker run and releases the music player, with each step guarded against null.
     */
    static final void onDestroyBody(GameActivity activity, JoinPoint joinPoint) {
        Log.i(TAG,"onDestroy called synchronizeDatabaseWithPreferences");

        AppDatabase.getInstance(activity).synchronize();
        AppDatabase.clearInstance();

        if (activity.handler !=null && activity.ticker !=null  )
            activity.handler.removeCallbacks(activity.ticker);

        if (activity.soundController != null){
            activity.soundController.release();
        }

        activity.superOnDestroy();
    }

    /**
     * Wraps onDestroyBody for SwipeInjection.
     */
    static final void onDestroySwipe(GameActivity activity, JoinPoint joinPoint) {
        try {
            Object[] state = {activity, joinPoint};
            SwipeInjection.aspectOf().onDestroyProcess(new GameActivityOnDestroyBodyInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Uses the same annotation check and routing as onPause.
     */
    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                Object[] state = {this, joinPoint};
                ActivityInjection.aspectOf().onDestroyProcess(new GameActivityOnDestroySwipeInvoker(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroySwipe(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing when the clicker fragment is already current. Otherwise it resets all buttons,
     * marks this one pressed and shrunk, swaps the fragment and syncs the database.
     */
    @OnClick(R.id.oneButton) void oneButtonClick() {

        if (FragmentController.getCurrentFragment() instanceof ClickerFragment){
            //do nothing already clickerfragment
        } else {
            Log.i(TAG, "oneButton");
            restartButtonAnimations();
            // This stops the animation that restartButtonAnimations may have just started, so the
            // pressed drawable set next is not replaced by animation frames.
            if (oneButtonAnimation.isRunning())
                oneButtonAnimation.stop();
            oneButton.setBackgroundResource(R.drawable.button1_pressed);
            // restartButtonAnimations set the params to MATCH_PARENT, but getHeight still reports
            // the last laid-out height. A 280 px button therefore gets (int)(280 / 1.4) = 200,
            // with the int cast dropping any fraction.
            oneButton.getLayoutParams().height = (int) (oneButton.getHeight() / 1.4);
            oneButton.requestLayout();
            FragmentController.showFragment(Rigger.getRigger(GameActivity.this), FragmentController.clickerFragment);
            AppDatabase.getInstance(GameActivity.this).synchronize();
        }

    }

    /**
     * Follows the same sequence as oneButtonClick, with the upgrades fragment and the second
     * button's drawables.
     */
    @OnClick(R.id.twoButton) void twoButtonClick() {
        if (FragmentController.getCurrentFragment() instanceof UpgradesFragment ){

        } else {
            Log.i(TAG, "twoButton");
            restartButtonAnimations();
            if (twoButtonAnimation.isRunning())
                twoButtonAnimation.stop();
            twoButton.setBackgroundResource(R.drawable.button2_pressed);
            twoButton.getLayoutParams().height = (int) (twoButton.getHeight() / 1.4);
            twoButton.requestLayout();
            FragmentController.showFragment(Rigger.getRigger(GameActivity.this), FragmentController.upgradesFragment);
            AppDatabase.getInstance(GameActivity.this).synchronize();
        }

    }

    /**
     * Follows the same sequence, with the organize fragment and the third button.
     */
    @OnClick(R.id.threeButton) void threeButtonClick() {

        if (FragmentController.getCurrentFragment() instanceof OrganizeActivityFragment ){
        } else {
            Log.i(TAG, "threeButton");
            restartButtonAnimations();
            if (threeButtonAnimation.isRunning())
                threeButtonAnimation.stop();
            threeButton.setBackgroundResource(R.drawable.button3_pressed);
            threeButton.getLayoutParams().height = (int) (threeButton.getHeight() / 1.4);
            threeButton.requestLayout();
            FragmentController.showFragment(Rigger.getRigger(GameActivity.this), FragmentController.organizeActivityFragment);
            AppDatabase.getInstance(GameActivity.this).synchronize();
        }
    }

    /**
     * Follows the same sequence with the reset fragment, except that the height shrinks by 1.5:
     * for example 300 px becomes 200.
     */
    @OnClick(R.id.fourthButton) void fourthButtonClick() {

        if (FragmentController.getCurrentFragment() instanceof ResetGameFragment) {
        } else {
            Log.i(TAG, "threeButton");
            restartButtonAnimations();
            if (fourthButtonAnimation.isRunning())
                fourthButtonAnimation.stop();
            fourthButton.setBackgroundResource(R.drawable.button4_pressed);
            fourthButton.getLayoutParams().height = (int) (fourthButton.getHeight() / 1.5);
            fourthButton.requestLayout();
            FragmentController.showFragment(Rigger.getRigger(GameActivity.this), FragmentController.resetGameFragment);
            AppDatabase.getInstance(GameActivity.this).synchronize();
        }
    }
    /**
     * This resets all four heights to MATCH_PARENT and restarts only the animations that are null
     * or stopped, leaving a running one untouched. After a click stops one button's animation, the
     * next call swaps that button back to its animation drawable. The casts assume each
     * button_N_animation resource inflates to an AnimationDrawable.
     */
    private void restartButtonAnimations() {
        oneButton.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        twoButton.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        threeButton.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        fourthButton.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        if (oneButtonAnimation == null || !oneButtonAnimation.isRunning()) {
            oneButton.setBackgroundResource(R.drawable.button_1_animation);
            oneButtonAnimation = (AnimationDrawable) oneButton.getBackground();
            oneButtonAnimation.start();
        }

        if (twoButtonAnimation == null || !twoButtonAnimation.isRunning()) {
            twoButton.setBackgroundResource(R.drawable.button_2_animation);
            twoButtonAnimation = (AnimationDrawable) twoButton.getBackground();
            twoButtonAnimation.start();
        }

        if (threeButtonAnimation == null || !threeButtonAnimation.isRunning()) {
            threeButton.setBackgroundResource(R.drawable.button_3_animation);
            threeButtonAnimation = (AnimationDrawable) threeButton.getBackground();
            threeButtonAnimation.start();
        }

        if(fourthButtonAnimation == null || !fourthButtonAnimation.isRunning()){
            fourthButton.setBackgroundResource(R.drawable.button_4_animation);
            fourthButtonAnimation = (AnimationDrawable) fourthButton.getBackground();
            fourthButtonAnimation.start();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers exist because the static *Body methods cannot use super themselves.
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
