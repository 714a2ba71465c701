/*
 * Shows the stored organize activities from FastSave key "oal" in a vertical RecyclerView, with a
 * bouncing scroll-down hint. onCreateView inflates the layout and calls setupList. setupList binds
 * the views, builds the adapter from the loaded container and registers a scroll listener. That
 * listener hides the hint once the list can no longer scroll down. The hint then stays hidden for
 * the life of that view. Back presses are refused, and the bindings are released in onDestroyView.
 */
package com.brabenex.order.world.illuminaticonspiracy.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.jkb.fragment.rigger.annotation.Animator;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.brabenex.order.world.illuminaticonspiracy.R;
import com.brabenex.order.world.illuminaticonspiracy.adapter.OrganizeActivitiesAdapter;
import com.brabenex.order.world.illuminaticonspiracy.cloudsave.AnimationHelper;
import com.brabenex.order.world.illuminaticonspiracy.container.OrganizeActivitiesContainer;

/**
 * OrganizeActivityFragment , display the activities result .
 */

@Animator(
        enter = R.anim.push_right_in_no_alpha,
        exit = R.anim.push_left_out_no_alpha,
        popEnter = R.anim.push_left_in_no_alpha,
        popExit = R.anim.push_right_out_no_alpha
)
@Puppet
public class OrganizeActivityFragment extends Fragment {
    private static final String TAG = OrganizeActivityFragment.class
            .getSimpleName();
    /**
     * Rebuilt on each setupList call from the container that the same call loads.
     */
    OrganizeActivitiesAdapter adapter;
    OrganizeActivitiesContainer activitiesContainer;
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.organizeActivitiesList)
    RecyclerView organizeActivitiesList;
    @BindView(R.id.scrollDown)
    ImageView scrollDown;

    public OrganizeActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_organize_activity, container, false);
        setupList();
        return rootView;
    }

    public void setupList() {
        // Does nothing until onCreateView has assigned rootView, because binding needs an inflated
        // view.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
            activitiesContainer = FastSave.getInstance().getObject("oal", OrganizeActivitiesContainer.class);
            adapter = new OrganizeActivitiesAdapter(activitiesContainer, getActivity());
            // The hint is made visible on each setup and hidden only by the scroll listener, so it
            // stays until a scroll state change occurs at the bottom.
            scrollDown.setVisibility(View.VISIBLE);
            // animate the scroll hint until the bottom of the list is reached
            AnimationHelper.playLittleBounce(getActivity(), scrollDown);
            organizeActivitiesList.setAdapter(adapter);
            organizeActivitiesList.setLayoutManager(new LinearLayoutManager(getActivity()));
            organizeActivitiesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) checks downward; false means the list cannot scroll
                    // any further down.
                    if (!recyclerView.canScrollVertically(1)) {
                        // we reached the bottom of the list, hide the scroll hint.
                        if (scrollDown.getVisibility() == View.VISIBLE) {
                            Log.i(TAG, "we reached the bottom");
                            // Removes any view Animation on the hint, so it stops moving before it
                            // disappears.
                            scrollDown.clearAnimation();
                            scrollDown.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }

    public static OrganizeActivityFragment newInstance(String sectionNumber) {
        OrganizeActivityFragment fragment = new OrganizeActivityFragment();
        Bundle args = new Bundle();
        args.putString("section", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean onRiggerBackPressed() {
        Log.i(TAG, "onRiggerBackPressed disabled");
        // by returning true , the fragment is not poped from the backstack, means he is not closing.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
