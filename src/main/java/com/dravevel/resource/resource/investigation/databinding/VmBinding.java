/*
 * Adds one stored variable to LayoutBinding. setVariable routes the vm id to setVm and refuses the
 * others, and setting vm causes no rebinding, because executeBindings stays empty.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravevel.resource.resource.investigation.BR;

/** The shape of a generated binding whose one variable is the screen's view model, vm. */
public abstract class VmBinding<VM> extends LayoutBinding {
  protected VM mVm;

  protected VmBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public void setVm(VM vm) {
    mVm = vm;
  }

  public VM getVm() {
    return mVm;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != BR.vm) {
      return false;
    }
    // The cast is unchecked: a value of the wrong type is stored here and fails only where it is
    // read as VM.
    setVm((VM) variable);
    return true;
  }
}
