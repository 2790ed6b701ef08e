/*
 * Binds a list screen whose root is a RelativeLayout. bind resolves an image, an included
 * empty-state view, a footer row, an included loading view and a CustomRecyclerView, and wraps the
 * two includes in their own binding classes. There is no inflate, so callers pass in a root they
 * inflated themselves, and bind throws on the first child it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.databinding.LayoutRecyclerEmptyviewBinding;
import com.lorsaria.wifirepair.utils.view.CustomRecyclerView;

import app.res.ids.ViewIds;

/**
 * Built only by bind, with every field final and resolved before the private constructor runs.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LayoutRecyclerEmptyviewBinding emptyViewBinding;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final IncludedHeaderBinding loadingBinding;

    @NonNull
    public final CustomRecyclerView recyclerView;

    private RecyclerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull LayoutRecyclerEmptyviewBinding emptyViewBinding,
            @NonNull LinearLayout linearLayout, @NonNull IncludedHeaderBinding loadingBinding,
            @NonNull CustomRecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.emptyViewBinding = emptyViewBinding;
        this.linearLayout = linearLayout;
        this.loadingBinding = loadingBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The empty-state include is looked up as a plain View and bound through
            // LayoutRecyclerEmptyviewBinding, so its inner views are reached through
            // emptyViewBinding.
            id = ViewIds.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            LayoutRecyclerEmptyviewBinding emptyViewBinding = LayoutRecyclerEmptyviewBinding.bind(emptyView);

            // The linearLayout field is filled from ViewIds.footerLayout, so the field name and
            // the id differ.
            id = ViewIds.footerLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ViewIds.loadingBinding;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            IncludedHeaderBinding loadingBinding = IncludedHeaderBinding.bind(loadingView);

            id = ViewIds.recyclerView;
            // The result is assigned straight to the custom list type, so a view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only with every lookup non-null. The root cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new RecyclerBinding((RelativeLayout) rootView, imageView, emptyViewBinding,
                    linearLayout, loadingBinding, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
