/*
 * Binding of the splash banner screen. It holds the view model through VmBinding and looks up the
 * skip label once, in the constructor, so tvSkipSplash is null if the layout lacks that id.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.model.SplashBannerViewModel;

public abstract class ActivitySplashBannerBinding extends VmBinding<SplashBannerViewModel> {
  public final TextView tvSkipSplash;

  protected ActivitySplashBannerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    tvSkipSplash = root.findViewById(R.id.tv_skip_splash);
  }
}
