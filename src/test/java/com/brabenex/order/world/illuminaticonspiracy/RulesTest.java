/*
 * Checks the game's rules against fixed numbers. Pure calculations (number formatting, income with
 * reset bonuses, random quest picking) run without Android. The rest run inside a started game:
 * they seed state in FastSave, trigger the game's own code or views, and read the stored state
 * back. The shared helpers at the end build quests and read or write FastSave objects by key such
 * as "u", "iul", "cul", "rul" or "dql". They also turn upgrade lists into compact colon-joined
 * strings, so one assertEquals checks a whole list. Each InGame test starts a fresh game in setUp
 * and ends it in tearDown, so stored state and static fragments do not carry between tests.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.adapter.IdleUpgradeAdapter;
import com.brabenex.order.world.illuminaticonspiracy.adapter.viewholder.GenericUpgradeViewHolder;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DailyQuestManager;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.FragmentController;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.SaveGameHelper;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.DailyQuestContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.ResetUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.SaveGame;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.model.MinifiedAbstractUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.util.NumberFormatter;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Enclosed runs each nested class as its own suite, so Plain uses the default JUnit runner while
 * InGame runs under Robolectric.
 */
@RunWith(Enclosed.class)
public class RulesTest {

    /**
     * Needs no Android runtime: these rules are plain static calls and bean setters.
     */
    public static class Plain {

        /**
         * Each threshold switches to the next suffix and rounds to at most two places, dropping
         * trailing zeros: 1236 gives 1.24K, 2500.5 gives 2.5K and 1000 gives 1K. For 1.2345678E39
         * no larger suffix takes over, so the number before C passes 1000.
         */
        @Test
        public void numberFormatterSuffixesFromEachThresholdAndRoundsToTwoDigits() {
            assertEquals("999.99", NumberFormatter.format("999.994"));
            assertEquals("1K", NumberFormatter.format("1000"));
            assertEquals("1.24K", NumberFormatter.format("1236"));
            assertEquals("1.23M", NumberFormatter.format("1234567"));
            assertEquals("999.99M", NumberFormatter.format("999990000"));
            assertEquals("1G", NumberFormatter.format("1000000000"));
            assertEquals("1234.57C", NumberFormatter.format("1.2345678E39"));
            assertEquals("2.5K", NumberFormatter.format(new BigDecimal("2500.5")));
        }

        @Test
        public void incomeAddsTheFirstMatchingBoughtPercentageResetBonus() {
            // The idle values sum to 65.555, and 71.115 adds 5.56, which is 10% of 55.55 rounded
            // to two places. So only reset 2 counts: reset 1 is flat, reset 4 has level 0, reset 5
            // is disabled, and reset 3 for the same upgrade comes later in the list.
            List<IdleUpgrade> idle = Arrays.asList(idle(1, "55.55"), idle(2, "8.005"), idle(3, "2"));
            List<ResetUpgrade> resets = Arrays.asList(reset(1, 3, "flat", "Y", "1"), reset(4, 2, "percentage", "Y", "0"),
                    reset(5, 2, "percentage", "N", "1"), reset(2, 1, "percentage", "Y", "1"), reset(3, 1, "percentage", "Y", "2"));
            // Gives reset 2 a 10% value while reset 3 keeps the 100 set by reset(), so the result
            // shows which of the two matching entries was used.
            resets.get(3).setActualValue("10");
            User user = new User();
            user.setIncomingSecond(idle, resets);
            assertEquals("71.115", user.getIncomingSecond());
            // With no idle upgrades the income is zero, still written with three decimals.
            user.setIncomingSecond(Collections.emptyList(), resets);
            assertEquals("0.000", user.getIncomingSecond());
        }

        @Test
        public void pickedQuestsNeverShareALogicAndLeaveTheListInOrder() {
            List<DailyQuest> quests = Arrays.asList(quest(1, "click", 1, 0), quest(2, "click", 1, 0),
                    quest(3, "click", 1, 0), quest(4, "shop", 1, 0));
            // The pick is random, so it is repeated. With three "click" quests and one "shop"
            // quest, every pair of distinct logics must hold the shop quest and one click quest.
            for (int i = 0; i < 50; i++) {
                List<DailyQuest> picked = DailyQuestManager.pickRandomQuests(quests, 2);
                assertEquals(2, picked.size());
                assertNotEquals(picked.get(0).getLogic(), picked.get(1).getLogic());
            }
            // The list passed in keeps its order, so picking neither shuffles nor removes from it.
            assertEquals("[1, 2, 3, 4]", quests.stream().map(DailyQuest::getId).collect(Collectors.toList()).toString());
        }

        private static IdleUpgrade idle(int id, String value) {
            IdleUpgrade upgrade = new IdleUpgrade();
            upgrade.setId(id);
            upgrade.setActualValue(value);
            return upgrade;
        }

        /**
         * Every reset starts with actualValue 100. Level "0" stands for not bought and enabled "N"
         * for switched off, the two states the income test expects to be skipped.
         */
        private static ResetUpgrade reset(int id, int related, String logic, String enabled, String level) {
            ResetUpgrade upgrade = new ResetUpgrade();
            upgrade.setId(id);
            upgrade.setUpgradeRelatedId(related);
            upgrade.setLogic(logic);
            upgrade.setEnabled(enabled);
            upgrade.setActualLevel(level);
            upgrade.setActualValue("100");
            return upgrade;
        }
    }

    /**
     * Runs on a real game activity, since these rules act through stored containers, the database
     * and the game's fragments.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class InGame {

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

        @Test
        public void buyingPricesTheNewLevelAndUnlocksTheNextAtItsLevel() {
            // Starts the first idle upgrade at level 3 with the 10% reset bonus bought. The
            // balance is exactly enough for two purchases: 15.209 + 17.490 = 32.699.
            IdleUpgradeContainer iul = get("iul", IdleUpgradeContainer.class);
            IdleUpgrade first = iul.getIdleUpgradeList().get(0);
            first.setActualLevel("3");
            first.setPrice("15.209");
            first.setActualValue("3.000");
            ResetUpgradeContainer rul = get("rul", ResetUpgradeContainer.class);
            rul.getResetUpgradeList().get(0).setActualLevel("1");
            rul.getResetUpgradeList().get(0).setActualValue("10");
            save("rul", rul);
            User user = get("u", User.class);
            user.setTotalEarned("32.699");
            save("u", user);
            IdleUpgradeAdapter adapter = new IdleUpgradeAdapter(iul, game);
            // Creates and binds row 0 against a bare FrameLayout parent, giving buy() a holder
            // whose button runs the adapter's purchase code.
            IdleUpgradeAdapter.IdleUpgradeHolder row = adapter.onCreateViewHolder(new FrameLayout(game), 0);
            adapter.onBindViewHolder(row, 0);

            // First buy leaves 32.699 - 15.209 = 17.490 and raises the price by 1.15 (17.49035
            // kept as 17.490) and the value to 4.000. The label shows 5 and the second upgrade
            // stays locked.
            assertEquals("[4:17.490:4.000:Y]N 5 17.490", buy(row));
            // Second buy spends the whole balance and reaches level 5, which unlocks the second
            // upgrade. The label moves on to 50, and the price becomes 17.490 × 1.15 = 20.1135,
            // kept as 20.114.
            assertEquals("[5:20.114:5.000:Y]Y 50 0.000", buy(row));
            // Income is the value 5.000 plus the 10% reset bonus.
            assertEquals("5.500", get("u", User.class).getIncomingSecond());
            // With a zero balance the tap changes nothing.
            assertEquals("[5:20.114:5.000:Y]Y 50 0.000", buy(row));
        }

        @Test
        public void resetNeedsFivePointsAndTheLastIdleUpgradeBought() {
            // Opens the reset tab so resetGameFragment has a view whose reset button resetDialog
            // can tap.
            game.findViewById(R.id.fourthButton).performClick();
            Host.idle();
            // Each call varies the inputs next to a passing case. One more upgrade bought adds
            // 0.07, about 1/15. 44 bought, even with a higher income, or the last idle upgrade at
            // level 0 opens the error dialog instead.
            assertEquals("13", resetDialog(45, "20000000", "1"));
            assertEquals("13.07", resetDialog(46, "20000000", "1"));
            assertNull(resetDialog(44, "20600000", "1"));
            assertNull(resetDialog(45, "20000000", "0"));
        }

        @Test
        public void questProgressStopsAtGoalAndPercentageQuestsGainReward() {
            // Quests 1 and 3 are percentage quests worth 50 and 20. Quest 2 is switched to
            // "fixed", and its reward is expected to stay 0.
            DailyQuestContainer dql = new DailyQuestContainer();
            dql.setDailyQuestList(Arrays.asList(quest(1, "click", 2, 50), quest(2, "click", 3, 0), quest(3, "shop", 1, 20)));
            dql.getDailyQuestList().get(1).setType("fixed");
            save("dql", dql);
            assertFalse(DailyQuestManager.hasCompletedQuest(Collections.emptyList()));

            // One call adds one step of progress whatever the amount. Three clicks move quests 1
            // and 2 to 1, quest 1 earns 50% of 3 = 1.50, and the shop quest is untouched.
            DailyQuestManager.trackQuestProgress("click", new BigDecimal("3"));
            assertEquals("[1:1.50, 1:0, 0:0]", quests().toString());
            assertFalse(DailyQuestManager.hasCompletedQuest(get("dql", DailyQuestContainer.class).getDailyQuestList()));
            // 0.01 adds 0.005 to quest 1, shown as 1.51. Quest 1 reaches its goal of 2, which
            // hasCompletedQuest then reports.
            DailyQuestManager.trackQuestProgress("click", new BigDecimal("0.01"));
            assertEquals("[2:1.51, 2:0, 0:0]", quests().toString());
            assertTrue(DailyQuestManager.hasCompletedQuest(get("dql", DailyQuestContainer.class).getDailyQuestList()));
            // Quest 1 is at its goal, so its progress and reward stay put while quest 2 moves on
            // to 3.
            DailyQuestManager.trackQuestProgress("click", new BigDecimal("3"));
            assertEquals("[2:1.51, 3:0, 0:0]", quests().toString());
        }

        @Test
        public void dailyQuestsRenewOnlyOnAnotherDay() {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            Calendar lastYear = Calendar.getInstance();
            lastYear.add(Calendar.YEAR, -1);
            String today = format.format(Calendar.getInstance().getTime());
            // The same day keeps the progress; a year-old date, or no saved date at all, renews
            // the quests.
            assertFalse(renewed(today, today));
            assertTrue(renewed(format.format(lastYear.getTime()), today));
            assertTrue(renewed(null, today));
        }

        @Test
        public void syncPutsLocalLevelsIntoTheSaveByIdAndKeepsUnknownIds() throws Exception {
            // The first idle upgrade is raised to level 4 locally and synchronized into the
            // database before the merge.
            IdleUpgradeContainer iul = get("iul", IdleUpgradeContainer.class);
            iul.getIdleUpgradeList().get(0).setActualLevel("4");
            save("iul", iul);
            AppDatabase.getInstance(game).synchronize();
            // The save disagrees on id 1 (enabled N, level 9), holds an id 99 the game lacks, has
            // an empty click list and a reset entry at level 5.
            SaveGame save = new Gson().fromJson("{idleUpgradeList:[{id:1,enabled:N,actualLevel:9},{id:99,enabled:Y,actualLevel:2}],"
                    + "clickUpgradeList:[],resetUpgradeList:[{id:1,enabled:N,actualLevel:5}]}", SaveGame.class);

            // Each call queues work on the main looper, so idle runs it before the next step reads
            // its result.
            SaveGameHelper.syncDatabaseWithSave(game, save);
            Host.idle();
            Task<SnapshotsClient.DataOrConflict<Snapshot>> snapshot = SaveGameHelper.loadSnapshot(game);
            Host.idle();
            SaveGame written = SaveGameHelper.readSaveGame(snapshot);
            // Local rows replace the save's rows of the same id in place, id 99 stays where it
            // was, and local ids 2 and 3 are appended. The empty click list is filled from local
            // data, and the reset entry takes the local level 0.
            assertEquals("[1:Y:4, 99:Y:2, 2:N:0, 3:N:0]", rows(written.getIdleUpgradeList()));
            assertEquals("[1:Y:0, 2:N:0]", rows(written.getClickUpgradeList()));
            assertEquals("[1:Y:0]", rows(written.getResetUpgradeList()));
            assertEquals(AppDatabase.getInstance(game).getUserDao().getUser().toString(), written.getUser().toString());
        }

        @Test
        public void restoreRecomputesSavedLevelsKeepsLevelZeroAndTakesTheSavedUser() throws Exception {
            // The save holds only ids, enabled flags and levels, no prices or values.
            SaveGame save = new Gson().fromJson("{idleUpgradeList:[{id:1,enabled:Y,actualLevel:7},{id:2,enabled:Y,actualLevel:0},"
                    + "{id:99,enabled:Y,actualLevel:3}],clickUpgradeList:[{id:2,enabled:Y,actualLevel:2}],resetUpgradeList:[{id:1,enabled:Y,actualLevel:3}],"
                    + "user:{id:7,clickValue:3,ladderValue:1.5,totalEarned:99,incomingSecond:'7.000',lastAccess:'01/01/2020 10:00:00',"
                    + "upgradesBought:12,resetUserNumber:2,resetActualValue:4.5}}", SaveGame.class);

            SaveGameHelper.restoreDatabase(game, save);
            // Id 1 at level 7 gets price and value recomputed (26.600, 7.000). Id 2 at level 0
            // keeps its starting price 150 but takes enabled Y from the save. Id 3, absent from
            // the save, stays locked, and id 99 is dropped.
            assertEquals("[7:26.600:7.000:Y, 0:150:0:Y, 0:2000:0:N]", upgrades(get("iul", IdleUpgradeContainer.class).getIdleUpgradeList()));
            // Click id 1 is absent from the save and keeps its start (price 15), while id 2 at
            // level 2 gets 2000.000 and 2.000.
            assertEquals("[0:15:0:Y, 2:2000.000:2.000:Y]", upgrades(get("cul", ClickUpgradeContainer.class).getClickUpgradeList()));
            assertEquals("[3:8.000:30.000:Y]", upgrades(get("rul", ResetUpgradeContainer.class).getResetUpgradeList()));
            User user = get("u", User.class);
            // The stored user keeps local id 1 rather than the saved 7; once the id is set to 7,
            // every other field matches the saved user.
            assertEquals(1, user.getId().intValue());
            user.setId(7);
            assertEquals(save.getUser().toString(), user.toString());
        }

        /** Taps the row's buy button; returns the first idle upgrade, whether the next is enabled, the row's level label and the balance. */
        private static String buy(GenericUpgradeViewHolder row) {
            // Idles after the click so the purchase and its saves finish before storage is read.
            row.getBuyButton().performClick();
            Host.idle();
            List<IdleUpgrade> list = get("iul", IdleUpgradeContainer.class).getIdleUpgradeList();
            // subList(0, 1) makes upgrades() format only the first upgrade.
            return upgrades(list.subList(0, 1)) + list.get(1).getEnabled() + " " + row.getMaxLevelText().getText() + " " + get("u", User.class).getTotalEarned();
        }

        /** The value the reset dialog offers, or null when the error dialog opens instead. */
        private String resetDialog(int bought, String income, String lastLevel) {
            User user = get("u", User.class);
            user.setUpgradesBought(bought);
            user.setIncomingSecond(income);
            // The reset count is held at 2, so only the bought count, the income and the last
            // level change the offered value.
            user.setResetUserNumber(2);
            save("u", user);
            IdleUpgradeContainer iul = get("iul", IdleUpgradeContainer.class);
            // The last entry of the idle list is the one whose level decides whether the reset may
            // go ahead.
            iul.getIdleUpgradeList().get(iul.getIdleUpgradeList().size() - 1).setActualLevel(lastLevel);
            save("iul", iul);
            FragmentController.resetGameFragment.getView().findViewById(R.id.resetButton).performClick();
            Host.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the reset dialog has resetValueForThisRun; on the error dialog the lookup is
            // null, which the method returns.
            TextView value = dialog.findViewById(R.id.resetValueForThisRun);
            dialog.dismiss();
            return value == null ? null : value.getText().toString();
        }

        private boolean renewed(String savedDay, String today) {
            DailyQuestContainer dql = get("dql", DailyQuestContainer.class);
            // Marks progress on the first quest, so a renewal shows up as progress back at 0.
            dql.getDailyQuestList().get(0).setProgress(1);
            save("dql", dql);
            // savedDay may be null, which stands for no renewal date stored at all.
            FastSave.getInstance().saveString("dqd", savedDay);
            DailyQuestManager.checkDailyRenewal(game);
            // The stored date becomes today whether or not the quests were renewed.
            assertEquals(today, FastSave.getInstance().getString("dqd", null));
            dql = get("dql", DailyQuestContainer.class);
            List<DailyQuest> quests = dql.getDailyQuestList();
            assertEquals(2, quests.size());
            assertNotEquals(quests.get(0).getLogic(), quests.get(1).getLogic());
            for (int i = 0; i < 2; i++) {
                // Descriptions stay aligned with the quests by index after renewal.
                assertEquals(quests.get(i).getId(), dql.getDailyQuestDescriptionList().get(i).getQuestId());
            }
            return quests.get(0).getProgress() == 0;
        }

        private static List<String> quests() {
            return get("dql", DailyQuestContainer.class).getDailyQuestList().stream()
                    .map(q -> q.getProgress() + ":" + q.getCurrentReward()).collect(Collectors.toList());
        }
    }

    /**
     * Builds a percentage quest with zero progress and reward "0"; tests change the type
     * afterwards where needed.
     */
    static DailyQuest quest(int id, String logic, int goal, int value) {
        DailyQuest quest = new DailyQuest();
        quest.setId(id);
        quest.setLogic(logic);
        quest.setGoal(goal);
        quest.setValue(value);
        quest.setProgress(0);
        quest.setType("percentage");
        quest.setCurrentReward("0");
        return quest;
    }

    /**
     * Formats saved-game rows as id:enabled:level.
     */
    static String rows(List<? extends MinifiedAbstractUpgrade> list) {
        return list.stream().map(m -> m.getId() + ":" + m.getEnabled() + ":" + m.getActualLevel())
                .collect(Collectors.toList()).toString();
    }

    /**
     * Formats live upgrades as level:price:value:enabled, the strings the purchase and restore
     * tests compare.
     */
    static String upgrades(List<? extends AbstractUpgrade> list) {
        return list.stream().map(u -> u.getActualLevel() + ":" + u.getPrice() + ":" + u.getActualValue() + ":" + u.getEnabled())
                .collect(Collectors.toList()).toString();
    }

    /**
     * Reads and writes whole objects under a FastSave key, where the game keeps its live state;
     * the tests pair every edit with save().
     */
    static <T> T get(String key, Class<T> type) {
        return FastSave.getInstance().getObject(key, type);
    }

    static void save(String key, Object value) {
        FastSave.getInstance().saveObject(key, value);
    }
}
