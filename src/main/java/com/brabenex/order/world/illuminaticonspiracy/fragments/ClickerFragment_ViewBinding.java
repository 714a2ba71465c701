/*
 * Connects ClickerFragment's annotated fields to views in a layout and later undoes the
 * connection. The constructor looks up each view by id and casts it to the field's type. It also
 * attaches a debouncing listener to the daily quest button that calls dailyQuestButtonFunction.
 * unbind nulls the fields and removes that listener. An instance can be unbound only once.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenex.order.world.illuminaticonspiracy.R;

public class ClickerFragment_ViewBinding implements Unbinder {
  private ClickerFragment target;

  /**
   * Kept separately so unbind can still detach the listener after target.dailyQuestButton has been
   * cleared.
   */
  private View dailyQuestView;

  @UiThread
  public ClickerFragment_ViewBinding(final ClickerFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.clickButton = Utils.findRequiredViewAsType(source, R.id.clickButton, "field 'clickButton'", Button.class);
    target.rewardVideoButton = Utils.findRequiredViewAsType(source, R.id.rewardVideoButton, "field 'rewardVideoButton'", ImageButton.class);
    View view;
    target.dailyQuestButton = Utils.castView(view = Utils.findRequiredView(source, R.id.dailyQuestButton, "field 'dailyQuestButton' and method 'dailyQuestButtonFunction'"), R.id.dailyQuestButton, "field 'dailyQuestButton'", ImageView.class);
    dailyQuestView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not open
    // the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.dailyQuestButtonFunction();
      }
    });
    target.clickImage = Utils.findRequiredViewAsType(source, R.id.clickImage, "field 'clickImage'", ImageView.class);
    target.clickValueTextViewPool = Utils.findRequiredViewAsType(source, R.id.clickValueTextViewPool, "field 'clickValueTextViewPool'", ConstraintLayout.class);
    target.incrementSecondTextView = Utils.findRequiredViewAsType(source, R.id.incrementSecondTextView, "field 'incrementSecondTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickerFragment target = this.target;
    // The first call sets target to null, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickButton = null;
    target.rewardVideoButton = null;
    target.dailyQuestButton = null;
    target.clickImage = null;
    target.clickValueTextViewPool = null;
    target.incrementSecondTextView = null;

    dailyQuestView.setOnClickListener(null);
    dailyQuestView = null;
  }
}
