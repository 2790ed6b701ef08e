/*
 * Stores the splash screen's version and name text views on SplashActivity and clears them again
 * in unbind(); no click handling is set up.
 */
package com.lorsaria.wifirepair.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaria.wifirepair.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    // The field tvSplash is filled from the view whose id is tvSplashName; because the two names
    // differ, this line is what keeps them paired.
    target.tvSplash = Utils.findRequiredViewAsType(source, R.id.tvSplashName, "field 'tvSplash'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppVersion = null;
    target.tvSplash = null;
  }
}
