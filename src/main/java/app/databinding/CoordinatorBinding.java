/*
 * Gives typed access to a layout whose root is a CoordinatorLayout. inflate builds the tree from
 * LayoutIds.coordinatorLayout and passes it to bind. bind finds the included content view and
 * wraps it in a SpeedProgressBinding, so callers reach those nested widgets through
 * contentBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final SpeedProgressBinding contentBinding;

    private CoordinatorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SpeedProgressBinding contentBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and
        // attachToRoot stays false. The view is added manually below, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(LayoutIds.coordinatorLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw below. At that point id still holds
        // the id of the view that was missing.
        missingId: {
            id = ViewIds.includedContent;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            SpeedProgressBinding contentBinding = SpeedProgressBinding.bind(contentView);

            return new CoordinatorBinding((CoordinatorLayout) rootView, contentBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
