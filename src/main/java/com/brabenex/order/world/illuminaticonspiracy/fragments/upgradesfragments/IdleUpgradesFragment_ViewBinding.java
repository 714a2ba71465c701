/*
 * ButterKnife binding for IdleUpgradesFragment: construction stores the fragment and sets its
 * upgradesList to the RecyclerView with id upgradesList under the given root. unbind clears that
 * field and the stored target.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenex.order.world.illuminaticonspiracy.R;

public class IdleUpgradesFragment_ViewBinding implements Unbinder {
    private IdleUpgradesFragment target;

    @UiThread
    public IdleUpgradesFragment_ViewBinding(IdleUpgradesFragment target, View source) {
        this.target = target;

        target.upgradesList = Utils.findRequiredViewAsType(source, R.id.upgradesList, "field 'upgradesList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdleUpgradesFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upgradesList = null;
    }
}
