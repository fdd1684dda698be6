/*
 * Binds the layout_memo tree. inflate builds it, and bind finds the againButton button and the two
 * text views flashWord and flashWord1 under a LinearLayout root, throwing if any of them is
 * absent. The resulting object exposes them as final fields so callers skip repeated lookups.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class LayoutMemoBinding implements ViewBinding {
    public final Button againButton;
    public final TextView flashWord;
    public final TextView flashWord1;
    private final LinearLayout rootView;

    private LayoutMemoBinding(LinearLayout rootView2, Button againButton2, TextView flashWord2, TextView flashWord12) {
        this.rootView = rootView2;
        this.againButton = againButton2;
        this.flashWord = flashWord2;
        this.flashWord1 = flashWord12;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root, then attaches it manually when
     * asked; attachToParent true requires a non-null parent.
     */
    public static LayoutMemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_memo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks againButton, then flashWord, then flashWord1. For example, a tree with only
     * againButton leaves missingId = R.id.flashWord, and flashWord1 is never searched.
     */
    public static LayoutMemoBinding bind(View rootView2) {
        int missingId;
        Button againButton2 = (Button) rootView2.findViewById(R.id.againButton);
        if (againButton2 != null) {
            TextView flashWord2 = (TextView) rootView2.findViewById(R.id.flashWord);
            if (flashWord2 != null) {
                TextView flashWord12 = (TextView) rootView2.findViewById(R.id.flashWord1);
                if (flashWord12 != null) {
                    // The root is cast to LinearLayout only after all three lookups succeed.
                    return new LayoutMemoBinding((LinearLayout) rootView2, againButton2, flashWord2, flashWord12);
                }
                missingId = R.id.flashWord1;
            } else {
                missingId = R.id.flashWord;
            }
        } else {
            missingId = R.id.againButton;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
