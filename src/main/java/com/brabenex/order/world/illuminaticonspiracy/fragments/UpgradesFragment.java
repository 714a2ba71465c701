/*
 * Hosts two upgrade pages, click upgrades first and idle upgrades second, in one container, and
 * lets the user step between them with back and next buttons. The page fragments are static
 * instances shared by every UpgradesFragment; onCreate places them in pages in that order.
 * onCreateView hands its arguments as a join point to the rigger's FragmentInjection aspect, which
 * leads to performOnCreateView; that inflates the layout and calls setupPager. setupPager binds
 * the views, shows the page at currentIndex and wires the buttons, and updateButtons keeps button
 * visibility and the title in step with currentIndex.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jkb.fragment.rigger.annotation.Animator;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments.ClickUpgradesFragment;
import com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments.IdleUpgradesFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Puppet()
@Animator(enter = R.anim.push_right_in_no_alpha, exit = R.anim.push_left_out_no_alpha, popEnter = R.anim.push_left_in_no_alpha, popExit = R.anim.push_right_out_no_alpha)
public class UpgradesFragment extends Fragment {
    private static final String TAG = "UpgradesFragment";

    /**
     * Created once when the class loads, so every UpgradesFragment shows these same two page
     * instances.
     */
    public static final IdleUpgradesFragment idleUpgradesFragment = IdleUpgradesFragment.newInstance("IdleUpgradesFragment");
    public static final ClickUpgradesFragment clickUpgradesFragment = ClickUpgradesFragment.newInstance("ClickUpgradesFragment");

    /**
     * Index 0 holds the click page and index 1 the idle page; the button guards keep currentIndex
     * within 0 and 1.
     */
    private Fragment[] pages;

    private int currentIndex;
    private Unbinder unbinder;

    @BindView(R.id.labelUpgrade)
    TextView labelUpgrade;

    @BindView(R.id.next_button)
    Button nextButton;

    @BindView(R.id.back_button)
    Button backButton;

    private View rootView;

    // join point handed to the rigger's aspect
    private static JoinPoint.StaticPart onCreateViewJoinPoint;

    static {
        // Builds the static join point describing onCreateView's signature once, for reuse on
        // every onCreateView call.
        Factory factory = new Factory("UpgradesFragment.java", UpgradesFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.brabenex.order.world.illuminaticonspiracy.fragments.UpgradesFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 70);
    }

    /**
     * The slots are filled only in onCreate, so onCreate must run before setupPager reads them.
     */
    public UpgradesFragment() {
        currentIndex = 0;
        pages = new Fragment[2];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate()");
        pages[0] = clickUpgradesFragment;
        pages[1] = idleUpgradesFragment;
    }

    /**
     * body of onCreateView, run through the rigger's aspect
     */
    static final View performOnCreateView(UpgradesFragment fragment, LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState, JoinPoint joinPoint) {
        // Inflate the layout for this fragment
        fragment.rootView = inflater.inflate(R.layout.fragment_upgrades,
                container, false);

        // rootView is assigned first because setupPager does nothing while it is null.
        fragment.setupPager();

        Log.i(TAG, "initview finished");
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
            // Carries the fragment, the three arguments and the join point in the same order as
            // performOnCreateView's parameters.
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) FragmentInjection.aspectOf().onCreateViewProcess(new UpgradesFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked ones included, propagates unchanged rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public void setupPager() {
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
            labelUpgrade.setText(getResources().getString(R.string.fragment_click_upgrade_title));
            updateButtons();
            // Shows the current page inside the upgrade_fragment container.
            Rigger.getRigger(this).showFragment(pages[currentIndex], R.id.upgrade_fragment);

            backButton.setOnClickListener(view -> {
                // At index 0 the index stays put and the click only re-shows the same page; from
                // index 1 it moves to the click page.
                if(currentIndex > 0) {
                    currentIndex--;
                }
                Rigger.getRigger(this).showFragment(pages[currentIndex], R.id.upgrade_fragment);
                updateButtons();
            });

            nextButton.setOnClickListener(view -> {
                // At the last index the index stays at 1 and the idle page is shown again.
                if(currentIndex < pages.length -1 ) {
                    currentIndex++;
                }
                Rigger.getRigger(this).showFragment(pages[currentIndex], R.id.upgrade_fragment);
                updateButtons();
            });
        }
    }

    private void updateButtons() {
        // With two pages, index 0 hides back and shows next, and index 1 shows back and hides
        // next.
        if(currentIndex == pages.length -1 ) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

        if(currentIndex == 0) {
            backButton.setVisibility(View.INVISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }

        // The title is picked by the page's type, not its index, so reordering pages keeps titles
        // correct.
        if (pages[currentIndex] instanceof ClickUpgradesFragment ) {
            this.labelUpgrade.setText(getResources().getString(R.string.fragment_click_upgrade_title));

        } else if (pages[currentIndex] instanceof IdleUpgradesFragment ) {
            this.labelUpgrade.setText(getResources().getString(R.string.fragment_idle_upgrade_title));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in setupPager when rootView is non-null, so this relies on the view
        // having been built.
        unbinder.unbind();
    }

    /**
     * Stores the text in the arguments under "section".
     */
    public static UpgradesFragment newInstance(String text) {
        UpgradesFragment f = new UpgradesFragment();
        Bundle b = new Bundle();
        b.putString("section", text);
        f.setArguments(b);
        return f;
    }

    /**
     * Logs and returns true without navigating back itself.
     */
    public boolean onRiggerBackPressed() {
        Log.i(TAG, "onRiggerBackPressed disabled");
        return true;
    }
}
