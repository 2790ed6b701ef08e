/*
 * Binds the speed-test content view that CoordinatorBinding includes. bind resolves a speed gauge,
 * a title, a frame, an image, a bottom row, a progress bar, a content container and a second text
 * view by id. It returns a binding only when all of them are present. There is no inflate method:
 * the enclosing binding passes the included view as the root, so lookups search only beneath that
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.SpeedView;

import app.res.ids.ViewIds;

/**
 * Every field is final and is set once through the private constructor, which only bind calls.
 */
public final class SpeedProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The gauge widget from the speedviewlib library. This class only holds it and configures
     * nothing.
     */
    @NonNull
    public final SpeedView speedView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Resolved from ViewIds.bottomLayout.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the child with id ViewIds.contentLayout, which is a separate view from the root
     * returned by getRoot.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Resolved from ViewIds.emptyTitle.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    private SpeedProgressBinding(@NonNull RelativeLayout rootView, @NonNull SpeedView speedView,
            @NonNull AppCompatTextView titleText, @NonNull FrameLayout frameLayout,
            @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.speedView = speedView;
        this.titleText = titleText;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedProgressBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out with id set to that lookup's id, so the message names
        // the first missing view. For example, a missing progress bar is reported under
        // ViewIds.progressBar's name even if contentLayout and emptyTitle are also absent.
        missingId: {
            id = ViewIds.speedView;
            SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ViewIds.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.bottomLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = ViewIds.emptyTitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast is the last step. A root that is not a RelativeLayout throws
            // ClassCastException, not the missing-view error.
            return new SpeedProgressBinding((RelativeLayout) rootView, speedView, titleText,
                    frameLayout, imageView, linearLayout, progressBar, relativeLayout, subtitleText);
        }
        // getResourceName expands the failing id into its package:type/name form so the exception
        // names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
