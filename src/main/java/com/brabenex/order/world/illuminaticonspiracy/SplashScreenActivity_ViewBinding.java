package com.brabenex.order.world.illuminaticonspiracy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Splash Screen that shows on App start.
 *
 * This Splash Screen login the user with Google Play Service and uses the cloud informations to login.
 * There are two type of login:
 * - silent login
 * - start login intent
 * <p>
 * <p>
 * This class binds all views in SplashScreenActivity
 *
 */
public class SplashScreenActivity_ViewBinding implements Unbinder
{
    /**
     * Null after unbind. A second unbind throws.
     */
    private SplashScreenActivity target;

    /**
     * Looks up each view in source by id and assigns it to the matching field.
     */
    @UiThread
    public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source)
    {
        this.target = target;

        target.splashScreenLogo = Utils.findRequiredViewAsType(source, R.id.splashScreenLogo, "field 'splashScreenLogo'", ImageView.class);
        target.splashScreenReflection = Utils.findRequiredViewAsType(source, R.id.splashScreenReflection, "field 'splashScreenReflection'", ImageView.class);
        target.dpiText = Utils.findRequiredViewAsType(source, R.id.dpiText, "field 'dpiText'", TextView.class);
    }

    /**
     * Clears the view fields so the activity no longer holds views after unbinding.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        SplashScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splashScreenLogo = null;
        target.splashScreenReflection = null;
        target.dpiText = null;
    }
}
