/*
 * Gives typed access to the progress bar inside the item_progress layout. The inflate methods
 * build the view tree, and bind checks it and wraps the root FrameLayout together with its
 * loadmore_progress child, so callers read a field instead of calling findViewById again.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ItemProgressBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar loadmoreProgress;

    private ItemProgressBinding(FrameLayout rootView, ProgressBar loadmoreProgress) {
        this.rootView = rootView;
        this.loadmoreProgress = loadmoreProgress;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so no layout params from a container are applied to the root.
     */
    public static ItemProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_progress, parent, false);
        // Attaching here rather than through inflate's own flag means bind always receives the
        // layout root; a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProgressBinding bind(View rootView) {
        ProgressBar loadmoreProgress = (ProgressBar) rootView.findViewById(R.id.loadmore_progress);
        if (loadmoreProgress != null) {
            return new ItemProgressBinding((FrameLayout) rootView, loadmoreProgress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadmore_progress)));
    }
}
