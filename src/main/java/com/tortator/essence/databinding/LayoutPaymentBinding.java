/*
 * Gives typed access to the layout_payment tree: an image view and three package text views inside
 * a LinearLayout root. inflate builds the tree and passes its root to bind, which looks up the
 * four children in order and throws on the first one that is absent. paymentLayout gets no id
 * lookup of its own, so it can never cause a failure, and getRoot() and paymentLayout return the
 * same object.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class LayoutPaymentBinding implements ViewBinding {
    public final ImageView checkpayment;
    public final TextView packageAmmout;
    public final TextView packageDay;
    public final TextView packageName;
    /**
     * Holds the same object as rootView, so changes made through either reference affect one view.
     */
    public final LinearLayout paymentLayout;
    private final LinearLayout rootView;

    private LayoutPaymentBinding(LinearLayout rootView2, ImageView checkpayment2, TextView packageAmmout2, TextView packageDay2, TextView packageName2, LinearLayout paymentLayout2) {
        this.rootView = rootView2;
        this.checkpayment = checkpayment2;
        this.packageAmmout = packageAmmout2;
        this.packageDay = packageDay2;
        this.packageName = packageName2;
        this.paymentLayout = paymentLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false to get the layout root back, then adds it to parent only
     * when attachToParent is true, which needs a non-null parent.
     */
    public static LayoutPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is checkpayment, packageAmmout, packageDay, packageName. For example, if
     * packageDay is missing, missingId = R.id.packageDay and packageName is never looked up.
     */
    public static LayoutPaymentBinding bind(View rootView2) {
        int missingId;
        ImageView checkpayment2 = (ImageView) rootView2.findViewById(R.id.checkpayment);
        if (checkpayment2 != null) {
            TextView packageAmmout2 = (TextView) rootView2.findViewById(R.id.packageAmmout);
            if (packageAmmout2 != null) {
                TextView packageDay2 = (TextView) rootView2.findViewById(R.id.packageDay);
                if (packageDay2 != null) {
                    TextView packageName2 = (TextView) rootView2.findViewById(R.id.packageName);
                    if (packageName2 != null) {
                        // The root layout doubles as the payment layout.
                        return new LayoutPaymentBinding((LinearLayout) rootView2, checkpayment2, packageAmmout2, packageDay2, packageName2, (LinearLayout) rootView2);
                    }
                    missingId = R.id.packageName;
                } else {
                    missingId = R.id.packageDay;
                }
            } else {
                missingId = R.id.packageAmmout;
            }
        } else {
            missingId = R.id.checkpayment;
        }
        // getResourceName expands the recorded integer id into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
