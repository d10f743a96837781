/*
 * Gives every screen one setup order in onCreate: bind the layout, make the view model, join them,
 * then build views and load data. Subclasses supply each step.
 */
package com.dravevel.baselib.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/** Sets the layout through data binding, keeps its binding and view model, then lets the screen set up. */
abstract class BaseActivity<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var mBinding: VB
    lateinit var mModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes first so that setViewModel, initView and initData can all read mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayout())
        mModel = injectVm()
        setViewModel()
        initView()
        initData()
    }

    abstract fun getLayout(): Int

    abstract fun injectVm(): VM

    abstract fun setViewModel()

    abstract fun initView()

    abstract fun initData()
}
