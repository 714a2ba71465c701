package com.brabenex.order.world.illuminaticonspiracy.ui;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.util.Pools;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

/**
 * Class used to spawn temporary texts on a layout
 */
public class TextSpawner {
    /** Pool of up to 3 TextViews that can be reused instead of creating a new one each time */
    private static final Pools.SynchronizedPool<TextView> viewPool = new Pools.SynchronizedPool<>(3);

    /**
     * Method to spawn a TextView at a random position in the layout
     * @param mainActivity Activity used to create a new TextView when the pool is empty
     * @param layout Layout the TextView is added to
     * @param text String to display
     * @return Instance of TextView created to be able to delete it
     */
    public static TextView spawnText(Activity mainActivity, ConstraintLayout layout, String text){

        // Reuses a pooled view when one is free; the pool returns null when empty, so a new
        // TextView is created.
        TextView textNew = viewPool.acquire();
        if(textNew==null){
            textNew = new TextView(mainActivity);
        }

        textNew.setText(text);
        textNew.setTextSize(40f);
        // Each call makes a fresh Random, used for the margins.
        Random r = new Random();

        // A generated id is unique and never the parent's id (0), so the constraints below reach
        // this view only.
        textNew.setId(View.generateViewId());
        textNew.setVisibility(View.VISIBLE);
        // The view must be in the layout before the clone below, or the cloned set would have no
        // entry for its id.
        layout.addView(textNew);

        //set the constraints
        ConstraintSet set = new ConstraintSet();
        // Starts from the layout's current constraints so the other children keep their positions
        // when the set is applied.
        set.clone(layout);

        // Each side gets its own random margin from 0 to 699 px. With both sides pinned, the view
        // lands between the two margins; for example left 100 and right 300 shift it toward the
        // left.
        set.connect(textNew.getId(), ConstraintSet.LEFT, layout.getId(), ConstraintSet.LEFT, r.nextInt(700));
        set.connect(textNew.getId(), ConstraintSet.RIGHT, layout.getId(), ConstraintSet.RIGHT, r.nextInt(700));
        set.connect(textNew.getId(), ConstraintSet.TOP, layout.getId(), ConstraintSet.TOP, r.nextInt(700));
        set.connect(textNew.getId(), ConstraintSet.BOTTOM, layout.getId(), ConstraintSet.BOTTOM, r.nextInt(700));

        set.applyTo(layout);

        return textNew;
    }
}
