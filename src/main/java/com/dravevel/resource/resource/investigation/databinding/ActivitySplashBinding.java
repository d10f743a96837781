/*
 * Binding of the plain splash screen: it holds only its view model, through VmBinding, and looks
 * up no views.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravevel.resource.resource.investigation.model.SplashViewModel;

public abstract class ActivitySplashBinding extends VmBinding<SplashViewModel> {
  protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
