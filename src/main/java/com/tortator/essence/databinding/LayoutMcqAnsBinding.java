/*
 * Gives typed, null-checked access to the eighteen child views of the layout_mcq_ans tree: text
 * views, a circular image, two ImageView fields, a nested LinearLayout and a ConstraintLayout, all
 * under a LinearLayout root. Either inflate overload leads to bind, which looks up every child by
 * id and only then calls the private constructor, so a returned binding never holds a null field.
 * The fields are final and set once, and the binding keeps no other state. A layout lacking any of
 * these ids fails at bind time with a NullPointerException, not later at first use.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMcqAnsBinding implements ViewBinding {
    public final TextView ans;
    public final TextView ansS;
    public final TextView cAns;
    public final CircleImageView circleImageNav;
    public final TextView correctAnsS;
    public final ImageView down;
    /**
     * Typed as ConstraintLayout because bind casts the view found under expandableLayout, so the
     * layout must declare that class or a subclass there.
     */
    public final ConstraintLayout expandableLayout;
    public final TextView feedbackS;
    public final TextView feedbackTime;
    public final TextView insName;
    public final TextView insNameS;
    public final TextView qNumber;
    public final TextView qtittle;
    /**
     * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root
     * to that class.
     */
    private final LinearLayout rootView;
    public final TextView score;
    public final TextView tittle;
    public final LinearLayout tittleLayout;
    public final TextView tittleShow;
    public final ImageView up;

    /**
     * Private, so that only bind can create a binding, and only after every lookup succeeds; the
     * arguments are stored in declaration order, with the root first.
     */
    private LayoutMcqAnsBinding(LinearLayout rootView2, TextView ans2, TextView ansS2, TextView cAns2, CircleImageView circleImageNav2, TextView correctAnsS2, ImageView down2, ConstraintLayout expandableLayout2, TextView feedbackS2, TextView feedbackTime2, TextView insName2, TextView insNameS2, TextView qNumber2, TextView qtittle2, TextView score2, TextView tittle2, LinearLayout tittleLayout2, TextView tittleShow2, ImageView up2) {
        this.rootView = rootView2;
        this.ans = ans2;
        this.ansS = ansS2;
        this.cAns = cAns2;
        this.circleImageNav = circleImageNav2;
        this.correctAnsS = correctAnsS2;
        this.down = down2;
        this.expandableLayout = expandableLayout2;
        this.feedbackS = feedbackS2;
        this.feedbackTime = feedbackTime2;
        this.insName = insName2;
        this.insNameS = insNameS2;
        this.qNumber = qNumber2;
        this.qtittle = qtittle2;
        this.score = score2;
        this.tittle = tittle2;
        this.tittleLayout = tittleLayout2;
        this.tittleShow = tittleShow2;
        this.up = up2;
    }

    /**
     * Covariant return: the ViewBinding contract asks for a View, and this narrows it to
     * LinearLayout so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating detached with no parent; the caller adds getRoot() to a container
     * later, and no container layout params are applied.
     */
    public static LayoutMcqAnsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so that inflate returns the layout's own root,
     * which bind needs; passing parent still lets the inflater build layout params for that root.
     */
    public static LayoutMcqAnsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mcq_ans, parent, false);
        // Attachment happens here instead. With attachToParent true, parent must be non-null or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a root already inflated from this layout and either returns a complete binding or
     * throws; it never returns null.
     */
    public static LayoutMcqAnsBinding bind(View rootView2) {
        View view = rootView2;
        int missingId;
        // Lookups run in field order, each guarded by a null check. The first missing id stops the
        // chain, so exactly one id appears in the error.
        TextView ans2 = (TextView) view.findViewById(R.id.ans);
        if (ans2 != null) {
            TextView ansS2 = (TextView) view.findViewById(R.id.ansS);
            if (ansS2 != null) {
                // Field names are camel-cased from underscore ids, for example c_ans becomes cAns
                // and ins_nameS becomes insNameS, so search the layout for the id form.
                TextView cAns2 = (TextView) view.findViewById(R.id.c_ans);
                if (cAns2 != null) {
                    CircleImageView circleImageNav2 = (CircleImageView) view.findViewById(R.id.circle_image_nav);
                    if (circleImageNav2 != null) {
                        TextView correctAnsS2 = (TextView) view.findViewById(R.id.correctAnsS);
                        if (correctAnsS2 != null) {
                            ImageView down2 = (ImageView) view.findViewById(R.id.down);
                            if (down2 != null) {
                                ConstraintLayout expandableLayout2 = (ConstraintLayout) view.findViewById(R.id.expandableLayout);
                                if (expandableLayout2 != null) {
                                    TextView feedbackS2 = (TextView) view.findViewById(R.id.feedbackS);
                                    if (feedbackS2 != null) {
                                        TextView feedbackTime2 = (TextView) view.findViewById(R.id.feedbackTime);
                                        if (feedbackTime2 != null) {
                                            TextView insName2 = (TextView) view.findViewById(R.id.ins_name);
                                            if (insName2 != null) {
                                                TextView insNameS2 = (TextView) view.findViewById(R.id.ins_nameS);
                                                if (insNameS2 != null) {
                                                    TextView qNumber2 = (TextView) view.findViewById(R.id.q_number);
                                                    if (qNumber2 != null) {
                                                        TextView qtittle2 = (TextView) view.findViewById(R.id.qtittle);
                                                        if (qtittle2 != null) {
                                                            TextView score2 = (TextView) view.findViewById(R.id.score);
                                                            if (score2 != null) {
                                                                TextView tittle2 = (TextView) view.findViewById(R.id.tittle);
                                                                if (tittle2 != null) {
                                                                    LinearLayout tittleLayout2 = (LinearLayout) view.findViewById(R.id.tittleLayout);
                                                                    if (tittleLayout2 != null) {
                                                                        TextView tittleShow2 = (TextView) view.findViewById(R.id.tittleShow);
                                                                        if (tittleShow2 != null) {
                                                                            ImageView up2 = (ImageView) view.findViewById(R.id.up);
                                                                            if (up2 != null) {
                                                                                // Only reached when all eighteen children are
                                                                                // non-null. The root is cast to LinearLayout here,
                                                                                // so a different root class throws
                                                                                // ClassCastException even after every lookup passed.
                                                                                return new LayoutMcqAnsBinding((LinearLayout) rootView2, ans2, ansS2, cAns2, circleImageNav2, correctAnsS2, down2, expandableLayout2, feedbackS2, feedbackTime2, insName2, insNameS2, qNumber2, qtittle2, score2, tittle2, tittleLayout2, tittleShow2, up2);
                                                                            }
                                                                            // Each else branch sets missingId to the id whose
                                                                            // lookup just failed. For example, if only up is
                                                                            // absent, every earlier check passes and this line
                                                                            // records R.id.up.
                                                                            missingId = R.id.up;
                                                                        } else {
                                                                            missingId = R.id.tittleShow;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.tittleLayout;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.tittle;
                                                                }
                                                            } else {
                                                                missingId = R.id.score;
                                                            }
                                                        } else {
                                                            missingId = R.id.qtittle;
                                                        }
                                                    } else {
                                                        missingId = R.id.q_number;
                                                    }
                                                } else {
                                                    missingId = R.id.ins_nameS;
                                                }
                                            } else {
                                                missingId = R.id.ins_name;
                                            }
                                        } else {
                                            missingId = R.id.feedbackTime;
                                        }
                                    } else {
                                        missingId = R.id.feedbackS;
                                    }
                                } else {
                                    missingId = R.id.expandableLayout;
                                }
                            } else {
                                missingId = R.id.down;
                            }
                        } else {
                            missingId = R.id.correctAnsS;
                        }
                    } else {
                        missingId = R.id.circle_image_nav;
                    }
                } else {
                    missingId = R.id.c_ans;
                }
            } else {
                missingId = R.id.ansS;
            }
        } else {
            missingId = R.id.ans;
        }
        // Thrown as a NullPointerException carrying the full resource name of the first missing
        // id, which getResourceName resolves through the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
