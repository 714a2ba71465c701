/*
 * Drives GameActivity end to end under Robolectric. Each test starts a game through Host and sets
 * the state the game keeps: FastSave objects under keys such as "u", "dql", "cul", "iul" and "X2",
 * and the idle_games.db file. It then runs or advances the main looper and checks views, saved
 * objects and database rows. Timers are exercised by moving the looper clock rather than by
 * waiting. Restart checks call Host.endGame, then Host.startGame, and fetch views again from the
 * new game.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.app.Instrumentation;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.bean.ability.AbilityX2;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.DailyQuestContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.fragments.UpgradesFragment;
import com.brabenex.order.world.illuminaticonspiracy.util.BackgroundMusicPlayer;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController.clickerFragment;
import static com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController.organizeActivityFragment;
import static com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController.resetGameFragment;
import static com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController.upgradesFragment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private GameActivity game;

    @Before
    public void setUp() {
        Host.registerMedia();
        game = Host.startGame();
    }

    @After
    public void tearDown() {
        Host.endGame();
    }

    /**
     * Moves the main looper's clock forward and runs every task due in that span. For example,
     * idleFor(1000) lets the one-second income tick run.
     */
    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads the User the game saves under FastSave key "u", so each call sees what the game last
     * saved.
     */
    private static User user() {
        return FastSave.getInstance().getObject("u", User.class);
    }

    /**
     * Writes both values as text and saves the User back under "u", where the game reads them on
     * its next tick or sync.
     */
    private static void setUser(String total, String income) {
        User u = user();
        u.setTotalEarned(total);
        u.setIncomingSecond(income);
        FastSave.getInstance().saveObject("u", u);
    }

    private String topBar() {
        return ((TextView) game.findViewById(R.id.totalValue)).getText().toString();
    }

    /**
     * Resource id a drawable was loaded from, as recorded by Robolectric, so backgrounds can be
     * compared with R.drawable values.
     */
    private static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Opens the database file directly with flags 0 (OPEN_READWRITE) and reads the first User row,
     * so it shows what reached the database rather than FastSave.
     */
    private String dbUser(String column) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(game.getDatabasePath("idle_games.db").getPath(), null, 0);
             Cursor c = db.rawQuery("SELECT " + column + " FROM User", null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * Host.idle after the click lets posted work finish before the next check.
     */
    private static void tap(View view) {
        view.performClick();
        Host.idle();
    }

    private static View clicker(int id) {
        return clickerFragment.getView().findViewById(id);
    }

    /**
     * One tap's earnings, taken as the change in saved totalEarned; for example, 1000 before and
     * 1002 after gives 2.
     */
    private BigDecimal clickGain() {
        BigDecimal before = user().getBigDecimalTotalEarned();
        tap(clicker(R.id.clickButton));
        return user().getBigDecimalTotalEarned().subtract(before);
    }

    /**
     * Reads a private field of BackgroundMusicPlayer by name through reflection; a renamed field
     * makes this throw NoSuchFieldException.
     */
    private static Object field(BackgroundMusicPlayer music, String name) throws Exception {
        Field field = BackgroundMusicPlayer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(music);
    }

    private static boolean playing(BackgroundMusicPlayer music) throws Exception {
        MediaPlayer player = (MediaPlayer) field(music, "player");
        return player != null && player.isPlaying();
    }

    private boolean musicPlaying() throws Exception {
        return playing(game.soundController);
    }

    @Test
    public void createSyncsShowsClickerTicksIncomeAndAnimatesTabs() {
        assertNotNull(dbUser("lastAccess"));
        assertTrue(clickerFragment.isVisible());
        assertFalse(upgradesFragment.isVisible());
        assertEquals(R.drawable.button1_pressed, res(game.oneButton.getBackground()));
        for (View tab : new View[]{game.twoButton, game.threeButton, game.fourthButton}) {
            assertTrue(((AnimationDrawable) tab.getBackground()).isRunning());
        }
        // One second at an income of 2.5 adds exactly one tick: 1000 + 2.5 = 1002.500, saved with
        // three decimals, while the top bar shows the short form 1K.
        setUser("1000", "2.5");
        idleFor(1000);
        assertEquals("1002.500", user().getTotalEarned());
        assertEquals("1K", topBar());
    }

    @Test
    public void tabsShowOneFragmentPressTheirButtonAndSyncTheDatabase() {
        // The three arrays line up by index: tab i shows pages[i] and takes pressed[i]. oneButton
        // comes last, so the loop starts away from the clicker page.
        View[] tabs = {game.twoButton, game.threeButton, game.fourthButton, game.oneButton};
        Fragment[] pages = {upgradesFragment, organizeActivityFragment, resetGameFragment, clickerFragment};
        int[] pressed = {R.drawable.button2_pressed, R.drawable.button3_pressed, R.drawable.button4_pressed, R.drawable.button1_pressed};
        for (int i = 0; i < tabs.length; i++) {
            setUser("" + i, "0");
            tap(tabs[i]);
            for (Fragment page : pages) {
                assertEquals(page == pages[i], page.isVisible());
            }
            assertEquals(pressed[i], res(tabs[i].getBackground()));
            // (i + 3) % 4 is the tab pressed in the previous step. For i = 0 it is oneButton,
            // selected at start, which must go back to animating.
            assertTrue(((AnimationDrawable) tabs[(i + 3) % 4].getBackground()).isRunning());
            assertEquals("" + i, dbUser("totalEarned"));
        }
        // Pressing the tab already shown writes nothing: the database keeps 3 from the last step,
        // though the saved user now holds 9.
        setUser("9", "0");
        tap(game.oneButton);
        assertEquals("3", dbUser("totalEarned"));
        assertTrue(clickerFragment.isVisible());
    }

    @Test
    public void clickAddsSavesShowsSpawnsSwapsImageAndTracksQuest() {
        // Replaces the saved quest list with fresh rows from the database, so progress and reward
        // start from the stored values.
        DailyQuestContainer quests = FastSave.getInstance().getObject("dql", DailyQuestContainer.class);
        quests.setDailyQuestList(AppDatabase.getInstance(game).getDailyQuestDao().getAll());
        FastSave.getInstance().saveObject("dql", quests);
        IdleUpgradeContainer idle = FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class);
        idle.getIdleUpgradeList().get(0).setActualLevel("1");
        FastSave.getInstance().saveObject("iul", idle);
        ViewGroup pool = (ViewGroup) clicker(R.id.clickValueTextViewPool);

        clicker(R.id.clickButton).performClick();
        assertEquals("1", ((TextView) pool.getChildAt(0)).getText().toString());
        // By 350 ms the spawned text is gone, and the click has added 1 to the total, saved as
        // "1.000" and shown as "1".
        idleFor(350);
        assertEquals(0, pool.getChildCount());
        assertEquals("1.000", user().getTotalEarned());
        assertEquals("1", topBar());
        int image = res(((ImageView) clicker(R.id.clickImage)).getDrawable());
        assertTrue(image == R.drawable.click_image_break_2 || image == R.drawable.click_image_break_2_clicked);
        DailyQuest click = FastSave.getInstance().getObject("dql", DailyQuestContainer.class).getDailyQuestList().get(0);
        assertEquals(1, (int) click.getProgress());
        assertEquals("0.50", click.getCurrentReward());

        // each spawned text has its own id, never the parent's, so its constraints reach it alone
        Set<Integer> ids = new HashSet<>();
        // Without idling, no text is removed yet, so click i adds child i to the emptied pool and
        // getChildAt(i) is its own text.
        for (int i = 0; i < 150; i++) {
            clicker(R.id.clickButton).performClick();
            ids.add(pool.getChildAt(i).getId());
        }
        assertEquals(150, ids.size());
        assertFalse(ids.contains(ConstraintSet.PARENT_ID));
    }

    @Test
    public void x2BoughtDoublesClicksForItsTimeThenCoolsDownAcrossARestart() {
        setUser("10000", "0");
        tap(game.twoButton);
        RecyclerView list = (RecyclerView) UpgradesFragment.clickUpgradesFragment.getView();
        // Three buys on row 0 and one on row 1, paid from the 10000 total; after them the x2
        // button shows on the clicker page.
        for (int row : new int[]{0, 0, 0, 1}) {
            tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.upgrade_buy));
        }
        tap(game.oneButton);
        View x2 = clicker(R.id.ability_X2);
        TextView seconds = (TextView) clicker(R.id.textView_X2);
        assertEquals(View.VISIBLE, x2.getVisibility());

        // While x2 is active the label shows 10 seconds and a tap earns twice the click value.
        // compareTo is used so that scales such as 2.0 and 2.00 count as equal.
        tap(x2);
        assertEquals("10", seconds.getText().toString());
        assertEquals(0, user().getBigDecimalClickValue().multiply(new BigDecimal(2)).compareTo(clickGain()));
        // After the 10 s run the ability turns off, a 500 s cooldown starts, and taps earn the
        // plain click value.
        idleFor(10000);
        assertEquals("N", FastSave.getInstance().getObject("X2", AbilityX2.class).getEnabled());
        assertEquals("500", seconds.getText().toString());
        assertFalse(x2.isClickable());
        assertEquals(0, user().getBigDecimalClickValue().compareTo(clickGain()));

        // After 100 s more, at most 400000 ms of the cooldown remain: 500000 minus 100000.
        idleFor(100000);
        int left = FastSave.getInstance().getObject("X2", AbilityX2.class).getTimeBeforeUse();
        assertTrue(left <= 400000);
        Host.endGame();
        game = Host.startGame();
        x2 = clicker(R.id.ability_X2);
        seconds = (TextView) clicker(R.id.textView_X2);
        // After a restart the label shows the remaining time in whole seconds by integer division;
        // for example, 400000 ms gives "400".
        assertEquals("" + left / 1000, seconds.getText().toString());
        assertFalse(x2.isClickable());
        idleFor(left);
        assertTrue(x2.isClickable());
        assertEquals(View.INVISIBLE, seconds.getVisibility());
    }

    @Test
    public void restartWhileX2RunsEndsItAndStartsAFullCooldown() {
        ClickUpgradeContainer upgrades = FastSave.getInstance().getObject("cul", ClickUpgradeContainer.class);
        // Level 1 on row 1, plus a saved X2 marked "Y", recreates a game that closed while x2 was
        // running.
        upgrades.getClickUpgradeList().get(1).setActualLevel("1");
        FastSave.getInstance().saveObject("cul", upgrades);
        AbilityX2 running = new AbilityX2();
        running.setEnabled("Y");
        FastSave.getInstance().saveObject("X2", running);
        Host.endGame();
        game = Host.startGame();
        assertEquals("N", FastSave.getInstance().getObject("X2", AbilityX2.class).getEnabled());
        // The pattern accepts 495 to 500, so a cooldown that has already run a few seconds still
        // passes.
        assertTrue(((TextView) clicker(R.id.textView_X2)).getText().toString().matches("49[5-9]|500"));
        assertFalse(clicker(R.id.ability_X2).isClickable());
        assertEquals(0, user().getBigDecimalClickValue().compareTo(clickGain()));
    }

    @Test
    public void soundButtonMutesAndUnmutesAndTheChoiceSurvivesARestart() throws Exception {
        assertTrue(musicPlaying());
        tap(game.soundButton);
        assertFalse(musicPlaying());
        assertEquals(R.drawable.no_sound, res(game.soundButton.getBackground()));
        Host.endGame();
        game = Host.startGame();
        assertFalse(musicPlaying());
        assertEquals(R.drawable.no_sound, res(game.soundButton.getBackground()));
        // a game that ended muted hands its activity to no later game
        Host.endGame();
        game = Host.startGame();
        assertSame(game, field(game.soundController, "activity"));
        tap(game.soundButton);
        assertTrue(musicPlaying());
        assertEquals("Y", FastSave.getInstance().getString("sound", null));
        // a new player with sound on starts its music as soon as it is made
        game.soundController.release();
        BackgroundMusicPlayer music = BackgroundMusicPlayer.getInstance("Y", game);
        assertTrue(playing(music));
        music.release();
    }

    @Test
    public void leaderboardButtonStartsTheLeaderboardIntent() {
        tap(game.findViewById(R.id.button_leaderboard));
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        // 9004 is the request code this screen is started with. The score extra reads 0 for a
        // fresh game, while -1 would mean it is missing.
        assertEquals(9004, started.requestCode);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, started.intent.getAction());
        assertEquals(game.getString(R.string.leaderboard_id), started.intent.getStringExtra("leaderboard"));
        assertEquals(0L, started.intent.getLongExtra("score", -1));
    }

    @Test
    public void pauseWritesDatabaseAndCloudSaveDestroyTheDatabaseAndANewDeviceRestores() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        setUser("1234", "0");
        instrumentation.callActivityOnPause(game);
        Host.idle();
        assertEquals("1234", dbUser("totalEarned"));
        setUser("2000", "0");
        instrumentation.callActivityOnStop(game);
        instrumentation.callActivityOnDestroy(game);
        assertEquals("2000", dbUser("totalEarned"));

        // Clearing FastSave's preferences and deleting the database file leaves no local state, as
        // on a new device.
        game.getSharedPreferences("FastSave", 0).edit().clear().commit();
        game.deleteDatabase("idle_games.db");
        game = Host.startGame();
        // The restored total is 1234, the value saved at pause, not the 2000 from destroy, so the
        // new-device copy comes from pause; it shows as 1.23K.
        assertEquals("1.23K", topBar());
        assertEquals("1234", dbUser("totalEarned"));
    }
}
