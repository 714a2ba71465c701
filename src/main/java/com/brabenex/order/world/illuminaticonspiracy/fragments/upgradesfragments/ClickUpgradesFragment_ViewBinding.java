/*
 * ButterKnife binding for ClickUpgradesFragment: the constructor fills the fragment's
 * clickUpgradesList from the view with id clickUpgradesList under the given root, and unbind
 * clears that field again. Each binding can be unbound once; a second call throws.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenex.order.world.illuminaticonspiracy.R;

public class ClickUpgradesFragment_ViewBinding implements Unbinder {
    private ClickUpgradesFragment target;

    @UiThread
    public ClickUpgradesFragment_ViewBinding(ClickUpgradesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time when the layout lacks that id, instead of
        // leaving the field null.
        target.clickUpgradesList = Utils.findRequiredViewAsType(source, R.id.clickUpgradesList, "field 'clickUpgradesList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClickUpgradesFragment target = this.target;
        // Nulling target before clearing the field makes any later unbind fail here rather than
        // touch a fragment that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clickUpgradesList = null;
    }
}
