/*
 * Holds typed references to the views of one inflated layout, so an activity can reach its
 * calendar controls, score and ranking texts, history list and refresh container without repeated
 * lookups. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each of the fourteen required children by id and builds the instance only when all are found. A
 * missing view stops binding at the first absent id and throws, so a returned binding never holds
 * a null field. Instances are immutable and come only from the static methods.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

/**
 * Implements ViewBinding so callers can treat it generically through getRoot; every public field
 * is final and set once in the private constructor.
 */
public final class ActivityIntegralBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed through getRoot with its concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout calendarController;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final RecyclerView rvHis;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tvCurrentMonthScore;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final TextView tvRight1;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvYear;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the constructor stores them without further checks.
     */
    private ActivityIntegralBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout calendarController, @NonNull ImageView ivNext, @NonNull ImageView ivPre, @NonNull RecyclerView rvHis, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvCurrentMonthScore, @NonNull TextView tvHint, @NonNull TextView tvIntegral, @NonNull TextView tvLevel, @NonNull TextView tvMonth, @NonNull TextView tvRanking, @NonNull TextView tvRight1, @NonNull TextView tvRule, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.calendarController = calendarController;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.rvHis = rvHis;
        this.srl = srl;
        this.tvCurrentMonthScore = tvCurrentMonthScore;
        this.tvHint = tvHint;
        this.tvIntegral = tvIntegral;
        this.tvLevel = tvLevel;
        this.tvMonth = tvMonth;
        this.tvRanking = tvRanking;
        this.tvRight1 = tvRight1;
        this.tvRule = tvRule;
        this.tvYear = tvYear;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so root layout attributes are not resolved against any container
     * and nothing is attached.
     */
    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent is used only to build layout params during inflation; attaching happens
     * afterwards through addView. Passing attachToParent true with a null parent makes addView
     * throw a NullPointerException.
     */
    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself rather than the
        // parent, which bind needs in order to search children and cast the root.
        View root = inflater.inflate(2131492904, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntegralBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the code after the block can name exactly the view
        // that was absent.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out to the throw below,
        // while the success path returns from inside it, so the code after the block runs only on
        // failure.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss; if both ivPre and tvYear
            // are absent, only ivPre is reported.
            id = R.id.calendarController;
            // The cast throws ClassCastException if a view with this id exists but has a different
            // type.
            LinearLayout calendarController = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.calendarController);
            if (calendarController == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNext);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivPre;
            ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPre);
            if (ivPre == null) {
                break missingId;
            }

            id = R.id.rvHis;
            RecyclerView rvHis = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvHis);
            if (rvHis == null) {
                break missingId;
            }

            id = R.id.srl;
            SwipeRefreshLayout srl = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srl);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tvCurrentMonthScore;
            TextView tvCurrentMonthScore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrentMonthScore);
            if (tvCurrentMonthScore == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHint);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvIntegral;
            TextView tvIntegral = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIntegral);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLevel);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMonth);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvRanking;
            TextView tvRanking = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRanking);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tvRight1;
            TextView tvRight1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRight1);
            if (tvRight1 == null) {
                break missingId;
            }

            id = R.id.tvRule;
            TextView tvRule = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRule);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tvYear;
            TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvYear);
            if (tvYear == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout whose root is another type fails here with
            // ClassCastException even after every child was found.
            return new ActivityIntegralBinding((LinearLayout) rootView, calendarController, ivNext,
                    ivPre, rvHis, srl, tvCurrentMonthScore, tvHint, tvIntegral, tvLevel, tvMonth,
                    tvRanking, tvRight1, tvRule, tvYear);
        }
        // Turns the numeric id into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, in line with the @NonNull contract that no field may be
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
