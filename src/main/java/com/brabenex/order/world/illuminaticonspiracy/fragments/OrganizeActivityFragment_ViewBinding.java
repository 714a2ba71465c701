/*
 * Assigns OrganizeActivityFragment's list and scroll hint fields from views found by id in the
 * given layout, and clears them again in unbind. No listeners are attached. A second unbind throws
 * IllegalStateException, because the first call clears the target reference.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenex.order.world.illuminaticonspiracy.R;

public class OrganizeActivityFragment_ViewBinding implements Unbinder {
  private OrganizeActivityFragment target;

  @UiThread
  public OrganizeActivityFragment_ViewBinding(OrganizeActivityFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type.
    target.organizeActivitiesList = Utils.findRequiredViewAsType(source, R.id.organizeActivitiesList, "field 'organizeActivitiesList'", RecyclerView.class);
    target.scrollDown = Utils.findRequiredViewAsType(source, R.id.scrollDown, "field 'scrollDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizeActivitiesList = null;
    target.scrollDown = null;
  }
}
