package com.brabenex.order.world.illuminaticonspiracy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.auth.api.Auth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Android does on a device: its media service knows the game's sounds, and
 * Google's sign-in screen returns the chosen account to the activity that asked for it.
 */
final class Host {

    /**
     * Holds the game that openGame built last, so endGame can destroy it before the next test or
     * the next start.
     */
    private static ActivityController<GameActivity> game;

    private Host() {
    }

    static void registerMedia() {
        // Every data source reports one hour (3,600,000 ms) of sound with no preparation delay, so
        // any sound the game prepares can start without failing.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    static void idle() {
        // Runs what is queued on the main looper. Callers idle after each step that posts work, or
        // its effects are not visible yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the sign-in screen that the activity started (request 9001) with an account, or none. */
    static void answerSignIn(Activity activity, String account) {
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // A null account answers with no data intent, which is the case where the player picks no
        // account.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                account == null ? null : new Intent().putExtra(Auth.EXTRA_ACCOUNT, account));
        idle();
    }

    /** Starts the app from its launcher as a returning player (privacy accepted, tutorial done). */
    static GameActivity startGame() {
        // Only one game may be live, so a game still open from an earlier start is destroyed
        // first.
        endGame();
        FastSave.init(RuntimeEnvironment.getApplication());
        FastSave.getInstance().saveString("pc", "Y");
        FastSave.getInstance().saveString("tutorial_done", "Y");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle();
        // A peek leaves the request queued for answerSignIn to take. No request means the splash
        // went on without sign-in.
        if (shadowOf(splash).peekNextStartedActivityForResult() != null) {
            answerSignIn(splash, "player@device");
        }
        return openGame(shadowOf(splash).getNextStartedActivity());
    }

    /** Opens the game that a splash screen started. */
    static GameActivity openGame(Intent intent) {
        game = Robolectric.buildActivity(GameActivity.class, intent).setup();
        idle();
        return game.get();
    }

    /**
     * Ends the game that startGame opened, as Android does when the player leaves it, so its
     * static fragments and database do not reach the next test.
     */
    static void endGame() {
        ActivityController<GameActivity> ending = game;
        // The field is cleared before destroying, so a second call, or a destroy that throws,
        // never acts on the same controller again.
        game = null;
        // A game that the test already destroyed is left alone.
        if (ending != null && !ending.get().isDestroyed()) {
            ending.pause().stop().destroy();
        }
    }
}
