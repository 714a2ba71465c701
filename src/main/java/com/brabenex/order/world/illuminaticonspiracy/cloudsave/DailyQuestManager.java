/*
 * Keeps the daily quests in FastSave. checkDailyRenewal compares the day saved under "dqd" with
 * today. On a new day, renewDailyQuests draws quests with distinct logic from the database, pairs
 * them with descriptions in the saved language and stores them under "dql". trackQuestProgress
 * advances matching quests and their rewards, and resetDailyQuestProgress zeroes them; both need
 * "dql" to have been saved first.
 */
package com.brabenex.order.world.illuminaticonspiracy.cloudsave;

import android.app.Activity;
import android.util.Log;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuestDescription;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.container.DailyQuestContainer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DailyQuestManager {

    private static final String TAG = DailyQuestManager.class.getSimpleName();

    private DailyQuestManager() {throw new IllegalStateException("Utility class");}

    public static void logQuestIds(List<DailyQuest> result) {
        for (DailyQuest dailyQuest : result)
            Log.i(TAG, "id" + dailyQuest.getId());
    }

    public static void renewDailyQuests(Activity activity) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        // Draws up to two quests; the description list must hold at least as many entries as were
        // drawn, since the loop below indexes it by the same position.
        List<DailyQuest> dailyQuestList = pickRandomQuests(AppDatabase.getInstance(activity).getDailyQuestDao().getAll(), 2);
        List<DailyQuestDescription> dailyQuestDescriptionList = AppDatabase.getInstance(activity).getDailyQuestDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang", "en"));
        logQuestIds(dailyQuestList);

        /* READJUST THE DAILY QUEST LIST ACCORDING TO THE RANDOMIZED ITEMS */
        DailyQuestContainer dailyQuestContainer = new DailyQuestContainer();
        dailyQuestContainer.setDailyQuestDescriptionList(new ArrayList<DailyQuestDescription>());
        dailyQuestContainer.setDailyQuestList(new ArrayList<DailyQuest>());
        for (int i = 0; i < dailyQuestList.size(); i++) {
            dailyQuestContainer.getDailyQuestList().add(dailyQuestList.get(i));
            // Fast path: a description at the same index that already belongs to the quest is used
            // directly; otherwise the first description with the quest's id is searched for.
            // Example: quests 5 and 2 against descriptions for 1, 2, 3… search for 5 at index 0
            // and take index 1 directly.
            if (dailyQuestDescriptionList.get(i).getQuestId().intValue() != dailyQuestList.get(i).getId().intValue()) {
                for (DailyQuestDescription dailyQuestDescription : dailyQuestDescriptionList) {
                    if (dailyQuestList.get(i).getId().intValue() == dailyQuestDescription.getQuestId().intValue()) {
                        dailyQuestContainer.getDailyQuestDescriptionList().add(dailyQuestDescription);
                        break;
                    }
                }
            } else {
                dailyQuestContainer.getDailyQuestDescriptionList().add(dailyQuestDescriptionList.get(i));
            }
        }
        String today = format.format(Calendar.getInstance().getTime());
        // Saving today's day string makes isRenewalNeeded return false for the rest of the day.
        FastSave.getInstance().saveString("dqd", today);
        FastSave.getInstance().saveObject("dql", dailyQuestContainer);
    }

    /**
     * Shuffles a copy, takes the first min(pickedQuests, size) entries and retries until no two
     * share a logic value. The result is a subList view of the copy, so the input list is never
     * reordered. It returns only once enough quests with distinct logic come up together, and an
     * empty input returns an empty list at once.
     */
    public static List<DailyQuest> pickRandomQuests(List<DailyQuest> dailyQuestList, int pickedQuests) {
        List<DailyQuest> shuffledList = new ArrayList<>(dailyQuestList);

        do {
            Collections.shuffle(shuffledList);
            // Pick the first "pickedQuests" elements.
            List<DailyQuest> resultList = shuffledList.subList(0, Math.min(pickedQuests, dailyQuestList.size()));

            boolean duplicated = false;
            for (int i = 0; i < resultList.size(); i++) {
                for (int j = i + 1; j < resultList.size(); j++) {
                    if (resultList.get(i).getLogic().equals(resultList.get(j).getLogic())) {
                        duplicated = true;
                        break;
                    }
                }
                if (duplicated) {
                    break;
                }
            }
            if (!duplicated) {
                return resultList;
            }
        } while (true);

    }

    private static boolean isRenewalNeeded() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String preferencesDateFormat = FastSave.getInstance().getString("dqd", null);
        String onLaunchDateFormat = format.format(Calendar.getInstance().getTime());
        // format never yields null, so this is true when no day was saved or the saved day differs
        // from today in the default time zone.
        return (preferencesDateFormat == null) || !(onLaunchDateFormat == null || onLaunchDateFormat.equals(preferencesDateFormat));
    }

    public static void checkDailyRenewal(Activity activity) {
        if (isRenewalNeeded()) {
            Log.i(TAG, "daily renew for the daily quest is necessary");
            DailyQuestManager.renewDailyQuests(activity);
        }
    }

    public static void trackQuestProgress(String logic, BigDecimal amountToAdd) {
        DailyQuestContainer dailyQuestContainer = FastSave.getInstance().getObject("dql", DailyQuestContainer.class);
        boolean changed = false;
        for (DailyQuest dailyQuest : dailyQuestContainer.getDailyQuestList()) {
            if (dailyQuest.getLogic().equals(logic)) {
                // Quests already at their goal are not advanced, yet a matching logic still marks
                // the container as changed, so it is saved.
                if (dailyQuest.getProgress().compareTo(dailyQuest.getGoal()) < 0) {
                    dailyQuest.setProgress(dailyQuest.getProgress() + 1);
                    if (dailyQuest.getType().equals("percentage")) {
                        // Percentage quests add value percent of the amount, rounded half-up to
                        // two decimals, e.g. amount 200 with value 5 adds 10.00.
                        dailyQuest.setCurrentReward(dailyQuest.getBigDecimalCurrentReward().add(amountToAdd.multiply(new BigDecimal(dailyQuest.getValue())).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)).toString());
                    }

                    // On reaching the goal the clicker fragment's quest button switches to the
                    // completed animation, so FragmentController.clickerFragment must be set at
                    // that point.
                    if (dailyQuest.getProgress().compareTo(dailyQuest.getGoal()) >= 0) {
                        AnimationHelper.startCompletedQuestAnimation(FragmentController.clickerFragment.getIdleAnimation(), FragmentController.clickerFragment.getClickAnimation(), FragmentController.clickerFragment.dailyQuestButton);
                    }
                }
                Log.i(TAG, "click tracked for daily quest");
                changed = true;
            }
        }
        if (changed) {
            FastSave.getInstance().saveObject("dql", dailyQuestContainer);
        }
    }

    public static boolean hasCompletedQuest(List<DailyQuest> dailyQuestList) {
        // An empty list returns false, the same result the loop would give.
        if (dailyQuestList.isEmpty()) {
            return false;
        }

        for (DailyQuest dailyQuest : dailyQuestList) {
            if (dailyQuest.getProgress() >= dailyQuest.getGoal()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the progress and the current reward of every saved daily quest.
     */
    public static void resetDailyQuestProgress() {
        DailyQuestContainer container = FastSave.getInstance().getObject("dql", DailyQuestContainer.class);

        for (DailyQuest quest : container.getDailyQuestList()) {
            quest.setProgress(0);
            quest.setCurrentReward("0");
        }

        // We save after updating every quest
        FastSave.getInstance().saveObject("dql", container);
    }

}
