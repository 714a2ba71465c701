/*
 * Connects ResetGameFragment to its views: the constructor finds the prestige text view, the
 * upgrade list and the reset button in source and stores the first two in the fragment's fields.
 * It also routes reset button clicks to target.resetButton() through a debouncing listener. unbind
 * nulls those fields and removes the listener.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenex.order.world.illuminaticonspiracy.R;

public class ResetGameFragment_ViewBinding implements Unbinder {
    private ResetGameFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewResetButton;

    @UiThread
    public ResetGameFragment_ViewBinding(final ResetGameFragment target, View source) {
        this.target = target;

        target.prestigeActualValueTextView = Utils.findRequiredViewAsType(source, R.id.prestigeActualValue, "field 'prestigeActualValueTextView'", TextView.class);
        target.resetUpgradeList = Utils.findRequiredViewAsType(source, R.id.resetUpgradeList, "field 'resetUpgradeList'", RecyclerView.class);
        // Throws if the layout has no view with this id, naming the method in the message.
        viewResetButton = Utils.findRequiredView(source, R.id.resetButton, "method 'resetButton'");
        // A debouncing listener ignores further clicks until the next frame, so a quick double tap
        // opens only one dialog.
        viewResetButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetGameFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prestigeActualValueTextView = null;
        target.resetUpgradeList = null;

        viewResetButton.setOnClickListener(null);
        viewResetButton = null;
    }
}
