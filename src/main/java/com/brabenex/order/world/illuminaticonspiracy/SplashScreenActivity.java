/*
 * Shows the animated splash screen and stores the device language. It then either shows the
 * privacy dialog or tries a silent Google sign-in with the games and Drive app-folder scopes. A
 * successful sign-in loads and syncs the saved-game snapshot, recomputes the stored user's ladder
 * value and submits it as a leaderboard score. It then opens the tutorial or the game and
 * finishes. A failed silent sign-in falls back to the sign-in intent, whose result returns in
 * onActivityResult. The constructor, onCreate, onResume and onBackPressed each build an AspectJ
 * join point. When the class carries @Puppet, they hand a closure over the body to the
 * fragment-rigger aspect; otherwise they call the body directly.
 */
package com.brabenex.order.world.illuminaticonspiracy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appizona.yehiahd.fastsave.FastSave;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.ActivityInjection;
import com.jkb.fragment.swiper.aop.SwipeInjection;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AnimationHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DailyQuestManager;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DialogsHelper;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.SaveGameHelper;
import com.brabenex.order.world.illuminaticonspiracy.tutorial.TutorialActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Splash Screen that shows on App start.
 *
 * This Splash Screen login the user with Google Play Service and uses the cloud informations to login.
 * There are two type of login:
 * - silent login
 * - start login intent
 */
public class SplashScreenActivity extends AppCompatActivity
{
    /**
     * Join-point descriptors built once by the static initializer; each intercepted call pairs one
     * with the current instance in Factory.makeJP.
     */
    private static JoinPoint.StaticPart constructorStaticPart;
    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart onResumeStaticPart;
    private static JoinPoint.StaticPart onBackPressedStaticPart;

    /**
     * Signed-in account, cleared by the constructor body and set by onAccountConnected only on the
     * silent sign-in path.
     */
    GoogleSignInAccount account;
    /**
     * Self reference set in onCreateBody and used as the context for SaveGameHelper calls; it is
     * null until then.
     */
    Activity activity;
    /**
     * Kept so that onCreateBody does not restart a reflection animation that is already running.
     */
    AnimationDrawable reflectionAnimation;

    /**
     * Filled by ButterKnife.bind in onCreateBody; these views are null before that call.
     */
    @BindView(R.id.splashScreenLogo) ImageView splashScreenLogo;
    @BindView(R.id.splashScreenReflection) ImageView splashScreenReflection;
    @BindView(R.id.dpiText) TextView dpiText;

    /**
     * Runs before any constructor, so the static parts are set when the first join point is made.
     */
    static
    {
        initStaticParts();
    }

    // Describes the join points handed to the fragment-rigger and swiper aspects
    private static void initStaticParts()
    {
        // The factory tags every signature below with this source name and class.
        Factory factory = new Factory("SplashScreenActivity.java", SplashScreenActivity.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.brabenex.order.world.illuminaticonspiracy.SplashScreenActivity", "", "", ""), 43);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.brabenex.order.world.illuminaticonspiracy.SplashScreenActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 56);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.brabenex.order.world.illuminaticonspiracy.SplashScreenActivity", "", "", "",
                        "void"), 98);
        onBackPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.brabenex.order.world.illuminaticonspiracy.SplashScreenActivity", "", "", "",
                        "void"), 219);
    }

    /**
     * Either route ends in clearAccount, which is the constructor body.
     */
    public SplashScreenActivity()
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            // A @Puppet class lets the fragment-rigger aspect run the constructor body
            if (getClass().isAnnotationPresent(Puppet.class))
            {
                ActivityInjection injection = ActivityInjection.aspectOf();
                // The order must match the casts in SplashScreenConstructorInvoker.run: activity
                // first, join point second.
                Object[] state = {this, joinPoint};
                injection.constructProcess(new SplashScreenConstructorInvoker(state).linkClosureAndJoinPoint(69648));
                // Returns so that the body is reached only through the aspect's closure and not
                // also by the direct call below.
                return;
            }
            clearAccount(this, joinPoint);
        }
        catch (Throwable throwable)
        {
            // rethrow never returns; writing throw lets the compiler treat this path as ending
            // here.
            throw rethrow(throwable);
        }
    }

    /**
     * Constructor body; the join point parameter is not read.
     */
    static final void clearAccount(SplashScreenActivity splashScreen, JoinPoint joinPoint)
    {
        splashScreen.account = null;
    }

    /**
     * onCreate body, reached through SplashScreenOnCreateInvoker from swipeOnCreate. The steps are
     * ordered: the super call comes before setContentView, and the layout must be inflated before
     * ButterKnife.bind looks up the views. activity must also be set before it supplies resources.
     */
    static final void onCreateBody(SplashScreenActivity splashScreen, Bundle savedInstanceState, JoinPoint joinPoint)
    {
        splashScreen.superOnCreate(savedInstanceState);
        splashScreen.setContentView(R.layout.activity_splash_screen);

        splashScreen.activity = splashScreen;
        ButterKnife.bind(splashScreen);

        Resources resources = splashScreen.activity.getResources();
        // Reads the language of the current configuration's locale, such as "it" or "es".
        Configuration configuration = new Configuration(resources.getConfiguration());
        String lang = configuration.locale.getLanguage();

        Log.i("SplashScreenActivity", "language:" + lang);

        // dpiText shows a fixed version label, not a density value.
        splashScreen.dpiText.setText("Version:0.49");

        // Normalizes the language: "it" stays "it", and any code containing "es" becomes "es".
        // Anything else, including null, becomes "en"; for example "de" gives "en".
        if (lang != null && (lang.equals("it") || lang.contains("es")))
        {
            if (lang.contains("es"))
            {
                lang = "es";
            }
        }
        else
        {
            lang = "en";
        }

        AnimationHelper.playLittleBounce(splashScreen, splashScreen.splashScreenLogo);

        // Sets the animation-list drawable as the background and starts it only when none exists
        // yet or the previous one has stopped, so a second pass does not restart it.
        if (splashScreen.reflectionAnimation == null || !splashScreen.reflectionAnimation.isRunning())
        {
            splashScreen.splashScreenReflection.setBackgroundResource(R.drawable.splash_screen_reflection_animation);
            splashScreen.reflectionAnimation =
                    (AnimationDrawable) splashScreen.splashScreenReflection.getBackground();
            splashScreen.reflectionAnimation.start();
        }

        Log.i("SplashScreenActivity", "language:" + lang);

        // init must come before getInstance; the normalized language is stored under "lang".
        FastSave.init(splashScreen.getApplicationContext());
        FastSave.getInstance().saveString("lang", lang);

        // The "pc" flag defaults to "N". Only null or "N" shows the privacy dialog; any other
        // value goes straight to silent sign-in.
        String privacyChecked = FastSave.getInstance().getString("pc", "N");

        try
        {
            if (privacyChecked == null || privacyChecked.equals("N"))
            {
                DialogsHelper.showPrivacyDialog(splashScreen);
            }
            else
            {
                splashScreen.signInSilently();

            }

        }
        catch (Exception e)
        {
            // Only exceptions thrown synchronously while showing the dialog or starting sign-in
            // land here; failures inside later task callbacks are handled by their own listeners.
            Crashlytics.logException(e);

            SaveGameHelper.showGenericError(splashScreen.activity);
        }
    }

    /**
     * Second stage of onCreate: passes the SwipeInjection aspect a closure whose run calls
     * onCreateBody. The state is ordered activity, bundle, join point.
     */
    static final void swipeOnCreate(SplashScreenActivity splashScreen, Bundle savedInstanceState, JoinPoint joinPoint)
    {
        try
        {
            SwipeInjection injection = SwipeInjection.aspectOf();
            Object[] state = {splashScreen, savedInstanceState, joinPoint};
            injection.onCreateProcess(new SplashScreenOnCreateInvoker(state).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            if (getClass().isAnnotationPresent(Puppet.class))
            {
                ActivityInjection injection = ActivityInjection.aspectOf();
                Object[] state = {this, savedInstanceState, joinPoint};
                injection.onCreateProcess(new SplashScreenSwipeInvoker(state).linkClosureAndJoinPoint(69648));
                return;
            }
            swipeOnCreate(this, savedInstanceState, joinPoint);
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * onResume body; a static method cannot write super.onResume, so it goes through
     * superOnResume.
     */
    static final void onResumeBody(SplashScreenActivity splashScreen, JoinPoint joinPoint)
    {
        splashScreen.superOnResume();
        Log.i("SplashScreenActivity", "onRESUMECALLED");
    }

    @Override
    protected void onResume()
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
            if (getClass().isAnnotationPresent(Puppet.class))
            {
                ActivityInjection injection = ActivityInjection.aspectOf();
                Object[] state = {this, joinPoint};
                injection.onResumeProcess(new SplashScreenOnResumeInvoker(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onResumeBody(this, joinPoint);
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Tries sign-in without any UI. On success it records the account, loads the saved-game
     * snapshot, syncs it and opens the next screen. An unsuccessful task, a sync failure or an
     * exception while starting all fall back to startSignIn.
     */
    public void signInSilently()
    {
        Log.i("SplashScreenActivity", "signInSilently");
        GoogleSignInClient signInClient = createSignInClient();

        try
        {
            // The completion listener is registered with this activity as its scope.
            signInClient
                    .silentSignIn()
                    .addOnCompleteListener(
                            this,
                            task ->
                            {
                                Log.i("SplashScreenActivity", "task silenty:" + task);
                                if (task != null && task.isSuccessful())
                                {
                                    onAccountConnected(task.getResult());
                                    Log.i("SplashScreenActivity", "connected silenty");

                                    // The snapshot listener is registered without an activity
                                    // scope.
                                    SaveGameHelper.loadSnapshot(activity).addOnCompleteListener(
                                            snapshotTask -> {
                                                try
                                                {
                                                    SaveGameHelper
                                                            .loadAndSync(
                                                                    activity,
                                                                    snapshotTask
                                                            );

                                                    // Runs only if loadAndSync returned normally. An
                                                    // exception from openNextScreen itself also lands in
                                                    // the catch and starts the interactive sign-in.
                                                    openNextScreen();
                                                }
                                                catch (Exception e)
                                                {
                                                    Log.e("SplashScreenActivity",
                                                          "exception synchronizeSaveGameAndDatabaseOnStart",
                                                          e);
                                                    startSignIn();
                                                }
                                            });
                                }
                                else
                                {
                                    // Player will need to sign-in explicitly using via UI
                                    Log.i("SplashScreenActivity", "Player will need to sign-in explicitly using via UI");
                                    startSignIn();
                                }
                            });
        }
        catch (Exception e)
        {
            Log.e("SplashScreenActivity", "exception during connection silenty", e);
            Crashlytics.logException(e);

            startSignIn();
        }

    }

    /**
     * Builds a new client on each call from the default games sign-in options plus the Drive
     * app-folder scope; silent and interactive sign-in share these options.
     */
    @NonNull
    private GoogleSignInClient createSignInClient()
    {
        Log.i("SplashScreenActivity", "create googleSignInClient");
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(
                        GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestScopes(
                        Drive.SCOPE_APPFOLDER)
                        .build();
        return GoogleSignIn.getClient(this, signInOptions);
    }

    /**
     * Stores the account only when it is a different object from the current one; the comparison
     * is by reference, not by equals.
     */
    private void onAccountConnected(GoogleSignInAccount googleAccount)
    {
        Log.d("SplashScreenActivity", "onConnected(): connected to Google APIs");

        if (account != googleAccount)
        {

            account = googleAccount;
            Log.i("SplashScreenActivity", "signed account! " + account);
            Log.i("SplashScreenActivity", "signed account! " + account.getDisplayName());
        }
    }

    /**
     * Opens the sign-in UI; 9001 is the request code that onActivityResult matches to recognise
     * the result.
     */
    public void startSignIn()
    {
        GoogleSignInClient signInClient = createSignInClient();
        Intent intent = signInClient.getSignInIntent();

        startActivityForResult(intent, 9001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are ignored here.
        if (requestCode == 9001)
        {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.i("SplashScreenActivity", "result login:" + (result != null ? result.getStatus() : null));

            // A null or unsuccessful result shows the generic error and stays on this screen
            // instead of retrying.
            if (result != null && result.isSuccess())
            {
                Log.i("SplashScreenActivity", "SIGNED");

                // Same load, sync and open sequence as the silent path. Here, though, a failure is
                // reported to Crashlytics and shows the generic error instead of retrying sign-in.
                SaveGameHelper.loadSnapshot(
                        activity).addOnCompleteListener(
                        task -> {

                            try
                            {
                                SaveGameHelper
                                        .loadAndSync(activity,
                                           task);

                                openNextScreen();
                            }
                            catch (Exception e)
                            {
                                Log.e("SplashScreenActivity", "exception during onActivityResult", e);
                                Crashlytics.logException(e);
                                SaveGameHelper
                                        .showGenericError(
                                                activity);
                            }
                        });
            }
            else
            {
                Log.i("SplashScreenActivity", "show error alert dialog, google");

                SaveGameHelper
                        .showGenericError(
                                activity);
            }
        }
    }

    /**
     * Recomputes and saves the user's ladder value, submits it to the leaderboard and checks the
     * daily quest renewal. It then starts the tutorial when "tutorial_done" is null or "N", and
     * the game otherwise.
     */
    private void openNextScreen()
    {
        String tutorialDone = FastSave.getInstance().getString("tutorial_done",
                                                               "N"
        );

        // Requires a User stored under "u".
        User user = FastSave.getInstance().getObject("u", User.class);
        // The ladder value is upgrades bought / 40 plus resets / 3, each rounded half-up to 2
        // places, then scaled to 3 places. For example, 50 upgrades and 2 resets give 1.25 + 0.67,
        // stored as "1.920".
        user.setLadderValue(
                user
                        .getBigDecimalUpgradesBought()
                        .divide(
                                new BigDecimal(40),
                                2,
                                BigDecimal.ROUND_HALF_UP)
                        .add(user.getBigDecimalResetUserNumber().divide(new BigDecimal(3),
                                                                        2,
                                                                        BigDecimal.ROUND_HALF_UP
                        ))
                        .setScale(3, RoundingMode.HALF_UP)
                        .toString()
        );
        // Saved before the score is submitted, so the stored user holds the new value whatever
        // happens to the submission.
        FastSave.getInstance().saveObject("u", user);
        // Uses the most recently signed-in account rather than the account field, which the
        // interactive path does not set.
        Games.getLeaderboardsClient(
                this,
                GoogleSignIn.getLastSignedInAccount(this)
        ).submitScore(getString(R.string.leaderboard_id), user.getLongLadderValue());


        DailyQuestManager.checkDailyRenewal(this);

        if (tutorialDone == null || tutorialDone.equals("N"))
        {
            Intent intent = new Intent(SplashScreenActivity.this,
                                       TutorialActivity.class
            );
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(SplashScreenActivity.this,
                                       GameActivity.class
            );
            startActivity(intent);
        }
        // finish removes the splash screen, so pressing back on the next screen does not return
        // here.
        finish();
    }

    /**
     * Back-press body: it only logs and never calls super.onBackPressed, so the back key does not
     * finish the activity.
     */
    static final void onBackPressedBody(SplashScreenActivity splashScreen, JoinPoint joinPoint)
    {
        Log.i("SplashScreenActivity", "onBackPressed disabled");
    }

    //Disables soft button
    @Override
    public void onBackPressed()
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(onBackPressedStaticPart, this, this);
            if (getClass().isAnnotationPresent(Puppet.class))
            {
                ActivityInjection injection = ActivityInjection.aspectOf();
                Object[] state = {this, joinPoint};
                // The state order matches SplashScreenOnBackPressedInvoker.run: activity, then
                // join point.
                injection.onBackPressedProcess(new SplashScreenOnBackPressedInvoker(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onBackPressedBody(this, joinPoint);
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast is erased at run time, so the original throwable, checked or not,
        // propagates unchanged while T is inferred as an unchecked type at call sites.
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach AppCompatActivity's onCreate, which a static method
     * cannot call as super.
     */
    private void superOnCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same bridge for onResume, used by onResumeBody.
     */
    private void superOnResume()
    {
        super.onResume();
    }
}
