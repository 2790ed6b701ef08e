/*
 * RecyclerView that picks its layout manager from XML attributes and swaps itself for a supplied
 * empty view whenever its adapter has no items. setAdapter moves a data observer from the old
 * adapter to the new one. That observer's callbacks, setAdapter and setEmptyView all lead to
 * checkIfEmpty, which toggles visibility and then fills the empty view from the values stored by
 * setEmptyData. The empty view must contain the title, message, image, button and progress
 * children that setDataInEmptyView looks up.
 */
package com.lorsaria.wifirepair.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.res.ids.AttrIds;
import ids.StyleableIds;
import app.res.ids.ViewIds;

public class CustomRecyclerView extends RecyclerView {

    private Context context;
    private View emptyView;
    private View nonEmptyView;

    private String emptyTitle;
    private String emptyMessage;
    private String emptyButtonText;
    private int emptyImageRes;
    private boolean showProgress;
    /**
     * Looked up again on every setDataInEmptyView call.
     */
    AppCompatButton emptyButton;
    OnClickListener emptyButtonListener;

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
    }

    /**
     * layoutManager 0 or any unknown value gives a linear list, 1 a grid and 2 a staggered grid.
     * orientation 1 means horizontal and anything else vertical. spanCount defaults to 3 and
     * matters only for the grid kinds. For example, layoutManager=1 and orientation=1 with no
     * spanCount yields a horizontal three-span GridLayoutManager.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.CustomRecyclerView);
        int orientation = styledAttributes.getInt(StyleableIds.attrOrientation, 0);
        int layoutManager = styledAttributes.getInt(StyleableIds.attrLayoutManager, 0);
        int spanCount = styledAttributes.getInt(StyleableIds.attrSpanCount, 3);
        // Recycled before the edit-mode return so the TypedArray is released on both paths.
        styledAttributes.recycle();

        // In the layout editor no layout manager is set at all.
        if (isInEditMode()) return;

        LayoutManager layoutManagers;

        switch (layoutManager) {
            case 0:
            default:
                layoutManagers = new LinearLayoutManager(context, (orientation == 1) ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
                break;
            case 1:
                layoutManagers = new GridLayoutManager(context, spanCount, (orientation == 1) ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
                break;
            case 2:
                layoutManagers = new StaggeredGridLayoutManager(spanCount, (orientation == 1) ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
                break;
        }

        setLayoutManager(layoutManagers);
    }

    /**
     * emptyView must be non-null and hold all five child ids, since each findViewById result is
     * used without a null check. A null or empty title, message or button text hides that view. An
     * image resource of 0 or less hides the image, and the progress bar shows only when
     * showProgress is true.
     */
    private void setDataInEmptyView() {
        TextView txvEmptyTitle = emptyView.findViewById(ViewIds.emptyTitleId);
        TextView txvEmptyMessage = emptyView.findViewById(ViewIds.emptyMessageId);
        ImageView imvEmptyImage = emptyView.findViewById(ViewIds.emptyImageId);
        emptyButton = emptyView.findViewById(ViewIds.emptyButtonId);
        ProgressBar progress = emptyView.findViewById(ViewIds.progressId);

        // Four separate Animation instances let each view run its own fade instead of sharing one
        // object.
        Animation imageAnimation = AnimationUtils.loadAnimation(getContext(), AttrIds.fadeIn);
        Animation titleAnimation = AnimationUtils.loadAnimation(getContext(), AttrIds.fadeIn);
        Animation messageAnimation = AnimationUtils.loadAnimation(getContext(), AttrIds.fadeIn);
        Animation buttonAnimation = AnimationUtils.loadAnimation(getContext(), AttrIds.fadeIn);

        txvEmptyMessage.setVisibility(TextUtils.isEmpty(emptyMessage) ? View.GONE : View.VISIBLE);
        txvEmptyTitle.setVisibility(TextUtils.isEmpty(emptyTitle) ? View.GONE : View.VISIBLE);
        emptyButton.setVisibility(TextUtils.isEmpty(emptyButtonText) ? View.GONE : View.VISIBLE);
        imvEmptyImage.setVisibility((emptyImageRes > 0) ? View.VISIBLE : View.GONE);
        progress.setVisibility((showProgress) ? View.VISIBLE : View.GONE);

        // Any exception from starting the animations is printed and swallowed, so the texts and
        // the listener below are still applied.
        try {
            txvEmptyTitle.startAnimation(titleAnimation);
            txvEmptyMessage.startAnimation(messageAnimation);
            emptyButton.startAnimation(buttonAnimation);
            if (imvEmptyImage.getVisibility() == VISIBLE) {
                imvEmptyImage.setImageResource(emptyImageRes);
                imvEmptyImage.startAnimation(imageAnimation);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        txvEmptyTitle.setText(emptyTitle);
        txvEmptyMessage.setText(emptyMessage);
        emptyButton.setText(emptyButtonText);
        if (imvEmptyImage.getVisibility() == VISIBLE) {
            imvEmptyImage.setImageResource(emptyImageRes);
            imvEmptyImage.startAnimation(imageAnimation);
        }

        // The listener is dereferenced only at click time. The short setEmptyData overloads pass a
        // null listener together with empty button text, which hides the button so it cannot be
        // clicked.
        emptyButton.setOnClickListener(v -> emptyButtonListener.onClick(v));
    }

    /**
     * Does nothing until both an empty view and an adapter exist, so calling setEmptyView before
     * or after setAdapter ends in the same state. With zero items the empty view shows and this
     * list is GONE; with any items it is the reverse. The empty view is refilled on every call,
     * even when it ends up hidden.
     */
    void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible =
                    getAdapter().getItemCount() == 0;

            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            if (nonEmptyView != null) {
                nonEmptyView.setVisibility(emptyViewVisible ? GONE : VISIBLE);
            }
            setVisibility(emptyViewVisible ? GONE : VISIBLE);

            setDataInEmptyView();
        }
    }

    /**
     * Only full changes, insertions and removals trigger the check; range changes and moves leave
     * the item count unchanged.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }


    };

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Detaching the observer first stops later changes in the previous adapter from toggling
        // this view's visibility.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        // Also runs when adapter is null, in which case checkIfEmpty returns without changing any
        // visibility.
        checkIfEmpty();
    }

    /**
     * Stores the empty-state values for later checkIfEmpty calls. The empty view is refilled right
     * away only if it is currently visible; otherwise the next checkIfEmpty applies the values.
     */
    public void setEmptyData(String emptyTitle, String emptyMessage, String emptyButtonText, int emptyImageRes, boolean isShow, OnClickListener emptyButtonListener) {
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.emptyButtonText = emptyButtonText;
        this.emptyImageRes = emptyImageRes;
        this.showProgress = isShow;
        this.emptyButtonListener = emptyButtonListener;

        if (emptyView != null && emptyView.getVisibility() == VISIBLE) {
            setDataInEmptyView();
        }
    }


    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * Title and image only, with message and button hidden by their empty texts.
     */
    public void setEmptyData(String emptyTitle, int emptyImageRes, boolean isShow) {
        setEmptyData(emptyTitle, "", "", emptyImageRes, isShow, null);
    }

    public void setEmptyData(String emptyTitle, boolean isShow) {
        // A title and, when isShow is true, the progress bar; no image, message or button.
        setEmptyData(emptyTitle, 0, isShow);
    }

    /**
     * Clears all texts and the image, leaving at most the progress bar visible.
     */
    public void setEmptyData(boolean isShow) {
        setEmptyData("", "", "", 0, isShow, null);
    }
}
