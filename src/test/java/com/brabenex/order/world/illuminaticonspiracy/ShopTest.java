/*
 * Plays the game through its screens under Robolectric. Each test starts a returning player's
 * game, writes balances and levels straight into FastSave, and taps the real buttons of the
 * upgrades, organize, clicker, reset and daily quest screens. It then checks what is stored and
 * shown. Timed features advance the main looper's clock with idleFor; away earnings move the saved
 * last access back before a restart. tearDown makes a_2 available again and ends the game, so
 * neither carries into the next test.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.adincube.sdk.a_2;
import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.adapter.OrganizeActivitiesAdapter;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.bean.ability.AbilityX2;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.DailyQuestContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.OrganizeActivitiesContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.ResetUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.fragments.UpgradesFragment;
import com.brabenex.order.world.illuminaticonspiracy.util.RandomChance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private GameActivity game;

    @Before
    public void setUp() {
        Host.registerMedia();
        game = Host.startGame();
    }

    @After
    public void tearDown() {
        // One test sets a_2 unavailable; this puts it back before the next test starts.
        a_2.setAvailable(true);
        Host.endGame();
    }


    private static User user() {
        return FastSave.getInstance().getObject("u", User.class);
    }

    /**
     * Replaces the balance and the income per second on the stored player.
     */
    private static void money(String total, String income) {
        User u = user();
        u.setTotalEarned(total);
        u.setIncomingSecond(income);
        FastSave.getInstance().saveObject("u", u);
    }

    private static <T> T saved(String key, Class<T> type) {
        return FastSave.getInstance().getObject(key, type);
    }

    private static void tap(View view) {
        view.performClick();
        Host.idle();
    }

    /**
     * Idles first so the list lays out its rows; findViewHolderForAdapterPosition finds only a row
     * that is bound.
     */
    private static View row(View root, int list, int position) {
        Host.idle();
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** No idle after the tap: each idle moves the clock a frame, so the income ticker could add to the total. */
    private static void buy(View root, int list, int position) {
        row(root, list, position).findViewById(R.id.upgrade_buy).performClick();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * compareTo ignores scale, so "1.1" equals "1.100"; the actual string serves as the failure
     * message.
     */
    private static void assertAmount(Object expected, String actual) {
        assertEquals(actual, 0, new BigDecimal(expected.toString()).compareTo(new BigDecimal(actual)));
    }

    @Test
    public void upgradesTabPagesBetweenClickAndIdleUpgradesAndBuysThem() {
        // twoButton opens the upgrades tab, whose pager starts on the click upgrades.
        tap(game.findViewById(R.id.twoButton));
        View pager = FragmentController.upgradesFragment.getView();
        assertEquals("Click upgrades", text(pager, R.id.labelUpgrade));
        // 16 covers the first click upgrade at its starting price of 15 and leaves 1. That is
        // below the new price of 18, so the second tap buys nothing.
        money("16", "0");
        View clicks = UpgradesFragment.clickUpgradesFragment.getView();
        buy(clicks, R.id.clickUpgradesList, 0);
        buy(clicks, R.id.clickUpgradesList, 0);
        assertAmount(1, user().getTotalEarned());
        assertAmount(2, user().getClickValue());
        assertEquals("1", saved("cul", ClickUpgradeContainer.class).getClickUpgradeList().get(0).getActualLevel());
        assertAmount(18, saved("cul", ClickUpgradeContainer.class).getClickUpgradeList().get(0).getPrice());
        // Three more click purchases follow: two of the first upgrade and one of the second. After
        // them the X2 ability button shows on the clicker screen.
        money("1000", "0");
        buy(clicks, R.id.clickUpgradesList, 0);
        buy(clicks, R.id.clickUpgradesList, 0);
        buy(clicks, R.id.clickUpgradesList, 1);
        assertEquals(View.VISIBLE, FragmentController.clickerFragment.getView().findViewById(R.id.ability_X2).getVisibility());

        tap(pager.findViewById(R.id.next_button));
        assertEquals("Idle upgrades", text(pager, R.id.labelUpgrade));
        assertTrue(UpgradesFragment.idleUpgradesFragment.isVisible());
        // Gives the first reset upgrade level 1 and value 10, a 10% bonus on idle income.
        ResetUpgradeContainer rul = saved("rul", ResetUpgradeContainer.class);
        rul.getResetUpgradeList().get(0).setActualLevel("1");
        rul.getResetUpgradeList().get(0).setActualValue("10");
        FastSave.getInstance().saveObject("rul", rul);
        money("10", "0");
        View idles = UpgradesFragment.idleUpgradesFragment.getView();
        // 10 buys the first idle upgrade outright; income 1.1 is its value of 1 plus 10%.
        buy(idles, R.id.upgradesList, 0);
        assertAmount(0, user().getTotalEarned());
        assertAmount("1.1", user().getIncomingSecond());
        assertEquals(View.VISIBLE, FragmentController.clickerFragment.getView().findViewById(R.id.idle_upgrade_icon_1).getVisibility());
        money("100", "0");
        // Three more purchases reach level 4, one short of unlocking the second idle upgrade.
        for (int i = 0; i < 3; i++) {
            buy(idles, R.id.upgradesList, 0);
        }
        assertEquals("N", saved("iul", IdleUpgradeContainer.class).getIdleUpgradeList().get(1).getEnabled());
        // The fifth purchase reaches level 5. The price becomes 20.114, the second upgrade
        // unlocks, and income is 5 plus 10% = 5.5.
        buy(idles, R.id.upgradesList, 0);
        IdleUpgradeContainer iul = saved("iul", IdleUpgradeContainer.class);
        assertEquals("5", iul.getIdleUpgradeList().get(0).getActualLevel());
        assertAmount("20.114", iul.getIdleUpgradeList().get(0).getPrice());
        assertEquals("Y", iul.getIdleUpgradeList().get(1).getEnabled());
        assertAmount("5.5", user().getIncomingSecond());
        // 9 counts every purchase that went through: four click upgrades and five idle upgrades;
        // the refused tap is not counted.
        assertEquals(9, (int) user().getUpgradesBought());

        // back_button pages back to the click upgrades.
        tap(pager.findViewById(R.id.back_button));
        assertEquals("Click upgrades", text(pager, R.id.labelUpgrade));
        assertTrue(UpgradesFragment.clickUpgradesFragment.isVisible());
    }

    @Test
    public void organizeTabCountsDownThenClaimsThroughTheVideo() {
        // threeButton opens the organize tab.
        tap(game.findViewById(R.id.threeButton));
        TextView organize = row(FragmentController.organizeActivityFragment.getView(), R.id.organizeActivitiesList, 0)
                .findViewById(R.id.buttonOrganize);
        // With no income, organizing opens the "No followers yet" dialog instead of starting.
        tap(organize);
        assertEquals("No followers yet", text(dialog(), R.id.awayEarningDialogTitle));

        money("0", "2");
        // With income 2, the tap starts a countdown that hides the button.
        tap(organize);
        assertEquals(View.INVISIBLE, organize.getVisibility());
        // Advancing the looper clock 30 seconds ends the countdown, and the button then offers
        // Collect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Collect", organize.getText().toString());
        tap(organize);
        // The payout 1.2K is 600 times the income of 2. OK credits it in full, after which the
        // button reads Organize again.
        assertEquals("1.2K", text(dialog(), R.id.organizeValue));
        BigDecimal before = user().getBigDecimalTotalEarned();
        dialog().findViewById(R.id.organizeOkButton).performClick();
        assertAmount(before.add(new BigDecimal(1200)), user().getTotalEarned());
        assertEquals("Organize", organize.getText().toString());

        // After a_2.setAvailable(false), the collect tap opens "Meeting cancelled" and the balance
        // stays as it was.
        a_2.setAvailable(false);
        tap(organize);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        before = user().getBigDecimalTotalEarned();
        organize.performClick();
        assertEquals("Meeting cancelled", text(dialog(), R.id.resetErrorDialogTitle));
        assertAmount(before, user().getTotalEarned());

        // a row rebound to another activity drops the earlier countdown and the last row's margin
        OrganizeActivitiesContainer two = saved("oal", OrganizeActivitiesContainer.class);
        // Duplicating the first activity in both lists gives a two-row adapter whose position 1 is
        // the last row.
        two.getOrganizeActivitiesList().add(two.getOrganizeActivitiesList().get(0));
        two.getOrganizeActivitiesDescriptionList().add(two.getOrganizeActivitiesDescriptionList().get(0));
        OrganizeActivitiesAdapter adapter = new OrganizeActivitiesAdapter(two, game);
        OrganizeActivitiesAdapter.OrganizeActivityViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(game), 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(450, ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin);
        tap(holder.getOrganizeButton());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Thirty seconds after rebinding, the button still reads Organize, not Collect.
        assertEquals("Organize", holder.getOrganizeButton().getText().toString());
    }

    @Test
    public void giftShownWhileClickingPaysTwentyMinutesOfIncome() {
        money("0", "2");
        View clicker = FragmentController.clickerFragment.getView();
        View gift = clicker.findViewById(R.id.rewardVideoButton);
        // Seeding the shared RandomChance.RANDOM makes the click on which the gift appears the
        // same on every run. The loop is bounded at 3000 clicks.
        RandomChance.RANDOM.setSeed(1);
        for (int i = 0; i < 3000 && gift.getVisibility() != View.VISIBLE; i++) {
            clicker.findViewById(R.id.clickButton).performClick();
        }
        tap(gift);
        // 2.4K is 1200 seconds, twenty minutes, of income at 2 per second.
        assertEquals("2.4K", text(dialog(), R.id.rewardValue));
        BigDecimal before = user().getBigDecimalTotalEarned();
        dialog().findViewById(R.id.rewardOkButton).performClick();
        assertAmount(before.add(new BigDecimal(2400)), user().getTotalEarned());
        // The gift hides once its reward is claimed.
        assertEquals(View.INVISIBLE, gift.getVisibility());
    }

    /** Closes the game, moves the saved last access back, and starts the game again. */
    private BigDecimal reopenAfter(long seconds) {
        // Ends the running game first, so the restart reads the moved time from storage.
        Host.endGame();
        User u = user();
        // The last access is set seconds back from now, in the dd/MM/yyyy HH:mm:ss form the user
        // stores.
        u.setLastAccess(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000)));
        FastSave.getInstance().saveObject("u", u);
        // The moved time is written both to FastSave and to the database before the restart.
        AppDatabase.getInstance(game).getUserDao().update(u);
        game = Host.startGame();
        // Returns the balance from before the restart, to compare against what is credited.
        return u.getBigDecimalTotalEarned();
    }

    @Test
    public void awayEarningsAreCreditedAfterTwoMinutesAndCappedAtSixHours() {
        money("0", "2");
        // 100 seconds away shows no dialog at all.
        reopenAfter(100);
        assertNull(ShadowDialog.getLatestDialog());
        // Ten hours away pays 43.2K = 2 × 21600, six hours of income rather than 36000 seconds.
        // The sum reaches the database user.
        BigDecimal before = reopenAfter(10 * 3600);
        assertEquals("43.2K", text(dialog(), R.id.awayEarningTextView));
        assertAmount(before.add(new BigDecimal(43200)), AppDatabase.getInstance(game).getUserDao().getUser().getTotalEarned());
    }

    /** Reset points are upgrades bought / 15. */
    private static void bought(int upgrades) {
        // 75 bought gives exactly 5 points; 74 gives 4.93.
        User u = user();
        u.setUpgradesBought(upgrades);
        FastSave.getInstance().saveObject("u", u);
    }

    private static void assertResetRefused(View reset) {
        // Taps reset, closes the error dialog with its OK button, and checks that no points were
        // granted.
        tap(reset.findViewById(R.id.resetButton));
        tap(dialog().findViewById(R.id.resetErrorOkButton));
        assertAmount(0, user().getResetActualValue());
    }

    @Test
    public void resetTradesTheRunForPrestigePoints() {
        // fourthButton opens the reset tab.
        tap(game.findViewById(R.id.fourthButton));
        View reset = FragmentController.resetGameFragment.getView();
        money("999", "5");
        // 75 bought is 5 points, but the third and last idle upgrade is still at level 0, so the
        // reset is refused.
        bought(75);
        assertResetRefused(reset);
        IdleUpgradeContainer iul = saved("iul", IdleUpgradeContainer.class);
        iul.getIdleUpgradeList().get(2).setActualLevel("1");
        FastSave.getInstance().saveObject("iul", iul);
        // With that upgrade bought, 74 gives 4.93 points, below 5, so the reset is refused too.
        bought(74);
        assertResetRefused(reset);

        // 75 again passes. A click level, an enabled X2 and quest progress are seeded so the reset
        // can be seen clearing them.
        bought(75);
        ClickUpgradeContainer cul = saved("cul", ClickUpgradeContainer.class);
        cul.getClickUpgradeList().get(0).setActualLevel("2");
        FastSave.getInstance().saveObject("cul", cul);
        AbilityX2 x2 = new AbilityX2();
        x2.setEnabled("Y");
        FastSave.getInstance().saveObject("X2", x2);
        DailyQuestContainer dql = saved("dql", DailyQuestContainer.class);
        dql.getDailyQuestList().get(0).setProgress(2);
        FastSave.getInstance().saveObject("dql", dql);
        tap(reset.findViewById(R.id.resetButton));
        // The dialog offers the 5 points.
        assertEquals("5", text(dialog(), R.id.resetValueForThisRun));
        tap(dialog().findViewById(R.id.resetOkButton));
        User u = user();
        // After OK the player holds 5 points and one reset, with zero balance and income. Every
        // seeded level, the X2 flag and the quest progress are back at their starts, in FastSave
        // and in the database.
        assertAmount(5, u.getResetActualValue());
        assertEquals(1, (int) u.getResetUserNumber());
        assertAmount(0, u.getTotalEarned());
        assertAmount(0, u.getIncomingSecond());
        assertEquals("0", saved("iul", IdleUpgradeContainer.class).getIdleUpgradeList().get(2).getActualLevel());
        assertEquals("0", saved("cul", ClickUpgradeContainer.class).getClickUpgradeList().get(0).getActualLevel());
        assertEquals("N", saved("X2", AbilityX2.class).getEnabled());
        assertEquals(0, (int) saved("dql", DailyQuestContainer.class).getDailyQuestList().get(0).getProgress());
        assertAmount(5, AppDatabase.getInstance(game).getUserDao().getUser().getResetActualValue());
        assertEquals("0", AppDatabase.getInstance(game).getIdleUpgradeDao().getAll().get(2).getActualLevel());
        assertEquals("0/s", text(FragmentController.clickerFragment.getView(), R.id.incrementSecondTextView));

        // Buying the first reset upgrade costs one point: 5 becomes 4, which the prestige label
        // shows.
        buy(reset, R.id.resetUpgradeList, 0);
        assertAmount(4, user().getResetActualValue());
        assertEquals("1", saved("rul", ResetUpgradeContainer.class).getResetUpgradeList().get(0).getActualLevel());
        assertEquals("4", text(reset, R.id.prestigeActualValue));

        AppDatabase db = AppDatabase.getInstance(game);
        String clickLevel = db.getClickUpgradeDao().getAll().get(0).getActualLevel();
        // Updating a reset upgrade's level in the database leaves the click upgrade table as it
        // was.
        db.getResetUpgradeDao().update("2", 1);
        assertEquals("2", db.getResetUpgradeDao().getAll().get(0).getActualLevel());
        assertEquals(clickLevel, db.getClickUpgradeDao().getAll().get(0).getActualLevel());
    }

    private View openQuests() {
        tap(FragmentController.clickerFragment.getView().findViewById(R.id.dailyQuestButton));
        // The daily quest dialog is a fragment found by its tag, not a Dialog that ShadowDialog
        // reports.
        Fragment quests = game.getSupportFragmentManager().findFragmentByTag("fragment_dialog_daily_quest");
        return quests.getView();
    }

    @Test
    public void dailyQuestsAreCollectedThenRenewedAfterAVideo() {
        // Stores every quest from the database, with English descriptions, as completed and worth
        // 100.
        DailyQuestContainer dql = saved("dql", DailyQuestContainer.class);
        dql.setDailyQuestList(AppDatabase.getInstance(game).getDailyQuestDao().getAll());
        dql.setDailyQuestDescriptionList(AppDatabase.getInstance(game).getDailyQuestDescriptionDao().getAllByLang("en"));
        for (DailyQuest quest : dql.getDailyQuestList()) {
            quest.setProgress(quest.getGoal());
            quest.setCurrentReward("100");
        }
        FastSave.getInstance().saveObject("dql", dql);
        DailyQuest first = dql.getDailyQuestList().get(0);
        View quests = openQuests();
        assertEquals(3, ((RecyclerView) quests.findViewById(R.id.dailyQuestList)).getAdapter().getItemCount());
        // A finished quest shows its progress as goal/goal.
        assertEquals(first.getGoal() + "/" + first.getGoal(), text(row(quests, R.id.dailyQuestList, 0), R.id.progressBarQuestTextView));

        money("0", "0");
        // Holds the second row's button before the list shrinks. Tapping it after the first
        // collection still collects a quest, bringing the total to 200 before the last
        // collection's 300.
        View second = row(quests, R.id.dailyQuestList, 1).findViewById(R.id.daily_quest_collect_button);
        tap(row(quests, R.id.dailyQuestList, 0).findViewById(R.id.daily_quest_collect_button));
        // Collecting pays the reward and removes the quest from storage: three quests become two.
        assertAmount(100, user().getTotalEarned());
        assertEquals(2, saved("dql", DailyQuestContainer.class).getDailyQuestList().size());
        tap(second);
        assertEquals("Trainer", text(row(quests, R.id.dailyQuestList, 0), R.id.daily_quest_title));
        tap(row(quests, R.id.dailyQuestList, 0).findViewById(R.id.daily_quest_collect_button));
        assertAmount(300, user().getTotalEarned());
        // With all three collected, the empty-list message shows.
        assertEquals(View.VISIBLE, quests.findViewById(R.id.noDailyQuestAvailable).getVisibility());

        tap(quests.findViewById(R.id.closeDialogDailyQuest));
        quests = openQuests();
        // After the dialog is reopened, reload stores two new quests and shows the list again.
        tap(quests.findViewById(R.id.reloadDailyQuestButton));
        assertEquals(2, saved("dql", DailyQuestContainer.class).getDailyQuestList().size());
        assertEquals(View.VISIBLE, quests.findViewById(R.id.dailyQuestList).getVisibility());
    }
}
