/*
 * Shows the stored click upgrades in a RecyclerView, inside a fragment that the rigger manages
 * with the transitions named in @Animator. Because the class carries @Puppet, the constructor,
 * onCreate and onCreateView always route through FragmentInjection, using closures that call the
 * static bodies. onCreate loads the container stored under "cul" and builds the adapter.
 * onCreateView inflates the layout and lets initView bind the list and attach that adapter, so
 * onCreate must come first. onDestroyView releases the ButterKnife binding, and
 * onRiggerBackPressed returns true on every call.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.jkb.fragment.rigger.annotation.Animator;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.adapter.ClickUpgradeAdapter;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * this is fragment of the click upgrades
 */

@Puppet
@Animator(enter = R.anim.push_left_in_no_alpha,
        exit = R.anim.push_right_out_no_alpha, popEnter = R.anim.push_right_in_no_alpha,
        popExit = R.anim.push_left_out_no_alpha)
public class ClickUpgradesFragment extends Fragment {

    private static final String TAG = ClickUpgradesFragment.class.getSimpleName();

    // join points handed to the rigger's aspect
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onCreateViewJoinPoint;

    /**
     * Loaded by loadUpgrades and passed to the adapter; it is not reloaded when only the view is
     * recreated.
     */
    ClickUpgradeContainer clickUpgradeContainer;
    /**
     * Built once per onCreate; initView attaches this same instance each time the view is created.
     */
    ClickUpgradeAdapter clickUpgradeAdapter;
    /**
     * Filled by ClickUpgradesFragment_ViewBinding during initView and nulled on unbind, so it is
     * usable only between initView and onDestroyView.
     */
    @BindView(R.id.clickUpgradesList)
    RecyclerView clickUpgradesList;
    /**
     * Produced by initView's bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Kept so that initView, which takes no parameters, can bind against the layout inflated just
     * before it.
     */
    private View rootView;

    static {
        // Runs once at class load, before any constructor reads constructorJoinPoint.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClickUpgradesFragment.java", ClickUpgradesFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments.ClickUpgradesFragment",
                "", "", ""), 32);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                "com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments.ClickUpgradesFragment",
                "android.os.Bundle", "savedInstanceState", "", "void"), 43);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments.ClickUpgradesFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 60);
    }

    public ClickUpgradesFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // With no @Puppet check, construction always goes through constructProcess, and the
            // empty onConstructed body runs only if the aspect proceeds through the closure.
            injection.constructProcess(new ClickUpgradesFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * creates a fragment with the given section in its arguments
     */
    public static ClickUpgradesFragment newInstance(String section) {
        ClickUpgradesFragment fragment = new ClickUpgradesFragment();
        Bundle args = new Bundle();
        args.putString("section", section);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * body of onCreate, run through the rigger's aspect
     */
    static final void initOnCreate(ClickUpgradesFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The superclass onCreate runs before loadUpgrades, and loadUpgrades must finish before
        // onCreateView so the adapter exists when initView attaches it.
        fragment.superOnCreate(savedInstanceState);
        fragment.loadUpgrades();
        Log.i(TAG, "onCreate()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            FragmentInjection injection = FragmentInjection.aspectOf();
            // The join point sits in the final slot because linkClosureAndJoinPoint reads it from
            // there.
            Object[] state = {this, savedInstanceState, joinPoint};
            // State order fragment, saved state, join point must match
            // ClickUpgradesCreateClosure.
            injection.onCreateProcess(new ClickUpgradesCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * loads click upgrades - if fastSave fails, it is initialized again and the container is loaded once more
     */
    public void loadUpgrades() {
        // Any Exception from the first read triggers one FastSave init with the application
        // context and a single retry; if the retry fails, that failure propagates out of
        // loadUpgrades.
        try {
            clickUpgradeContainer = FastSave.getInstance().getObject("cul", ClickUpgradeContainer.class);
        } catch (Exception e) {
            // getActivity() is available here because loadUpgrades runs from onCreate, after the
            // fragment is attached.
            FastSave.init(getActivity().getApplicationContext());
            clickUpgradeContainer = FastSave.getInstance().getObject("cul", ClickUpgradeContainer.class);
        }

        // The adapter receives the container from whichever read succeeded.
        clickUpgradeAdapter = new ClickUpgradeAdapter(clickUpgradeContainer, getActivity());

    }

    /**
     * body of onCreateView, run through the rigger's aspect
     */
    static final View inflateView(ClickUpgradesFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // rootView is assigned before initView because initView reads it.
        fragment.rootView = inflater.inflate(R.layout.fragment_click_upgrades, container, false);

        fragment.initView();
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The join point records inflater, container and saved state as its arguments, in the
            // order onCreateView declares them.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            // State order fragment, inflater, container, saved state, join point must match
            // ClickUpgradesCreateViewClosure.
            return (View) injection.onCreateViewProcess(new ClickUpgradesCreateViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls clickUpgradesList so the destroyed view is not kept. The next initView
        // stores a fresh unbinder, and unbinding the same binding twice throws.
        unbinder.unbind();
    }

    /**
     * inits the view of this fragment
     */
    public void initView() {
        // Binding must precede setAdapter because the bind is what fills clickUpgradesList; with
        // no inflated layout, nothing is bound.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
            clickUpgradesList.setAdapter(clickUpgradeAdapter);
            clickUpgradesList.setLayoutManager(new LinearLayoutManager(getActivity()));
            Log.i(TAG, "initview finished");
        }
    }

    public boolean onRiggerBackPressed() {
        //block back button
        Log.i(TAG, "onRiggerBackPressed disabled");
        // Logs first, then returns true regardless of the fragment's state.
        return true;
    }

    /**
     * body of the constructor, run through the rigger's aspect
     */
    static final void onConstructed(ClickUpgradesFragment fragment, JoinPoint joinPoint) {}

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, and the erased cast lets the original
        // throwable, checked or not, escape unchanged.
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Gives the static initOnCreate access to Fragment.onCreate on the instance, which super
        // cannot reach from a static method.
        super.onCreate(savedInstanceState);
    }
}
