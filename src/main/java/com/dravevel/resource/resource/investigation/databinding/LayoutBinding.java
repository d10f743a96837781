/*
 * Every override makes binding a no-op: variables are refused, field changes are ignored and
 * nothing is ever pending, so executePendingBindings does no work.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The shape of a generated binding for a layout with no variables and no bound expressions: it
 * tags its root and has nothing to execute.
 */
public abstract class LayoutBinding extends ViewDataBinding {
  protected LayoutBinding(DataBindingComponent bindingComponent, View root) {
    // 0 observable fields: the binding watches no observable data.
    super(bindingComponent, root, 0);
    // Tagging the root lets DataBindingUtil.getBinding find this binding from its view.
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
