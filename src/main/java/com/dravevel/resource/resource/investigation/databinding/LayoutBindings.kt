/*
 * Gives each layout a concrete binding class, so data binding can make one per inflated layout.
 * The two splash classes inherit vm handling from VmBinding. Every other class inherits
 * LayoutBinding unchanged, so setVariable refuses every id, including vm, and executeBindings does
 * nothing. Each constructor only passes the component and root up, where the root is tagged.
 */
package com.dravevel.resource.resource.investigation.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

// The generated bindings: two screens bind their view model, the rest have no views or variables
// that code reads.

class ActivitySplashBindingImpl(component: DataBindingComponent?, root: View) : ActivitySplashBinding(component, root)

/**
 * Besides vm, exposes tvSkipSplash, which the parent constructor looks up from the root.
 */
class ActivitySplashBannerBindingImpl(component: DataBindingComponent?, root: View) :
    ActivitySplashBannerBinding(component, root)

/**
 * Has no variables or views of its own, so code reaches its views only through the root.
 */
class ActivityEditPwdBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityFriendsBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

/**
 * LoginActivity inflates activity_login with setContentView, not DataBindingUtil, and reaches its
 * views by id.
 */
class ActivityLoginBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityMainBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityMain11BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityMain13BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityMain20BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityMain21BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

/**
 * NewSplashActivity likewise shows activity_new_splash through setContentView.
 */
class ActivityNewSplashBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityOnePictureBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityResourceManagerBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ActivityUsersBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

/**
 * WebActivity also uses setContentView on activity_web_test and finds its title bar and WebView by
 * id.
 */
class ActivityWebTestBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentMainBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentMineBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentResourceManagerBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentSaveListBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

/**
 * WebFragment inflates fragment_web itself and casts the root to WebView, without going through
 * this class.
 */
class FragmentWebBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentWeb3BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentWeb4BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

/**
 * WorkFragment inflates fragment_work with a plain inflater as well.
 */
class FragmentWorkBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentWorkBackBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentWorkBack2BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentWorkBack3BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentWorkBack4BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentWorkImageBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class FragmentWorkUpdateBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

/**
 * SelectLinearLayout inflates item_main_menu with a plain LayoutInflater and reads its icon and
 * text views by id.
 */
class ItemMainMenuBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ItemManagerListBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ItemManagerTypeBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class ItemSaveListBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class LayoutItemWorkItemBindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)

class LayoutItemWorkItem18BindingImpl(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
