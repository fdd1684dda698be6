/*
 * Wraps an inflated layout_big_boss tree in an object whose public fields hold its circular image
 * and four text views, so callers look each view up only once. inflate builds the tree and hands
 * its root to bind. bind either finds every required view and returns the binding, or throws
 * naming the first id it could not find. The root must be a LinearLayout, since bind casts it.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBigBossBinding implements ViewBinding {
    public final CircleImageView circleImageNav1;
    public final TextView instituteName;
    public final TextView name;
    public final TextView position;
    private final LinearLayout rootView;
    public final TextView score;

    private LayoutBigBossBinding(LinearLayout rootView2, CircleImageView circleImageNav1, TextView instituteName2, TextView name2, TextView position2, TextView score2) {
        this.rootView = rootView2;
        this.circleImageNav1 = circleImageNav1;
        this.instituteName = instituteName2;
        this.name = name2;
        this.position = position2;
        this.score = score2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBigBossBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBigBossBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_big_boss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views one by one in the nested order below, and each else branch records the id
     * that failed. For example, a tree with circle_image_nav1 and instituteName but no name falls
     * through with missingId = R.id.name, and the later ids are never looked up.
     */
    public static LayoutBigBossBinding bind(View rootView2) {
        View view = rootView2;
        int missingId;
        CircleImageView circleImageNav1 = (CircleImageView) view.findViewById(R.id.circle_image_nav1);
        if (circleImageNav1 != null) {
            TextView instituteName2 = (TextView) view.findViewById(R.id.instituteName);
            if (instituteName2 != null) {
                TextView name2 = (TextView) view.findViewById(R.id.name);
                if (name2 != null) {
                    // The position id comes from the Material components R class rather than the
                    // app's R; the lookup matches whatever view carries that integer id.
                    TextView position2 = (TextView) view.findViewById(com.google.android.material.R.id.position);
                    if (position2 != null) {
                        TextView score2 = (TextView) view.findViewById(R.id.score);
                        if (score2 != null) {
                            return new LayoutBigBossBinding((LinearLayout) rootView2, circleImageNav1, instituteName2, name2, position2, score2);
                        }
                        missingId = R.id.score;
                    } else {
                        missingId = com.google.android.material.R.id.position;
                    }
                } else {
                    missingId = R.id.name;
                }
            } else {
                missingId = R.id.instituteName;
            }
        } else {
            missingId = R.id.circle_image_nav1;
        }
        // Reached only when a view was absent; getResourceName turns the recorded integer id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
