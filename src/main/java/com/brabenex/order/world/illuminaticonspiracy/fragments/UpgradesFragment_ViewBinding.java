/*
 * Fills UpgradesFragment's back button, next button and title label from source, failing if any id
 * is missing, and unbind nulls them again. No click listeners are set here; setupPager adds those
 * after binding.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenex.order.world.illuminaticonspiracy.R;

public class UpgradesFragment_ViewBinding implements Unbinder {
    private UpgradesFragment target;

    @UiThread
    public UpgradesFragment_ViewBinding(UpgradesFragment target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
        target.labelUpgrade = Utils.findRequiredViewAsType(source, R.id.labelUpgrade, "field 'labelUpgrade'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradesFragment target = this.target;
        // The target is cleared first, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.nextButton = null;
        target.labelUpgrade = null;
    }
}
