/*
 * Resolves layout resource ids and view tags to binding objects for the 35 layouts listed here,
 * and turns bindable-property ids into names. getDataBinder translates an R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 35, switches on it, checks the root
 * view's tag against the expected "layout/<name>_0" string, and constructs the matching binding
 * class. getLayoutId runs the reverse path, turning such a tag string back into an R.layout id
 * through InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup. All tables are
 * static, are filled once during class initialization and are only read afterwards, so instances
 * carry no state of their own. collectDependencies returns three further mapper instances from
 * other packages.
 */
package com.dravevel.resource.resource.investigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.databinding.ActivityEditPwdBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityFriendsBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityLoginBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMain11BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMain13BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMain20BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMain21BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMainBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityNewSplashBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityOnePictureBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityResourceManagerBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivitySplashBannerBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivitySplashBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityUsersBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityWebTestBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentMainBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentMineBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentResourceManagerBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentSaveListBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWeb3BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWeb4BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWebBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack2BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack3BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack4BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBackBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkImageBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkUpdateBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ItemMainMenuBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ItemManagerListBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ItemManagerTypeBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ItemSaveListBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.LayoutItemWorkItem18BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.LayoutItemWorkItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module.
 * <p>
 * This class maps layout ids and view tags to the generated binding classes.
 *
 * @see androidx.databinding.DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 35 without gaps and follow the alphabetical order of the
   * layout names. Each number must stay positive and unique, because getDataBinder reads a result
   * of 0 from INTERNAL_LAYOUT_ID_LOOKUP as "not one of these layouts" and switches on every other
   * value. Adding a layout takes a constant here, a put in the static block below, a case in
   * getDataBinder, an import of its binding class and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYEDITPWD = 1;

  private static final int LAYOUT_ACTIVITYFRIENDS = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN11 = 5;

  private static final int LAYOUT_ACTIVITYMAIN13 = 6;

  private static final int LAYOUT_ACTIVITYMAIN20 = 7;

  private static final int LAYOUT_ACTIVITYMAIN21 = 8;

  private static final int LAYOUT_ACTIVITYNEWSPLASH = 9;

  private static final int LAYOUT_ACTIVITYONEPICTURE = 10;

  private static final int LAYOUT_ACTIVITYRESOURCEMANAGER = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYSPLASHBANNER = 13;

  private static final int LAYOUT_ACTIVITYUSERS = 14;

  private static final int LAYOUT_ACTIVITYWEBTEST = 15;

  private static final int LAYOUT_FRAGMENTMAIN = 16;

  private static final int LAYOUT_FRAGMENTMINE = 17;

  private static final int LAYOUT_FRAGMENTRESOURCEMANAGER = 18;

  private static final int LAYOUT_FRAGMENTSAVELIST = 19;

  private static final int LAYOUT_FRAGMENTWEB = 20;

  private static final int LAYOUT_FRAGMENTWEB3 = 21;

  private static final int LAYOUT_FRAGMENTWEB4 = 22;

  private static final int LAYOUT_FRAGMENTWORK = 23;

  private static final int LAYOUT_FRAGMENTWORKBACK = 24;

  private static final int LAYOUT_FRAGMENTWORKBACK2 = 25;

  private static final int LAYOUT_FRAGMENTWORKBACK3 = 26;

  private static final int LAYOUT_FRAGMENTWORKBACK4 = 27;

  private static final int LAYOUT_FRAGMENTWORKIMAGE = 28;

  private static final int LAYOUT_FRAGMENTWORKUPDATE = 29;

  private static final int LAYOUT_ITEMMAINMENU = 30;

  private static final int LAYOUT_ITEMMANAGERLIST = 31;

  private static final int LAYOUT_ITEMMANAGERTYPE = 32;

  private static final int LAYOUT_ITEMSAVELIST = 33;

  private static final int LAYOUT_LAYOUTITEMWORKITEM = 34;

  private static final int LAYOUT_LAYOUTITEMWORKITEM18 = 35;

  /**
   * Maps each R.layout id to its local number, and the capacity of 35 matches the puts in the
   * static block. SparseIntArray.get returns 0 for any key absent from this table, which is why 0
   * is never used as a local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Runs once when the class is initialized. The order of the puts does not matter, because
    // SparseIntArray keeps its keys sorted for binary search. Each R.layout id must appear only
    // once, since a second put with the same key would overwrite the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_edit_pwd, LAYOUT_ACTIVITYEDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_main11, LAYOUT_ACTIVITYMAIN11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_main13, LAYOUT_ACTIVITYMAIN13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_main20, LAYOUT_ACTIVITYMAIN20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_main21, LAYOUT_ACTIVITYMAIN21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_one_picture, LAYOUT_ACTIVITYONEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_resource_manager, LAYOUT_ACTIVITYRESOURCEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_splash_banner, LAYOUT_ACTIVITYSPLASHBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_users, LAYOUT_ACTIVITYUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.activity_web_test, LAYOUT_ACTIVITYWEBTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_resource_manager, LAYOUT_FRAGMENTRESOURCEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_save_list, LAYOUT_FRAGMENTSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_web3, LAYOUT_FRAGMENTWEB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_web4, LAYOUT_FRAGMENTWEB4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_work_back, LAYOUT_FRAGMENTWORKBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_work_back2, LAYOUT_FRAGMENTWORKBACK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_work_back3, LAYOUT_FRAGMENTWORKBACK3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_work_back4, LAYOUT_FRAGMENTWORKBACK4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_work_image, LAYOUT_FRAGMENTWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.fragment_work_update, LAYOUT_FRAGMENTWORKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.item_manager_list, LAYOUT_ITEMMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.item_manager_type, LAYOUT_ITEMMANAGERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.item_save_list, LAYOUT_ITEMSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.layout_item_work_item, LAYOUT_LAYOUTITEMWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevel.resource.resource.investigation.R.layout.layout_item_work_item18, LAYOUT_LAYOUTITEMWORKITEM18);
  }

  /**
   * Builds the binding for a single root view. For example, with R.layout.activity_login the
   * lookup yields 3 and the switch selects LAYOUT_ACTIVITYLOGIN. If the view's tag equals
   * "layout/activity_login_0", an ActivityLoginBindingImpl built from component and view is
   * returned. An unlisted layout id returns null, a listed one whose view has no tag throws
   * RuntimeException, and a listed one with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unlisted ids come back as 0 and skip straight to the null return without the view being
    // touched. A null view is therefore tolerated only for unlisted layouts; for a listed layout,
    // getTag throws NullPointerException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout always expects its root view to carry a tag, so an untagged view is
        // rejected before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case below, and each case either
      // returns or throws. Once the positive check has passed, the method never falls through to
      // the final null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPWD: {
          // The comparison calls equals on the literal, so it needs no null guard. A tag that is
          // not a String fails the test and reaches the throw, and so does a String with another
          // suffix such as "layout/activity_edit_pwd_1".
          if ("layout/activity_edit_pwd_0".equals(tag)) {
            return new ActivityEditPwdBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag, which string
          // concatenation converts with its toString.
          throw new IllegalArgumentException("The tag for activity_edit_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDS: {
          if ("layout/activity_friends_0".equals(tag)) {
            return new ActivityFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main has local number 4 and activity_main11 has 5. Their tags differ only in
        // the digits before "_0", so exact string equality is what keeps the two cases apart.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN11: {
          if ("layout/activity_main11_0".equals(tag)) {
            return new ActivityMain11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main11 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN13: {
          if ("layout/activity_main13_0".equals(tag)) {
            return new ActivityMain13BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main13 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN20: {
          if ("layout/activity_main20_0".equals(tag)) {
            return new ActivityMain20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main20 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN21: {
          if ("layout/activity_main21_0".equals(tag)) {
            return new ActivityMain21BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main21 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPLASH: {
          if ("layout/activity_new_splash_0".equals(tag)) {
            return new ActivityNewSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEPICTURE: {
          if ("layout/activity_one_picture_0".equals(tag)) {
            return new ActivityOnePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESOURCEMANAGER: {
          if ("layout/activity_resource_manager_0".equals(tag)) {
            return new ActivityResourceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resource_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHBANNER: {
          if ("layout/activity_splash_banner_0".equals(tag)) {
            return new ActivitySplashBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERS: {
          if ("layout/activity_users_0".equals(tag)) {
            return new ActivityUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBTEST: {
          if ("layout/activity_web_test_0".equals(tag)) {
            return new ActivityWebTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_test is invalid. Received: " + tag);
        }
        // From here the cases cover the fragment_ layouts, local numbers 16 to 29, followed by the
        // item_ and layout_item_ layouts, 30 to 35.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOURCEMANAGER: {
          if ("layout/fragment_resource_manager_0".equals(tag)) {
            return new FragmentResourceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resource_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVELIST: {
          if ("layout/fragment_save_list_0".equals(tag)) {
            return new FragmentSaveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // fragment_web3 (21) and fragment_web4 (22) follow fragment_web (20). Each case accepts
        // only its own tag, so a view tagged "layout/fragment_web_0" passed with the fragment_web3
        // id throws rather than building that binding.
        case  LAYOUT_FRAGMENTWEB3: {
          if ("layout/fragment_web3_0".equals(tag)) {
            return new FragmentWeb3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB4: {
          if ("layout/fragment_web4_0".equals(tag)) {
            return new FragmentWeb4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORK: {
          if ("layout/fragment_work_0".equals(tag)) {
            return new FragmentWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBACK: {
          if ("layout/fragment_work_back_0".equals(tag)) {
            return new FragmentWorkBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBACK2: {
          if ("layout/fragment_work_back2_0".equals(tag)) {
            return new FragmentWorkBack2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_back2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBACK3: {
          if ("layout/fragment_work_back3_0".equals(tag)) {
            return new FragmentWorkBack3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_back3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBACK4: {
          if ("layout/fragment_work_back4_0".equals(tag)) {
            return new FragmentWorkBack4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_back4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKIMAGE: {
          if ("layout/fragment_work_image_0".equals(tag)) {
            return new FragmentWorkImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKUPDATE: {
          if ("layout/fragment_work_update_0".equals(tag)) {
            return new FragmentWorkUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if ("layout/item_main_menu_0".equals(tag)) {
            return new ItemMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERLIST: {
          if ("layout/item_manager_list_0".equals(tag)) {
            return new ItemManagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERTYPE: {
          if ("layout/item_manager_type_0".equals(tag)) {
            return new ItemManagerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVELIST: {
          if ("layout/item_save_list_0".equals(tag)) {
            return new ItemSaveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMWORKITEM: {
          if ("layout/layout_item_work_item_0".equals(tag)) {
            return new LayoutItemWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_work_item is invalid. Received: " + tag);
        }
        // This is the last case, holding local number 35, the highest value stored in the lookup
        // table; a new layout would take 36.
        case  LAYOUT_LAYOUTITEMWORKITEM18: {
          if ("layout/layout_item_work_item18_0".equals(tag)) {
            return new LayoutItemWorkItem18BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_work_item18 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for layout content given as several root views. A null or empty array returns null.
   * For a listed layout id, it reads the tag of the first view only and throws RuntimeException if
   * that tag is null. Every other path returns null without constructing a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing for null and length 0 first keeps views[0] below from throwing NullPointerException
    // or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, where 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For example, "layout/fragment_web3_0" returns
   * R.layout.fragment_web3. A null tag, an unlisted tag, or the same name with another suffix
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers a null tag with the same 0 that a map miss would give, before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup, so its 35 puts run on the first
    // call here rather than when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since auto-unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a local BR id: 13 gives "vm" and 0 gives "_all". Any id outside 0
   * to 13 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list holding three new mapper instances on every call, with the androidx base
   * adapters mapper first and the mappers of the two other packages after it. The initial capacity
   * of 3 matches those adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dravevel.provider.DataBinderMapperImpl());
    result.add(new dravevel.com.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR name table. As a separate nested class, it is initialized only when sKeys is
   * first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the ids 0 to 13 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Ids are dense from 0 to 13 and follow the alphabetical order of the names, with "_all" at
      // 0. convertBrIdToString returns exactly these strings.
      sKeys.put(0, "_all");
      sKeys.put(1, "cancel");
      sKeys.put(2, "cancelSubmit");
      sKeys.put(3, "content");
      sKeys.put(4, "item");
      sKeys.put(5, "label");
      sKeys.put(6, "name");
      sKeys.put(7, "notice");
      sKeys.put(8, "sure");
      sKeys.put(9, "sureSubmit");
      sKeys.put(10, "time");
      sKeys.put(11, "url");
      sKeys.put(12, "view");
      sKeys.put(13, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table, read only by getLayoutId and initialized on that first
   * read. Each key is "layout/" plus the layout name plus "_0", the same strings getDataBinder
   * compares against, so both places must be changed together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 35 entries, one per listed layout, keyed by tag string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Passing a tag
      // through getLayoutId and then calling getDataBinder on a view carrying that tag therefore
      // reaches the matching case. For example, "layout/activity_edit_pwd_0" leads to local number
      // 1 and ActivityEditPwdBindingImpl.
      sKeys.put("layout/activity_edit_pwd_0", com.dravevel.resource.resource.investigation.R.layout.activity_edit_pwd);
      sKeys.put("layout/activity_friends_0", com.dravevel.resource.resource.investigation.R.layout.activity_friends);
      sKeys.put("layout/activity_login_0", com.dravevel.resource.resource.investigation.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.dravevel.resource.resource.investigation.R.layout.activity_main);
      sKeys.put("layout/activity_main11_0", com.dravevel.resource.resource.investigation.R.layout.activity_main11);
      sKeys.put("layout/activity_main13_0", com.dravevel.resource.resource.investigation.R.layout.activity_main13);
      sKeys.put("layout/activity_main20_0", com.dravevel.resource.resource.investigation.R.layout.activity_main20);
      sKeys.put("layout/activity_main21_0", com.dravevel.resource.resource.investigation.R.layout.activity_main21);
      sKeys.put("layout/activity_new_splash_0", com.dravevel.resource.resource.investigation.R.layout.activity_new_splash);
      sKeys.put("layout/activity_one_picture_0", com.dravevel.resource.resource.investigation.R.layout.activity_one_picture);
      sKeys.put("layout/activity_resource_manager_0", com.dravevel.resource.resource.investigation.R.layout.activity_resource_manager);
      sKeys.put("layout/activity_splash_0", com.dravevel.resource.resource.investigation.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_banner_0", com.dravevel.resource.resource.investigation.R.layout.activity_splash_banner);
      sKeys.put("layout/activity_users_0", com.dravevel.resource.resource.investigation.R.layout.activity_users);
      sKeys.put("layout/activity_web_test_0", com.dravevel.resource.resource.investigation.R.layout.activity_web_test);
      sKeys.put("layout/fragment_main_0", com.dravevel.resource.resource.investigation.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", com.dravevel.resource.resource.investigation.R.layout.fragment_mine);
      sKeys.put("layout/fragment_resource_manager_0", com.dravevel.resource.resource.investigation.R.layout.fragment_resource_manager);
      sKeys.put("layout/fragment_save_list_0", com.dravevel.resource.resource.investigation.R.layout.fragment_save_list);
      sKeys.put("layout/fragment_web_0", com.dravevel.resource.resource.investigation.R.layout.fragment_web);
      sKeys.put("layout/fragment_web3_0", com.dravevel.resource.resource.investigation.R.layout.fragment_web3);
      sKeys.put("layout/fragment_web4_0", com.dravevel.resource.resource.investigation.R.layout.fragment_web4);
      sKeys.put("layout/fragment_work_0", com.dravevel.resource.resource.investigation.R.layout.fragment_work);
      sKeys.put("layout/fragment_work_back_0", com.dravevel.resource.resource.investigation.R.layout.fragment_work_back);
      sKeys.put("layout/fragment_work_back2_0", com.dravevel.resource.resource.investigation.R.layout.fragment_work_back2);
      sKeys.put("layout/fragment_work_back3_0", com.dravevel.resource.resource.investigation.R.layout.fragment_work_back3);
      sKeys.put("layout/fragment_work_back4_0", com.dravevel.resource.resource.investigation.R.layout.fragment_work_back4);
      sKeys.put("layout/fragment_work_image_0", com.dravevel.resource.resource.investigation.R.layout.fragment_work_image);
      sKeys.put("layout/fragment_work_update_0", com.dravevel.resource.resource.investigation.R.layout.fragment_work_update);
      sKeys.put("layout/item_main_menu_0", com.dravevel.resource.resource.investigation.R.layout.item_main_menu);
      sKeys.put("layout/item_manager_list_0", com.dravevel.resource.resource.investigation.R.layout.item_manager_list);
      sKeys.put("layout/item_manager_type_0", com.dravevel.resource.resource.investigation.R.layout.item_manager_type);
      sKeys.put("layout/item_save_list_0", com.dravevel.resource.resource.investigation.R.layout.item_save_list);
      sKeys.put("layout/layout_item_work_item_0", com.dravevel.resource.resource.investigation.R.layout.layout_item_work_item);
      // Last entry, matching local number 35 and the final case in getDataBinder. A new layout's
      // tag entry belongs here alongside its lookup put and case.
      sKeys.put("layout/layout_item_work_item18_0", com.dravevel.resource.resource.investigation.R.layout.layout_item_work_item18);
    }
  }
}
