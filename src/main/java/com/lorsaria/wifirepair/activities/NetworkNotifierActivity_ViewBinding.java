/*
 * Wires the views of the network notifier screen into NetworkNotifierActivity's fields and routes
 * taps on the back and settings icons to its onViewClicked(View). The constructor looks up each
 * view by id under the given root and stores it on the activity. unbind() later nulls those same
 * fields and detaches the two listeners. The two calls must run in that order, once each: the
 * constructor fills target, and unbind() clears it and fails if it is already clear.
 */
package com.lorsaria.wifirepair.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.wifirepair.R;

public class NetworkNotifierActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); once it is null, the bindings count as cleared.
   */
  private NetworkNotifierActivity target;

  /**
   * Kept apart from target.ivBack so that unbind() can still remove the listener after the
   * activity's field has been nulled.
   */
  private View viewIvBack;

  private View viewIvSettings;

  public NetworkNotifierActivity_ViewBinding(final NetworkNotifierActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout
    // under source has no view with this id, so a removed or renamed id fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once. Both icons pass the tapped view to the same
    // handler.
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
    // The remaining views are only stored, not made clickable. findRequiredViewAsType also throws
    // IllegalStateException if a view with the id exists but is not of the given class.
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.tvConnectionStatusValue = Utils.findRequiredViewAsType(source, R.id.tvConnectionStatusValue, "field 'tvConnectionStatusValue'", AppCompatTextView.class);
    target.tvConnectionToValue = Utils.findRequiredViewAsType(source, R.id.tvConnectionToValue, "field 'tvConnectionToValue'", AppCompatTextView.class);
    target.tvLinkedSpeedValue = Utils.findRequiredViewAsType(source, R.id.tvLinkedSpeedValue, "field 'tvLinkedSpeedValue'", AppCompatTextView.class);
    target.tvSignalStrengthValue = Utils.findRequiredViewAsType(source, R.id.tvSignalStrengthValue, "field 'tvSignalStrengthValue'", AppCompatTextView.class);
    target.tvIpAddressValue = Utils.findRequiredViewAsType(source, R.id.tvIpAddressValue, "field 'tvIpAddressValue'", AppCompatTextView.class);
    target.tvMacAddressValue = Utils.findRequiredViewAsType(source, R.id.tvMacAddressValue, "field 'tvMacAddressValue'", AppCompatTextView.class);
    target.tvDns1Value = Utils.findRequiredViewAsType(source, R.id.tvDns1Value, "field 'tvDns1Value'", AppCompatTextView.class);
    target.tvDns2Value = Utils.findRequiredViewAsType(source, R.id.tvDns2Value, "field 'tvDns2Value'", AppCompatTextView.class);
    target.tvNetMaskValue = Utils.findRequiredViewAsType(source, R.id.tvNetMaskValue, "field 'tvNetMaskValue'", AppCompatTextView.class);
    target.tvDhcpServerValue = Utils.findRequiredViewAsType(source, R.id.tvDhcpServerValue, "field 'tvDhcpServerValue'", AppCompatTextView.class);
    target.tvGatewayValue = Utils.findRequiredViewAsType(source, R.id.tvGatewayValue, "field 'tvGatewayValue'", AppCompatTextView.class);
    // A ConstraintLayout Group, so one visibility change on it shows or hides every view it
    // references.
    target.groupConnectionDetail = Utils.findRequiredViewAsType(source, R.id.groupConnectionDetail, "field 'groupConnectionDetail'", Group.class);
    target.tvConnectionStatusDataValue = Utils.findRequiredViewAsType(source, R.id.tvConnectionStatusDataValue, "field 'tvConnectionStatusDataValue'", AppCompatTextView.class);
    target.tvConnectionStatusData = Utils.findRequiredViewAsType(source, R.id.tvConnectionStatusData, "field 'tvConnectionStatusData'", AppCompatTextView.class);
    target.tvNetworkTypeValue = Utils.findRequiredViewAsType(source, R.id.tvNetworkTypeValue, "field 'tvNetworkTypeValue'", AppCompatTextView.class);
    target.tvNetworkType = Utils.findRequiredViewAsType(source, R.id.tvNetworkType, "field 'tvNetworkType'", AppCompatTextView.class);
    target.tvOperatorNameValue = Utils.findRequiredViewAsType(source, R.id.tvOperatorNameValue, "field 'tvOperatorNameValue'", AppCompatTextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tvOperatorName, "field 'tvOperatorName'", AppCompatTextView.class);
    target.ivOperatorNameBg = Utils.findRequiredViewAsType(source, R.id.ivOperatorNameBg, "field 'ivOperatorNameBg'", AppCompatImageView.class);
    target.ivConnectionStatusDataBg = Utils.findRequiredViewAsType(source, R.id.ivConnectionStatusDataBg, "field 'ivConnectionStatusDataBg'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NetworkNotifierActivity target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referring to the activity and any later call is
    // rejected.
    this.target = null;

    target.ivBack = null;
    target.ivSettings = null;
    target.rlAds = null;
    target.tvConnectionStatusValue = null;
    target.tvConnectionToValue = null;
    target.tvLinkedSpeedValue = null;
    target.tvSignalStrengthValue = null;
    target.tvIpAddressValue = null;
    target.tvMacAddressValue = null;
    target.tvDns1Value = null;
    target.tvDns2Value = null;
    target.tvNetMaskValue = null;
    target.tvDhcpServerValue = null;
    target.tvGatewayValue = null;
    target.groupConnectionDetail = null;
    target.tvConnectionStatusDataValue = null;
    target.tvConnectionStatusData = null;
    target.tvNetworkTypeValue = null;
    target.tvNetworkType = null;
    target.tvOperatorNameValue = null;
    target.tvOperatorName = null;
    target.ivOperatorNameBg = null;
    target.ivConnectionStatusDataBg = null;

    // Each anonymous listener captures the activity, so removing it stops the views from holding
    // the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSettings.setOnClickListener(null);
    viewIvSettings = null;
  }
}
