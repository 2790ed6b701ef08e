/*
 * Maps the speed-view layout to typed fields. inflate inflates LayoutIds.speedViewLayout,
 * optionally attaches it, and hands the root to bind. bind resolves the gauge, image, top and
 * bottom rows, progress bar, content container, custom list and two empty-state texts. It binds
 * the empty-state and loading includes through their own binding classes. bind stops at the first
 * missing id and throws, so no instance is ever created with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

import com.common.module.databinding.LayoutRecyclerEmptyviewBinding;
import com.github.anastr.speedviewlib.SpeedView;
import com.lorsaria.wifirepair.utils.view.CustomRecyclerView;

/**
 * Only bind builds instances. It passes in the root cast to RelativeLayout, which getRoot then
 * returns unchanged.
 */
public final class SpeedViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SpeedView speedView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LayoutRecyclerEmptyviewBinding emptyViewBinding;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final IncludedHeaderBinding loadingBinding;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView emptyTitle;

    @NonNull
    public final AppCompatTextView emptySubtitle;

    private SpeedViewBinding(@NonNull RelativeLayout rootView, @NonNull SpeedView speedView,
            @NonNull AppCompatImageView imageView,
            @NonNull LayoutRecyclerEmptyviewBinding emptyViewBinding,
            @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
            @NonNull ProgressBar progressBar, @NonNull IncludedHeaderBinding loadingBinding,
            @NonNull RelativeLayout contentLayout, @NonNull CustomRecyclerView recyclerView,
            @NonNull AppCompatTextView emptyTitle, @NonNull AppCompatTextView emptySubtitle) {
        this.rootView = rootView;
        this.speedView = speedView;
        this.imageView = imageView;
        this.emptyViewBinding = emptyViewBinding;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.loadingBinding = loadingBinding;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment, so the root has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false on this inflater call, so the parent only shapes the layout
        // params. The manual addView that follows means attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.speedViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so they share bind's missing-view check.
        return bind(root);
    }

    @NonNull
    public static SpeedViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and on the first null the block exits with id still set. For
        // example, if emptyView is absent, id is ViewIds.emptyView and every later lookup is
        // skipped.
        missingId: {
            id = ViewIds.speedView;
            SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            id = ViewIds.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The empty-state include is fetched as a plain View and wrapped by
            // LayoutRecyclerEmptyviewBinding. emptyTitle and emptySubtitle below are separate
            // lookups from the root, not read through that binding.
            id = ViewIds.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            LayoutRecyclerEmptyviewBinding emptyViewBinding = LayoutRecyclerEmptyviewBinding.bind(emptyView);

            id = ViewIds.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = ViewIds.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The loading include is bound by IncludedHeaderBinding. If that call throws, the
            // lookups after it never run.
            id = ViewIds.loadingBinding;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            IncludedHeaderBinding loadingBinding = IncludedHeaderBinding.bind(loadingView);

            id = ViewIds.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            // The result is assigned directly to the custom list type, so a view of another class
            // under this id throws ClassCastException here.
            CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.emptyTitle;
            AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = ViewIds.emptySubtitle;
            AppCompatTextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (emptySubtitle == null) {
                break missingId;
            }

            // All lookups have succeeded at this point, but the root cast can still throw
            // ClassCastException if the root is not a RelativeLayout.
            return new SpeedViewBinding((RelativeLayout) rootView, speedView, imageView,
                    emptyViewBinding, topLayout, bottomLayout, progressBar, loadingBinding, contentLayout, recyclerView, emptyTitle, emptySubtitle);
        }
        // Reached only after a null lookup. The resource name of the failing id is appended to the
        // message, and no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
