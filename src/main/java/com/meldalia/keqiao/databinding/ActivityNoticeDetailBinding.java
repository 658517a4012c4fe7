/*
 * Binds the activity_notice_detail layout, whose root is a NestedScrollView, to four TextViews and
 * two plain Views. The inflate overloads build the tree and pass it to bind. bind looks up the six
 * ids in order and either returns a binding with all of them set or throws naming the first id it
 * could not find. The two plain View fields are left untyped, so callers get only View methods on
 * them.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {

    /**
     * Typed as NestedScrollView, so getRoot returns the scrolling container itself; bind casts to
     * it, so a root of another type fails with ClassCastException.
     */
    @NonNull

    private final NestedScrollView rootView;

    /**
     * Stored as View because bind does no cast for this id; any view type with that id is
     * accepted.
     */
    @NonNull

    public final View line;

    @NonNull

    public final TextView tvContent;

    @NonNull

    public final TextView tvPublisher;

    @NonNull

    public final TextView tvTime;

    @NonNull

    public final TextView tvTitle;

    /**
     * Like line, accepted without a cast, so its type in the layout can change without touching
     * this class.
     */
    @NonNull

    public final View view;

    /**
     * Parameter order matches the order in bind's return statement; swapping two TextView
     * arguments would still compile and silently mix the fields up.
     */
    private ActivityNoticeDetailBinding(@NonNull NestedScrollView rootView, @NonNull View line, @NonNull TextView tvContent, @NonNull TextView tvPublisher, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View view) {

        this.rootView = rootView;

        this.line = line;

        this.tvContent = tvContent;

        this.tvPublisher = tvPublisher;

        this.tvTime = tvTime;

        this.tvTitle = tvTitle;

        this.view = view;

    }

    @Override

    @NonNull

    public NestedScrollView getRoot() {

        return rootView;

    }

    @NonNull

    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent is used only for layout params here; attaching is done by the addView below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {

        // id keeps the last looked-up view id so the error can name the missing view.

        int id;

        // Each failed lookup breaks to the throw after this block; reaching the return needs all
        // six views to be found.
        missingId: {

            id = R.id.line;

            // No cast here, so this lookup can fail only through a missing id.
            View line = ViewBindings.findChildViewById(rootView, id);

            if (line == null) {

                break missingId;

            }

            id = R.id.tvContent;

            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvContent == null) {

                break missingId;

            }

            id = R.id.tvPublisher;

            TextView tvPublisher = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvPublisher == null) {

                break missingId;

            }

            id = R.id.tvTime;

            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvTime == null) {

                break missingId;

            }

            id = R.id.tvTitle;

            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvTitle == null) {

                break missingId;

            }

            id = R.id.view;

            View view = ViewBindings.findChildViewById(rootView, id);

            if (view == null) {

                break missingId;

            }

            return new ActivityNoticeDetailBinding(((NestedScrollView) rootView), line, tvContent, tvPublisher, tvTime, tvTitle, view);

        }

        // For example, if tvTime is missing, the block is left after id was set to R.id.tvTime,
        // and getResourceName turns that id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
