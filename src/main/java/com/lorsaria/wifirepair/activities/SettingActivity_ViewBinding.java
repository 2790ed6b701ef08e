/*
 * Binds the settings screen to SettingActivity. The back icon and seven rows (rate, share,
 * licenses, consent, in-app, privacy, check update) each get a debounced click listener that calls
 * the activity's onViewClicked(View); the toolbar and ads container are only stored. Each
 * clickable view is also kept in a private field, so unbind() can detach its listener after the
 * activity's fields are nulled. The constructor must run before unbind(), and unbind() may run
 * only once.
 */
package com.lorsaria.wifirepair.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.wifirepair.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private SettingActivity target;

  private View viewIcBack;

  private View viewLlRateApp;

  private View viewLlShareApp;

  private View viewLlLicenses;

  private View viewLlConsent;

  private View viewLlInApp;

  private View viewLlPrivacy;

  private View viewLlCheckUpdate;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming the field and handler if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", AppCompatImageView.class);
    viewIcBack = view;
    // All eight listeners forward to the same onViewClicked(View), passing the tapped view. The
    // debounce drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored for the activity's use only; no listener is attached.
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llRateApp, "field 'llRateApp' and method 'onViewClicked'");
    target.llRateApp = Utils.castView(view, R.id.llRateApp, "field 'llRateApp'", LinearLayout.class);
    viewLlRateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareApp, "field 'llShareApp' and method 'onViewClicked'");
    target.llShareApp = Utils.castView(view, R.id.llShareApp, "field 'llShareApp'", LinearLayout.class);
    viewLlShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLicenses, "field 'llLicenses' and method 'onViewClicked'");
    target.llLicenses = Utils.castView(view, R.id.llLicenses, "field 'llLicenses'", LinearLayout.class);
    viewLlLicenses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llConsent, "field 'llConsent' and method 'onViewClicked'");
    target.llConsent = Utils.castView(view, R.id.llConsent, "field 'llConsent'", LinearLayout.class);
    viewLlConsent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInApp, "field 'llInApp' and method 'onViewClicked'");
    target.llInApp = Utils.castView(view, R.id.llInApp, "field 'llInApp'", LinearLayout.class);
    viewLlInApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
    viewLlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup searches the whole source tree on its own, so placing this one between the
    // clickable rows changes nothing.
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    // Check update has a handler but no activity field, so viewLlCheckUpdate is the only reference
    // kept to remove its listener.
    view = Utils.findRequiredView(source, R.id.llCheckUpdate, "method 'onViewClicked'");
    viewLlCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.rlToolBar = null;
    target.llRateApp = null;
    target.llShareApp = null;
    target.llLicenses = null;
    target.llConsent = null;
    target.llInApp = null;
    target.llPrivacy = null;
    target.rlAds = null;

    // Each saved view loses its listener, which held the activity, so the layout keeps no
    // reference to the activity after unbind.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewLlRateApp.setOnClickListener(null);
    viewLlRateApp = null;
    viewLlShareApp.setOnClickListener(null);
    viewLlShareApp = null;
    viewLlLicenses.setOnClickListener(null);
    viewLlLicenses = null;
    viewLlConsent.setOnClickListener(null);
    viewLlConsent = null;
    viewLlInApp.setOnClickListener(null);
    viewLlInApp = null;
    viewLlPrivacy.setOnClickListener(null);
    viewLlPrivacy = null;
    viewLlCheckUpdate.setOnClickListener(null);
    viewLlCheckUpdate = null;
  }
}
