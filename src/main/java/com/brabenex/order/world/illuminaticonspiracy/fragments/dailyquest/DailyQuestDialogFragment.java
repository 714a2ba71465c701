/*
 * Shows the stored daily quests in an untitled dialog that uses the WideDialog style, or shows an
 * empty-state message with a possible reload path. onCreate reads the quest container from
 * FastSave under "dql", and onCreateView inflates the layout and picks the list or the empty state
 * from that container, so onCreate must run first. The constructor, onCreate and onCreateView each
 * build an AspectJ join point. Only when the runtime class reports @Puppet do they hand a closure
 * to the rigger's FragmentInjection aspect; otherwise they call the static body directly. The
 * reload button renews the quests and swaps the empty state for the list.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments.dailyquest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.adincube.sdk.c_2;
import com.appizona.yehiahd.fastsave.FastSave;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.adapter.DailyQuestAdapter;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.DailyQuestManager;
import com.brabenex.order.world.illuminaticonspiracy.container.DailyQuestContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A dialog fragment for daily quests. It
 * shows all the daily quests of the current player, or a message for zero daily quests and,
 * when a rewarded video is ready, a reload button.
 */
public class DailyQuestDialogFragment extends DialogFragment {

    private static final String TAG = DailyQuestDialogFragment.class.getSimpleName();

    // join points handed to the rigger's aspect
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onCreateViewJoinPoint;

    /**
     * Set in onCreate and replaced on every showQuestList call; inflateView reads it to choose
     * between the list and the empty state.
     */
    private DailyQuestContainer dailyQuestContainer;

    static {
        // Runs once when the class loads, so the constructor already has its join point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The Factory records a source file name and a declaring type, and each makeSJP call pairs
        // a join-point kind with a signature built from name, declaring type, parameter types,
        // parameter names and return type.
        Factory factory = new Factory("DailyQuestsDialogFragment.java", DailyQuestDialogFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.brabenex.order.world.illuminaticonspiracy.fragments.dialog.DailyQuestsDialogFragment", "", "",
                ""), 33);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                "com.brabenex.order.world.illuminaticonspiracy.fragments.dialog.DailyQuestsDialogFragment",
                "android.os.Bundle", "savedInstanceState", "", "void"), 39);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.brabenex.order.world.illuminaticonspiracy.fragments.dialog.DailyQuestsDialogFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 46);
    }

    public DailyQuestDialogFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            // only puppet fragments go through the rigger's aspect
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                // Slot order must match the closure's casts, and the join point goes last because
                // linkClosureAndJoinPoint takes it from the array's final slot.
                Object[] state = {this, joinPoint};
                injection.constructProcess(new DailyQuestDialogConstructorClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onConstructed(this, joinPoint);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable escapes unchanged.
            throw rethrow(throwable);
        }
    }

    public static DailyQuestDialogFragment newInstance() {
        return new DailyQuestDialogFragment();
    }

    /**
     * body of onCreate, run directly or through the rigger's aspect
     */
    static final void initOnCreate(DailyQuestDialogFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static body cannot call super.onCreate, so it goes through the private superOnCreate
        // helper.
        fragment.superOnCreate(savedInstanceState);
        // The style is set in onCreate, before DialogFragment builds its dialog, so the no-title
        // flag and WideDialog theme apply to that dialog.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
        // inflateView reads this container, which relies on the fragment lifecycle running
        // onCreate before onCreateView.
        fragment.dailyQuestContainer = FastSave.getInstance().getObject("dql", DailyQuestContainer.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] state = {this, savedInstanceState, joinPoint};
                injection.onCreateProcess(new DailyQuestDialogCreateClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            initOnCreate(this, savedInstanceState, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * body of onCreateView, run directly or through the rigger's aspect
     */
    static final View inflateView(DailyQuestDialogFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_daily_quests, container);

        ConstraintLayout noDailyQuestLayout;
        TextView noDailyQuestTextView;
        RecyclerView dailyQuestRecyclerView;

        dailyQuestRecyclerView = rootView.findViewById(R.id.dailyQuestList);
        noDailyQuestTextView = rootView.findViewById(R.id.noDailyQuestAvailable);
        noDailyQuestLayout = rootView.findViewById(R.id.noDailyQuestAvailableLayout);

        // A list with zero entries takes the empty-state branch; one or more entries go to
        // showQuestList, which reads the container from FastSave again.
        if (fragment.dailyQuestContainer.getDailyQuestList().isEmpty()) {
            fragment.showEmptyStateWithAd(rootView, dailyQuestRecyclerView, noDailyQuestTextView, noDailyQuestLayout);
        } else {
            fragment.showQuestList(dailyQuestRecyclerView, noDailyQuestTextView, noDailyQuestLayout);
        }

        Button close = rootView.findViewById(R.id.closeDialogDailyQuest);
        // The lambda captures the fragment parameter, so the button dismisses this dialog on both
        // the direct and the aspect path.
        close.setOnClickListener(v -> fragment.dismiss());

        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
                return (View) injection.onCreateViewProcess(new DailyQuestDialogViewClosure(state).linkClosureAndJoinPoint(69648));
            }
            return inflateView(this, inflater, container, savedInstanceState, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void showEmptyStateWithAd(View rootView, RecyclerView dailyQuestRecyclerView, TextView noDailyQuestTextView,
                               ConstraintLayout dailyQuestLayout) {
        noDailyQuestTextView.setVisibility(View.VISIBLE);
        dailyQuestLayout.setVisibility(View.VISIBLE);

        // The reload text and button are made visible and wired only when b_2.b returns true for
        // the activity; otherwise they keep the visibility the layout gives them.
        if (com.adincube.sdk.a_2.b_2.b(getActivity())) {
            TextView getRewardVideoText = rootView.findViewById(R.id.reloadDailyQuestTextView);
            Button reloadDailyQuestButton = rootView.findViewById(R.id.reloadDailyQuestButton);
            getRewardVideoText.setVisibility(View.VISIBLE);
            reloadDailyQuestButton.setVisibility(View.VISIBLE);

            reloadDailyQuestButton.setOnClickListener(v -> {
                com.adincube.sdk.a_2.b_2.a(new c_2() {
                    @Override
                    public void c() {
                        Log.i(TAG, "Video End on listener of daily quest");
                        com.adincube.sdk.a_2.b_2.a(DailyQuestDialogFragment.this.getActivity());

                        DailyQuestManager.renewDailyQuests(DailyQuestDialogFragment.this.getActivity());

                        DailyQuestDialogFragment.this.showQuestList(dailyQuestRecyclerView, noDailyQuestTextView, dailyQuestLayout);
                    }
                });
                com.adincube.sdk.a_2.b_2.c(getActivity());
            });
        }

        // The list is hidden on every call, whether or not the reload path was wired; only
        // showQuestList makes it visible again.
        dailyQuestRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showQuestList(RecyclerView dailyQuestRecyclerView, TextView noDailyQuestTextView,
                              ConstraintLayout noDailyQuestLayout) {
        //update, it may change after onclick in other context
        dailyQuestContainer = FastSave.getInstance().getObject("dql", DailyQuestContainer.class);

        dailyQuestRecyclerView.setVisibility(View.VISIBLE);
        noDailyQuestLayout.setVisibility(View.INVISIBLE);
        noDailyQuestTextView.setVisibility(View.INVISIBLE);

        // A new adapter and layout manager are set on each call, so a call after renewal replaces
        // the previous adapter rather than updating it. The adapter also receives both empty-state
        // views and the list.
        RecyclerView.Adapter adapter = new DailyQuestAdapter(dailyQuestContainer, getActivity(), noDailyQuestLayout, noDailyQuestTextView, dailyQuestRecyclerView);
        dailyQuestRecyclerView.setAdapter(adapter);
        dailyQuestRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * body of the constructor, run directly or through the rigger's aspect
     */
    static final void onConstructed(DailyQuestDialogFragment fragment, JoinPoint joinPoint) {}

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException and the cast is erased, so checked
        // throwables leave constructors and lifecycle methods without a throws clause.
        throw (T) thrown;
    }

    /**
     * Lets the static initOnCreate invoke DialogFragment.onCreate on the instance, which super
     * cannot do from a static context.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
