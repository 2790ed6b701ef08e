/*
 * Injects three text views from a given view hierarchy into a WifiNetworkFragment's fields, then
 * clears them on unbind, which may run only once per binding.
 */
package com.lorsaria.wifirepair.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaria.wifirepair.R;

public class WifiNetworkFragment_ViewBinding implements Unbinder {
  private WifiNetworkFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not an AppCompatTextView, so
   * the layout must contain all three.
   */
  public WifiNetworkFragment_ViewBinding(WifiNetworkFragment target, View source) {
    this.target = target;

    target.tvConnectionStatusDataValue = Utils.findRequiredViewAsType(source, R.id.tvConnectionStatusDataValue, "field 'tvConnectionStatusDataValue'", AppCompatTextView.class);
    target.tvNetworkTypeValue = Utils.findRequiredViewAsType(source, R.id.tvNetworkTypeValue, "field 'tvNetworkTypeValue'", AppCompatTextView.class);
    target.tvOperatorNameValue = Utils.findRequiredViewAsType(source, R.id.tvOperatorNameValue, "field 'tvOperatorNameValue'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WifiNetworkFragment target = this.target;
    // Because the target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the views after unbinding.
    target.tvConnectionStatusDataValue = null;
    target.tvNetworkTypeValue = null;
    target.tvOperatorNameValue = null;
  }
}
