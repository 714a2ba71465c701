/*
 * Drives the app's start-up flow under Robolectric: the splash screen's privacy dialog, sign-in,
 * first-run seeding of saved data, restoring a cloud save after a wipe, copying the packaged
 * database, and the tutorial walk-through. Each test starts with no database instance open and a
 * freshly initialised FastSave, and Host.endGame runs after each one. The splash and acceptPrivacy
 * helpers build the splash activity and call Host.idle before the asserts. Results are read back
 * from FastSave keys, the leaderboard preferences, the Room database and the activity started
 * next.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.config.DatabaseHelper;
import com.brabenex.order.world.illuminaticonspiracy.container.DailyQuestContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Robolectric's application for the running test; its SharedPreferences files and database
     * file are the stores that the asserts read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test, including a failing one, because @After always runs.
        Host.endGame();
    }

    @Before
    public void setUp() {
        Host.registerMedia();
        // a new process: no database opened yet
        AppDatabase.clearInstance();
        // Must come after clearInstance and before any FastSave.getInstance call, whether in the
        // code under test or in the asserts.
        FastSave.init(app);
    }

    private SplashScreenActivity splash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Host.idle();
        return splash;
    }

    private SplashScreenActivity acceptPrivacy() {
        SplashScreenActivity splash = splash();
        // On a fresh install the latest dialog is the privacy dialog (see
        // freshInstallShowsPrivacyDialog), and its OK button lets start-up go on to sign-in.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacyEarningOkButton).performClick();
        Host.idle();
        return splash;
    }

    private static void assertStarted(Activity from, Class<?> next) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a test that still
        // needs that intent must peek it first, as at 146 and 221.
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // Checks that the activity also called finish, and did not only start the next screen.
        assertTrue(from.isFinishing());
    }

    @Test
    public void freshInstallShowsPrivacyDialog() {
        // The dialog is checked right after setup, with no idling, so it must already be showing
        // when onCreate and onResume return.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.privacyEarningOkButton));
    }

    @Test
    public void firstStartSignsInSyncsAndOpensTheTutorial() {
        SplashScreenActivity splash = acceptPrivacy();
        // The default "N" makes this fail if accepting never wrote the key.
        assertEquals("Y", FastSave.getInstance().getString("pc", "N"));
        // peek leaves the sign-in request queued, so answerSignIn can still act on it.
        assertEquals(9001, shadowOf(splash).peekNextStartedActivityForResult().requestCode);
        Host.answerSignIn(splash, GoogleSignIn.DEVICE_ACCOUNT);

        assertStarted(splash, TutorialActivity.class);
        // A new user's ladder value is stored with three decimals.
        assertEquals("0.000", FastSave.getInstance().getObject("u", User.class).getLadderValue());
        // The default -1 tells a score of zero apart from no score submitted at all.
        assertEquals(0L, app.getSharedPreferences("games_leaderboards", 0).getLong(app.getString(R.string.leaderboard_id), -1));
        assertEquals(3, FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class).getIdleUpgradeList().size());
        DailyQuestContainer quests = FastSave.getInstance().getObject("dql", DailyQuestContainer.class);
        List<DailyQuest> picked = quests.getDailyQuestList();
        assertEquals(2, picked.size());
        // The two quests picked for the day must use different logic.
        assertNotEquals(picked.get(0).getLogic(), picked.get(1).getLogic());
        for (int i = 0; i < 2; i++) {
            // Descriptions are kept in the same order as the quests, so index i of each list
            // refers to the same quest id.
            assertEquals(picked.get(i).getId(), quests.getDailyQuestDescriptionList().get(i).getQuestId());
        }
    }

    @Test
    @Config(qualifiers = "it")
    public void italianDeviceKeepsItalianAndFallsBackToEnglishTexts() {
        // The "it" qualifier sets the device locale, and accepting the privacy dialog saves the
        // language as "it".
        SplashScreenActivity splash = acceptPrivacy();
        assertEquals("it", FastSave.getInstance().getString("lang", null));
        Host.answerSignIn(splash, GoogleSignIn.DEVICE_ACCOUNT);
        assertStarted(splash, TutorialActivity.class);
        // Only the sizes are checked: each of the three idle upgrades and each of the two quests
        // needs a description even under the Italian locale.
        assertEquals(3, FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class).getIdleUpgradeDescriptionList().size());
        assertEquals(2, FastSave.getInstance().getObject("dql", DailyQuestContainer.class).getDailyQuestDescriptionList().size());
    }

    @Test
    public void cancelledSignInShowsTheErrorAndStays() {
        SplashScreenActivity splash = acceptPrivacy();
        // A null account stands for a sign-in that was cancelled.
        Host.answerSignIn(splash, null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString().startsWith("Generic error!"));
        assertFalse(splash.isFinishing());
        // No sign-in request may be left queued after the cancel.
        assertNull(shadowOf(splash).peekNextStartedActivityForResult());
    }

    @Test
    public void returningStartOpensTheGameWithTheSavedTotal() {
        Host.startGame();
        Host.endGame();
        // Writes the total straight into the database, so the splash has to load it from there.
        AppDatabase.getInstance(app).getUserDao().update("1234");
        SplashScreenActivity splash = splash();
        Intent game = shadowOf(splash).peekNextStartedActivity();
        assertStarted(splash, GameActivity.class);
        Host.openGame(game);
        // Worked example: 1234 is shown as thousands, 1234 / 1000 = 1.234, which gives "1.23K"
        // with two decimals.
        assertEquals("1.23K", GameActivity.totalValueView.getText().toString());
    }

    @Test
    public void wipedStartRestoresTheCloudSave() {
        Host.startGame();
        Host.endGame();
        AppDatabase db = AppDatabase.getInstance(app);
        User user = db.getUserDao().getUser();
        user.setTotalEarned("1234");
        user.setClickValue("7");
        user.setUpgradesBought(40);
        db.getUserDao().update(user);
        // Changes the first idle upgrade in the list, the one read back at 178 and 183.
        db.getIdleUpgradeDao().update("2", 1);
        // A second game session runs after the edits, ahead of the wipe.
        Host.startGame();
        Host.endGame();
        Host.idle();

        // Closing and clearing the instance, deleting the database file and clearing FastSave's
        // preferences stand for a wiped device. The "games_leaderboards" preferences are left in
        // place.
        AppDatabase.getInstance(app).close();
        AppDatabase.clearInstance();
        app.deleteDatabase("idle_games.db");
        app.getSharedPreferences("FastSave", 0).edit().clear().commit();
        SplashScreenActivity splash = acceptPrivacy();

        assertStarted(splash, TutorialActivity.class);
        User restored = FastSave.getInstance().getObject("u", User.class);
        // compareTo is used because BigDecimal.equals also compares scale, so 1234 and 1234.000
        // would count as different.
        assertEquals(0, new BigDecimal("1234").compareTo(restored.getBigDecimalTotalEarned()));
        assertEquals("7", restored.getClickValue());
        // A fresh start has "0.000" (see 106), so "1.000" shows that the ladder value came from
        // the restore.
        assertEquals("1.000", restored.getLadderValue());
        IdleUpgrade idle = FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class).getIdleUpgradeList().get(0);
        assertEquals("2", idle.getActualLevel());
        assertEquals("13.225", idle.getPrice());
        assertEquals("2.000", idle.getActualValue());
        // The restore must also reach the new database, not only FastSave.
        assertEquals(0, new BigDecimal("1234").compareTo(AppDatabase.getInstance(app).getUserDao().getUser().getBigDecimalTotalEarned()));
        assertEquals("2", AppDatabase.getInstance(app).getIdleUpgradeDao().getAll().get(0).getActualLevel());
    }

    @Test
    public void copyWithoutOverwriteInstallsThePackagedDatabaseOnlyWhereThereIsNone() throws Exception {
        DatabaseHelper.copyDatabase(app, false);
        AppDatabase db = AppDatabase.getInstance(app);
        // The version comes from the packaged database that this first copy installed.
        assertEquals("0.49", db.getConfigurationDao().getAppVersion());
        db.getUserDao().update("1234");
        db.close();
        // Closing and clearing makes the next getInstance reopen the file on disk.
        AppDatabase.clearInstance();
        DatabaseHelper.copyDatabase(app, false);
        // The total written before the second copy survives, so copying with false leaves an
        // existing database alone.
        assertEquals(0, new BigDecimal("1234").compareTo(AppDatabase.getInstance(app).getUserDao().getUser().getBigDecimalTotalEarned()));
    }

    private static void walkTutorial(Activity tutorial) {
        for (int id : new int[] {R.id.tutorialGuide, R.id.oneButton, R.id.click_image, R.id.twoButton, R.id.threeButton,
                R.id.fourthButton, R.id.topBarImage, R.id.sound_button, R.id.button_leaderboard, R.id.tutorialDailyQuestButton}) {
            // Moves the main looper's clock forward two seconds before each tap, so steps posted
            // with a delay run before the next target is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View target = tutorial.findViewById(id);
            int[] xy = new int[2];
            target.getLocationOnScreen(xy);
            // Taps the centre of the target: its on-screen position plus half its width and
            // height.
            float x = xy[0] + target.getWidth() / 2f;
            float y = xy[1] + target.getHeight() / 2f;
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                long now = SystemClock.uptimeMillis();
                // Down and up are sent through the decor view, so the touch passes through the
                // view hierarchy the way a real tap does, rather than through performClick.
                tutorial.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            }
        }
        // Gives the last step time to show the closing dialog that the callers click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void tutorialCancelRestartsItAndOkOpensTheGame() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        walkTutorial(tutorial);
        ShadowDialog.getLatestDialog().findViewById(R.id.tutorialCancelButton).performClick();
        assertEquals("N", FastSave.getInstance().getString("tutorial_done", null));
        // Peeked before assertStarted takes it from the queue, because the intent is needed to
        // relaunch the tutorial.
        Intent again = shadowOf(tutorial).peekNextStartedActivity();
        assertStarted(tutorial, TutorialActivity.class);

        tutorial = Robolectric.buildActivity(TutorialActivity.class, again).setup().get();
        Object music = tutorial.getMusicPlayer();
        // The music player keeps its MediaPlayer in a private field named "player", read here
        // through reflection.
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(music, "player").isPlaying());
        walkTutorial(tutorial);
        ShadowDialog.getLatestDialog().findViewById(R.id.tutorialOkButton).performClick();
        assertEquals("Y", FastSave.getInstance().getString("tutorial_done", null));
        // After OK, the same music object no longer holds a player.
        assertNull(ReflectionHelpers.getField(music, "player"));
        assertStarted(tutorial, GameActivity.class);
    }

    @Test
    public void tutorialWithAMissingTargetOpensTheGame() {
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class);
        // Without setup, onCreate has not run yet, but the window already exists, so its callback
        // can be swapped.
        TutorialActivity tutorial = controller.get();
        Window.Callback activity = tutorial.getWindow().getCallback();
        // removes a target once the layout is inflated, before onCreate looks the targets up
        tutorial.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    // setContentView calls onContentChanged once the layout is inflated, which is
                    // before onCreate goes on to find its targets.
                    if (method.getName().equals("onContentChanged")) {
                        View guide = tutorial.findViewById(R.id.tutorialGuide);
                        ((ViewGroup) guide.getParent()).removeView(guide);
                    }
                    // Every call, including onContentChanged, is passed on to the activity's own
                    // callback.
                    return method.invoke(activity, args);
                }));
        controller.setup();
        // With a target missing, the tutorial starts no music and goes straight to the game.
        assertNull(tutorial.getMusicPlayer());
        assertStarted(tutorial, GameActivity.class);
    }

    @Test
    public void backOnTheSplashDoesNothing() {
        SplashScreenActivity splash = splash();
        splash.onBackPressed();
        // Back must not close the splash screen.
        assertFalse(splash.isFinishing());
    }
}
