/*
 * Connects the start screen to StartActivity. The title, info text, toolbar and ads container are
 * stored, while rate, ad-free, detail, settings and refresh each get a debounced listener that
 * calls onViewClicked(View) with the tapped view. unbind() nulls the eight activity fields, then
 * detaches all five listeners through the views saved in this class. It must follow the
 * constructor and may run only once.
 */
package com.lorsaria.wifirepair.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.wifirepair.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View viewIvRateApp;

  private View viewIvAddFree;

  private View viewRlDetail;

  private View viewIvSettings;

  private View viewRlRefresh;

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no view with this id or the view is not an
    // AppCompatTextView.
    target.tvtittle = Utils.findRequiredViewAsType(source, R.id.tvtittle, "field 'tvtittle'", AppCompatTextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.tvInfoText = Utils.findRequiredViewAsType(source, R.id.tvInfoText, "field 'tvInfoText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivRateApp, "field 'ivRateApp' and method 'onViewClicked'");
    target.ivRateApp = Utils.castView(view, R.id.ivRateApp, "field 'ivRateApp'", AppCompatImageView.class);
    viewIvRateApp = view;
    // Like the other four listeners, it sends the tapped view to the shared onViewClicked(View),
    // and it ignores a repeat tap made before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddFree, "field 'ivAddFree' and method 'onViewClicked'");
    target.ivAddFree = Utils.castView(view, R.id.ivAddFree, "field 'ivAddFree'", AppCompatImageView.class);
    viewIvAddFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDetail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rlDetail, "field 'rlDetail'", RelativeLayout.class);
    viewRlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSettings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.ivSettings, "field 'ivSettings'", AppCompatImageView.class);
    viewIvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    // Refresh has a handler but no activity field, so viewRlRefresh is the only reference kept to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rlRefresh, "method 'onViewClicked'");
    viewRlRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // Rejects a second call, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtittle = null;
    target.rlToolBar = null;
    target.tvInfoText = null;
    target.ivRateApp = null;
    target.ivAddFree = null;
    target.rlDetail = null;
    target.ivSettings = null;
    target.rlAds = null;

    // The listeners capture the activity; clearing them means the views stop holding it.
    viewIvRateApp.setOnClickListener(null);
    viewIvRateApp = null;
    viewIvAddFree.setOnClickListener(null);
    viewIvAddFree = null;
    viewRlDetail.setOnClickListener(null);
    viewRlDetail = null;
    viewIvSettings.setOnClickListener(null);
    viewIvSettings = null;
    viewRlRefresh.setOnClickListener(null);
    viewRlRefresh = null;
  }
}
