/*
 * Attaches the permission screen's views to PermissionActivity fields and sends taps on the wifi
 * allow text, the location allow text and the back icon to its onViewClicked(View). unbind()
 * reverses this by nulling the seven fields and detaching all three listeners. It may run only
 * once, after the constructor.
 */
package com.lorsaria.wifirepair.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.wifirepair.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View viewTvWifiAllow;

  private View viewTvLocationAllow;

  private View viewIvBack;

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id, so a layout
    // change that drops it fails as soon as the screen is bound.
    view = Utils.findRequiredView(source, R.id.tvWifiAllow, "field 'tvWifiAllow' and method 'onViewClicked'");
    target.tvWifiAllow = Utils.castView(view, R.id.tvWifiAllow, "field 'tvWifiAllow'", AppCompatTextView.class);
    viewTvWifiAllow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocationAllow, "field 'tvLocationAllow' and method 'onViewClicked'");
    target.tvLocationAllow = Utils.castView(view, R.id.tvLocationAllow, "field 'tvLocationAllow'", AppCompatTextView.class);
    viewTvLocationAllow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up and cast as an AppCompatImageView, not a text view; if the layout holds a view of
    // another class here, the cast fails with IllegalStateException.
    target.tvWifiAllowDone = Utils.findRequiredViewAsType(source, R.id.tvWifiAllowDone, "field 'tvWifiAllowDone'", AppCompatImageView.class);
    target.ivLocationAllowDone = Utils.findRequiredViewAsType(source, R.id.ivLocationAllowDone, "field 'ivLocationAllowDone'", AppCompatImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", AppCompatImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", AppCompatTextView.class);
    // Kept as a plain View, so no cast is done and a view of any type with this id is accepted.
    target.viewLocationLine = Utils.findRequiredView(source, R.id.viewLocationLine, "field 'viewLocationLine'");
    // The back icon has no activity field; only its listener is set, so viewIvBack is the only
    // reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    // Rejects a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiAllow = null;
    target.tvLocationAllow = null;
    target.tvWifiAllowDone = null;
    target.ivLocationAllowDone = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.viewLocationLine = null;

    // Removing the listeners drops the activity that each one captured, so the views no longer
    // keep it alive.
    viewTvWifiAllow.setOnClickListener(null);
    viewTvWifiAllow = null;
    viewTvLocationAllow.setOnClickListener(null);
    viewTvLocationAllow = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
