/*
 * Decides whether the player may reset the game, combining reset points computed from the User
 * with the level of the last idle upgrade stored under "iul" in FastSave.
 */
package com.brabenex.order.world.illuminaticonspiracy.cloudsave;

import android.util.Log;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;

import java.math.BigDecimal;
import java.util.List;

public class ResetHelper {

    public static final String TAG = ResetHelper.class.getSimpleName();

    private ResetHelper() {
        throw new IllegalStateException("ResetHelper is a utility class");
    }

    /**
     * True only when the last idle upgrade's level string is not "0" and the points reach at least
     * 5; if the point calculation throws, points fall back to zero and the result is false. The
     * stored idle upgrade list must hold at least one entry.
     */
    public static boolean canReset(final User user) {
        BigDecimal points;
        try {
            points = calculateResetPoints(user);
        } catch (Exception e) {
            Log.e(TAG, "exception in bigDecimal", e);
            points = BigDecimal.ZERO;
        }
        final IdleUpgradeContainer idleUpgradeContainer = FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class);
        List<IdleUpgrade> idleUpgradeList = idleUpgradeContainer.getIdleUpgradeList();
        boolean lastIdleUpgrMaximized = !idleUpgradeList.get(idleUpgradeList.size() - 1).getActualLevel().equals("0");

        return lastIdleUpgrMaximized && points.compareTo(new BigDecimal(5)) >= 0;
    }

    // Points = upgrades bought / 15 + income per second / 10,000,000, rounded to two decimals
    public static BigDecimal calculateResetPoints(final User user) {
        // Example: 45 upgrades bought and 25,000,000 income per second give 3.00 + 2.5 = 5.50
        // after rounding, enough points for canReset.
        return user
                .getBigDecimalUpgradesBought()
                .divide(new BigDecimal(15), 2, BigDecimal.ROUND_HALF_UP)
                .add(user.getBigDecimalIncomingSecond().divide(new BigDecimal(10000000)))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
