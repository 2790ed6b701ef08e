/*
 * Binds the wifi detail screen to WifiDetailActivity. The ads container, the list, the empty-state
 * layout and the back icon are stored, and a debounced tap on the back icon calls onViewClicked().
 * unbind() nulls the four fields and removes that listener, and it may run only once.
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
import com.lorsaria.wifirepair.utils.view.CustomRecyclerView;

public class WifiDetailActivity_ViewBinding implements Unbinder {
  private WifiDetailActivity target;

  private View viewIvBackPress;

  public WifiDetailActivity_ViewBinding(final WifiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    // Typed as the app's CustomRecyclerView, so the layout must declare that class for this id or
    // the cast throws IllegalStateException.
    target.rvWifiDetail = Utils.findRequiredViewAsType(source, R.id.rvWifiDetail, "field 'rvWifiDetail'", CustomRecyclerView.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackPress, "field 'ivBackPress' and method 'onViewClicked'");
    target.ivBackPress = Utils.castView(view, R.id.ivBackPress, "field 'ivBackPress'", AppCompatImageView.class);
    viewIvBackPress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument; this is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WifiDetailActivity target = this.target;
    // Throws on a second call, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAds = null;
    target.rvWifiDetail = null;
    target.llEmptyViewMain = null;
    target.ivBackPress = null;

    // Dropping the listener releases the activity it captured, so the back icon no longer refers
    // to it.
    viewIvBackPress.setOnClickListener(null);
    viewIvBackPress = null;
  }
}
