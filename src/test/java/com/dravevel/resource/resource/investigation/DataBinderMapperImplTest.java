/*
 * Checks the app module's generated data-binding mapper under Robolectric. Every listed layout
 * must map from its tag to its resource id and inflate into its generated binding class, and wrong
 * or missing tags must fail in the ways shown. Variable names and dependent mappers must also come
 * out as expected. The inflater is themed with AppTheme so the layouts' theme attributes resolve.
 */
package com.dravevel.resource.resource.investigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Layout names are split on single spaces, and each one's tag is layout/<name>_0. A binding
     * layout must be added here to be covered.
     */
    static final String[] LAYOUTS = ("activity_edit_pwd activity_friends activity_login activity_main activity_main11 "
            + "activity_main13 activity_main20 activity_main21 activity_new_splash "
            + "activity_one_picture activity_resource_manager activity_splash "
            + "activity_splash_banner activity_users activity_web_test fragment_main fragment_mine "
            + "fragment_resource_manager fragment_save_list fragment_web fragment_web3 "
            + "fragment_web4 fragment_work fragment_work_back fragment_work_back2 "
            + "fragment_work_back3 fragment_work_back4 fragment_work_image fragment_work_update "
            + "item_main_menu item_manager_list item_manager_type item_save_list "
            + "layout_item_work_item layout_item_work_item18").split(" ");

    final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachLayoutInflatesThroughDataBindingUtilToItsBinding() {
        for (String name : LAYOUTS) {
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            // The id from the mapper must equal the one resources give for the same name in the
            // app package, so a stale mapping fails here.
            assertEquals(RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(name, "layout", "com.dravevel.resource.resource.investigation"), layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            StringBuilder expected = new StringBuilder();
            // Builds the expected class name from the layout name: activity_main11 splits into
            // activity and main11, which gives ActivityMain11 and then ActivityMain11BindingImpl.
            for (String word : name.split("_")) {
                expected.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(expected + "BindingImpl", binding.getClass().getSimpleName());
            // The root must be registered with its binding, so DataBindingUtil.getBinding finds
            // that same object.
            assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void badTagsThrowAndUnknownLayoutsGiveNull() {
        View view = inflater.inflate(R.layout.activity_login, null);
        // A tag for another layout makes the mapper throw, with a message naming the expected
        // layout and the tag it received.
        view.setTag("layout/activity_main_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_login));
        assertEquals("The tag for activity_login is invalid. Received: layout/activity_main_0", wrong.getMessage());
        view.setTag(null);
        // With no tag, both the single-view form and the view-array form throw.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_login));
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new View[]{view}, R.layout.activity_login));
        // A layout the mapper does not know gives null instead of throwing. So does an empty view
        // array, and for this layout so does the array form even with the right tag.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_login));
        view.setTag("layout/activity_login_0");
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.activity_login));
    }

    @Test
    public void tagsAndVariableIdsAndDependencies() {
        // Null and unknown tags both map to id 0. BR id 0 is _all, BR.vm is vm, and 14 gives null.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("vm", mapper.convertBrIdToString(BR.vm));
        assertNull(mapper.convertBrIdToString(14));
        List<String> dependencies = new ArrayList<>();
        // The dependent mappers are compared by class name in the order the mapper returns them,
        // so that order is part of the check.
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            dependencies.add(dependency.getClass().getName());
        }
        assertEquals(List.of("androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
                "com.dravevel.provider.DataBinderMapperImpl", "dravevel.com.baselib.DataBinderMapperImpl"), dependencies);
    }
}
