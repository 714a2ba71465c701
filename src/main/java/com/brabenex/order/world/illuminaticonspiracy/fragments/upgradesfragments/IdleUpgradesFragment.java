/*
 * Lists the stored idle upgrades in a RecyclerView, inside a rigger-managed fragment that uses the
 * @Animator transitions. With @Puppet on the class, the constructor, onCreate and onCreateView
 * always pass closures to FragmentInjection, and those closures run the static bodies
 * onConstructed, initOnCreate and inflateView. onCreate reads the container stored under "iul" and
 * builds the adapter once. onCreateView inflates the layout, and initView binds upgradesList and
 * attaches that adapter, so onCreate must precede it. onDestroyView releases the binding, and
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
import com.brabenex.order.world.illuminaticonspiracy.adapter.IdleUpgradeAdapter;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * this is fragment of the idle upgrades
 */

@Puppet
@Animator(enter = R.anim.push_left_in_no_alpha,
        exit = R.anim.push_right_out_no_alpha, popEnter = R.anim.push_right_in_no_alpha,
        popExit = R.anim.push_left_out_no_alpha)
public class IdleUpgradesFragment extends Fragment {

    private static final String TAG = IdleUpgradesFragment.class.getSimpleName();

    // join points handed to the rigger's aspect
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onCreateViewJoinPoint;

    /**
     * Read from FastSave in loadUpgrades, where a failed read is not retried.
     */
    IdleUpgradeContainer idleUpgradeContainer;
    /**
     * Set by IdleUpgradesFragment_ViewBinding during initView and nulled on unbind.
     */
    @BindView(R.id.upgradesList)
    RecyclerView upgradesList;
    /**
     * One adapter per onCreate, reattached by initView whenever the view is recreated.
     */
    IdleUpgradeAdapter idleUpgradeAdapter;
    private Unbinder unbinder;
    private View rootView;

    static {
        // Executed once at class load, before any constructor reads constructorJoinPoint.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("IdleUpgradesFragment.java", IdleUpgradesFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments.IdleUpgradesFragment",
                "", "", ""), 32);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                "com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments.IdleUpgradesFragment",
                "android.os.Bundle", "savedInstanceState", "", "void"), 43);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.brabenex.order.world.illuminaticonspiracy.fragments.upgradesfragments.IdleUpgradesFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 55);
    }

    public IdleUpgradesFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // Construction always goes through constructProcess, and the empty onConstructed runs
            // only if the aspect proceeds through the closure.
            injection.constructProcess(new IdleUpgradesConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static IdleUpgradesFragment newInstance(String section) {

        IdleUpgradesFragment fragment = new IdleUpgradesFragment();
        Bundle args = new Bundle();
        args.putString("section", section);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * body of onCreate, run through the rigger's aspect
     */
    static final void initOnCreate(IdleUpgradesFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The superclass onCreate runs first, then the container and adapter load, so both exist
        // before onCreateView.
        fragment.superOnCreate(savedInstanceState);
        fragment.loadUpgrades();
        Log.i(TAG, "onCreate()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            FragmentInjection injection = FragmentInjection.aspectOf();
            // The join point sits last because linkClosureAndJoinPoint takes it from the array's
            // final slot.
            Object[] state = {this, savedInstanceState, joinPoint};
            // State order fragment, saved state, join point must match
            // IdleUpgradesCreateClosure.
            injection.onCreateProcess(new IdleUpgradesCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void loadUpgrades() {
        // Unlike ClickUpgradesFragment.loadUpgrades, there is no FastSave re-init and retry, so a
        // failing read is not caught here.
        idleUpgradeContainer = FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class);
        // getActivity() is available because this runs from onCreate, after attachment.
        idleUpgradeAdapter = new IdleUpgradeAdapter(idleUpgradeContainer, getActivity());
    }

    /**
     * body of onCreateView, run through the rigger's aspect
     */
    static final View inflateView(IdleUpgradesFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        // attachToRoot is false, which leaves the fragment manager to add the returned view.
        // rootView is stored first because initView reads it.
        fragment.rootView = inflater.inflate(R.layout.fragment_idle_upgrades, container, false);
        //view binding
        fragment.initView();
        Log.i(TAG, "initview finished");
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The inflater, container and saved state become the join point's arguments in
            // parameter order.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            // State order fragment, inflater, container, saved state, join point must match
            // IdleUpgradesCreateViewClosure.
            return (View) injection.onCreateViewProcess(new IdleUpgradesCreateViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void initView() {
        // The bind fills upgradesList, which setAdapter needs, and stores the unbinder for
        // onDestroyView; if rootView is null, nothing is bound.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
            upgradesList.setAdapter(idleUpgradeAdapter);
            upgradesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears upgradesList through the binding. Each onCreateView binds anew, and a repeated
        // unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    public boolean onRiggerBackPressed() {
        //block back button
        Log.i(TAG, "onRiggerBackPressed disabled");
        // Returns true on every call, after logging.
        return true;
    }

    /**
     * body of the constructor, run through the rigger's aspect
     */
    static final void onConstructed(IdleUpgradesFragment fragment, JoinPoint joinPoint) {}

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked throwables leave without a
        // throws clause and unchanged.
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Lets the static initOnCreate reach Fragment.onCreate on the instance, which super cannot
        // do from a static context.
        super.onCreate(savedInstanceState);
    }
}
