/*
 * Runs as a self-rescheduling loop: each run posts itself back to the same Handler one second
 * later, so one initial post starts an endless tick on that handler's thread. The User object is
 * shared with the rest of the app through FastSave under the key "u" and is read and rewritten on
 * every tick. Ticks do nothing until GameActivity.totalValueView is available.
 */
package com.brabenex.order.world.illuminaticonspiracy.e;

import android.os.Handler;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.GameActivity;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Adds the per-second income to the saved user's total every second and shows the new total.
 */
public class IncomeTicker implements Runnable {
    private TextView textView;
    private Handler handler;
    private static final String TAG = IncomeTicker.class.getSimpleName();

    public IncomeTicker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (textView == null) {
            // Once found, the view is cached and not looked up again.
            textView = GameActivity.totalValueView;
        }

        // While no view exists, the tick skips the update entirely, so income for that second is
        // lost rather than accumulated.
        if (textView != null) {
            // Expects a User to be saved under "u" already; the result is used without a null
            // check.
            User user = FastSave.getInstance().getObject("u", User.class);
            BigDecimal totalEarnedBigDecimal = user.getBigDecimalTotalEarned();
            BigDecimal incomeBigDecimal = user.getBigDecimalIncomingSecond();
            // Example: a total of 10.5 plus income 0.2505 gives 10.7505, which rounds HALF_UP to
            // 10.751.
            BigDecimal currentValue = totalEarnedBigDecimal.add(incomeBigDecimal).setScale(3, RoundingMode.HALF_UP);
            user.setTotalEarned(currentValue.toString());
            FastSave.getInstance().saveObject("u", user);
            textView.setText(user.getFriendlyTotalEarned());
        }
        // Reschedules on every run, whether or not the view was found; nothing in this class stops
        // the loop.
        handler.postDelayed(this, 1000);
    }

}
