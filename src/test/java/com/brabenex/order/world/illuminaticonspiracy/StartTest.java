package com.brabenex.order.world.illuminaticonspiracy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity;
import com.google.android.gms.auth.api.Auth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Host.registerMedia();
    }

    @Test
    public void freshInstallShowsPrivacyDialog() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.privacyEarningOkButton));
    }

    @Test
    public void firstStartSignsInSyncsAndOpensTheTutorial() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacyEarningOkButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Y", FastSave.getInstance().getString("pc", "N"));

        ShadowActivity.IntentForResult signIn = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        shadowOf(splash).receiveResult(signIn.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra(Auth.EXTRA_ACCOUNT, "player@device"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
