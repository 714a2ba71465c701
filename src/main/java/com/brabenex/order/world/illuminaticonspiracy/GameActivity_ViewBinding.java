/*
 * Binds GameActivity's views and click handlers. The constructor looks up each required view by
 * id, stores the buttons in the activity's fields and attaches debouncing listeners that forward
 * to the activity's click methods. It also keeps its own reference to every clicked view, so
 * unbind can detach each listener and null the activity's fields. The leaderboard button gets a
 * listener but no field.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws.
   */
  private GameActivity target;

  private View soundButtonView;

  private View oneButtonView;

  private View twoButtonView;

  private View threeButtonView;

  private View fourthButtonView;

  private View leaderboardButtonView;

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sound_button, "field 'soundButton' and method 'sound'");
    target.soundButton = Utils.castView(view, R.id.sound_button, "field 'soundButton'", Button.class);
    soundButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sound(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneButton, "field 'oneButton' and method 'oneButtonClick'");
    target.oneButton = Utils.castView(view, R.id.oneButton, "field 'oneButton'", ImageView.class);
    oneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twoButton, "field 'twoButton' and method 'twoButtonClick'");
    target.twoButton = Utils.castView(view, R.id.twoButton, "field 'twoButton'", ImageView.class);
    twoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.threeButton, "field 'threeButton' and method 'threeButtonClick'");
    target.threeButton = Utils.castView(view, R.id.threeButton, "field 'threeButton'", ImageView.class);
    threeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fourthButton, "field 'fourthButton' and method 'fourthButtonClick'");
    target.fourthButton = Utils.castView(view, R.id.fourthButton, "field 'fourthButton'", ImageView.class);
    fourthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fourthButtonClick();
      }
    });
    // This view is bound only to the buttonLeaderboard method, so the activity has no field to set
    // or clear for it.
    view = Utils.findRequiredView(source, R.id.button_leaderboard, "method 'buttonLeaderboard'");
    leaderboardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonLeaderboard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // Reading and nulling the target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundButton = null;
    target.oneButton = null;
    target.twoButton = null;
    target.threeButton = null;
    target.fourthButton = null;

    // Each stored view has its listener removed before the reference is dropped, so the view no
    // longer calls into the activity.
    soundButtonView.setOnClickListener(null);
    soundButtonView = null;
    oneButtonView.setOnClickListener(null);
    oneButtonView = null;
    twoButtonView.setOnClickListener(null);
    twoButtonView = null;
    threeButtonView.setOnClickListener(null);
    threeButtonView = null;
    fourthButtonView.setOnClickListener(null);
    fourthButtonView = null;
    leaderboardButtonView.setOnClickListener(null);
    leaderboardButtonView = null;
  }
}
