/*
 * Exercises the main screen under Robolectric against the mock server. It checks which pages are
 * built for the saved region and how the bottom menu bar is filled from fetched or saved menus. It
 * also covers the error codes of the menu and QR requests, the server-time and update checks, the
 * order of back-button handling and the lifecycle hooks. Several requests go out at startup, so
 * tests poll with waitFor and find their own request by its text with takeRequest.
 */
package com.dravevel.resource.resource.investigation.newjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.baselib.version.service.UpdateService;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.ServerTest;
import com.dravevel.resource.resource.investigation.newutils.SelectLinearLayout;
import com.dravevel.resource.resource.investigation.ui.LoginActivity;
import com.dravevel.resource.resource.investigation.ui.SplashBannerActivity;
import com.google.zxing.integration.android.IntentIntegrator;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    /**
     * The five menus are listed with sort values 3, 1, 5, 2, 4, so a bar shown in the order 1 to 5
     * proves they were sorted by sort.
     */
    static final String MENUS = "{\"subMenus\":[" + menu(3, "出行") + "," + menu(1, "待办") + "," + menu(5, "通讯录")
            + "," + menu(2, "我的") + "," + menu(4, "工作") + "]}";

    /**
     * Each menu has empty icons and an empty link, so only name and sort matter.
     */
    static String menu(int sort, String name) {
        return "{\"sort\":" + sort + ",\"name\":\"" + name + "\",\"icon\":\"\",\"icon2\":\"\",\"link\":\"\"}";
    }

    /**
     * Reads the tv_menu text of each bar child, in child order.
     */
    static List<String> menuNames(SelectLinearLayout bar) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            names.add(((TextView) bar.getChildAt(i).findViewById(R.id.tv_menu)).getText().toString());
        }
        return names;
    }

    static String url(Fragment page) {
        // Casts to WebFragment and reads the URL last loaded into its webView, so pages of other
        // types fail the cast.
        return shadowOf(((WebFragment) page).webView).getLastLoadedUrl();
    }

    /** The first request whose request line holds the text, among those the server has had. */
    RecordedRequest takeRequest(String text) throws Exception {
        // Takes requests in arrival order, waiting up to five seconds for each, and returns null
        // once none arrives in time. Requests that don't match are consumed, so a later call
        // cannot find them.
        for (RecordedRequest request; (request = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            if (request.getRequestLine().contains(text)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void pagesFollowTheRegion() {
        saveSession("330000", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> pages = main.list;
        // For region 330000 the pages are WebFragment3, WebFragment4, WebFragment3, WorkFragment
        // and WebFragment4, and the pager starts on index 2.
        assertEquals(List.of(WebFragment3.class, WebFragment4.class, WebFragment3.class, WorkFragment.class,
                WebFragment4.class), pages.stream().map(Object::getClass).toList());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.flContainer)).getCurrentItem());
        assertEquals("http://portal.example/zsg/#/toBbeIssued", url(pages.get(0)));
        // The second page's URL ends with the saved phone as the account, 13800000001 from
        // saveSession.
        assertEquals(WebFragment4.HOME + "&account=13800000001", url(pages.get(1)));
        assertEquals("http://portal.example/zsg/#/home-travel", url(pages.get(2)));
        assertEquals("http://portal.example/zsg/#/mailList?showLeft=1", url(pages.get(4)));

        saveSession("330102", 2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Region 330102 replaces the fourth page with a WebFragment on the lists host.
        assertEquals(WebFragment.class, main.list.get(3).getClass());
        assertEquals("http://lists.example/2021-ns51/sc-lst/#/index", url(main.list.get(3)));
    }

    @Test
    public void firstLaunchShowsTheFetchedMenusAndSavesThem() throws Exception {
        saveSession("330000", 2);
        answers.put("/rest/workbench/footmenus", "{\"code\":0,\"data\":" + MENUS + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bar is filled only after the reply arrives, and five children means every menu was
        // added.
        waitFor(() -> main.selectLinearLayout.getChildCount() == 5);
        // The menu request carries siteId=1 and the saved token tok as a bearer token.
        assertEquals("Bearer tok", takeRequest("footmenus?siteId=1").getHeader("Authorization"));
        assertEquals(List.of("待办", "我的", "出行", "工作", "通讯录"), menuNames(main.selectLinearLayout));
        // On first launch the raw data object is saved as bottomData and the bar is visible.
        assertEquals(MENUS, SPUtils.getInstance().getString("bottomData"));
        assertEquals(View.VISIBLE, main.selectLinearLayout.getVisibility());
        // Tapping the fifth bar item selects pager index 4.
        main.selectLinearLayout.getChildAt(4).performClick();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.flContainer)).getCurrentItem());
    }

    @Test
    public void laterLaunchShowsTheSavedMenusAndOnlySavesTheFetchedOnes() throws Exception {
        saveSession("330102", 2);
        String saved = MENUS.replace("待办", "旧待办");
        // With isfirstupdate set to no, the bar is built from the saved bottomData and hidden. The
        // fetched menus only replace the saved copy, and the bar keeps the old name.
        SPUtils.getInstance().put("isfirstupdate", "no");
        SPUtils.getInstance().put("bottomData", saved);
        answers.put("/rest/workbench/footmenus", "{\"code\":0,\"data\":" + MENUS + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("旧待办", menuNames(main.selectLinearLayout).get(0));
        assertEquals(View.GONE, main.selectLinearLayout.getVisibility());
        waitFor(() -> SPUtils.getInstance().getString("bottomData").equals(MENUS));
        assertEquals("旧待办", menuNames(main.selectLinearLayout).get(0));
    }

    @Test
    public void menusWithoutSubMenusLeaveTheBarEmpty() throws Exception {
        saveSession("330000", 2);
        // A data object without subMenus is saved as it is, and the next launch builds a bar with
        // no items.
        answers.put("/rest/workbench/footmenus", "{\"code\":0,\"data\":{}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPUtils.getInstance().getString("bottomData").equals("{}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, main.selectLinearLayout.getChildCount());
    }

    @Test
    public void menuRequestRefusedExitsToLoginOrShowsTheError() throws Exception {
        saveSession("330000", 2);
        // Code 403 clears the saved token and opens Login, while code 500 only shows a toast.
        answers.put("/rest/workbench/footmenus", "{\"code\":403}");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

        saveSession("330000", 2);
        answers.put("/rest/workbench/footmenus", "{\"code\":500}");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "服务器异常，请稍后重复".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serverTimeIsSaved() throws Exception {
        // The time is read from data.data.value and saved under the key time.
        answers.put("/push/culturalNews/topTime", "{\"code\":0,\"data\":{\"data\":{\"value\":\"2026-12-14 08:00:00\"}}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPUtils.getInstance().getString("time").equals("2026-12-14 08:00:00"));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // A reply with versionCode 2 leads to an update dialog, and its download url is kept in
        // downurl.
        answers.put("/appserives/Services.aspx?appId=YOUR_APP_ID", "{\"code\":0,\"data\":{\"versionCode\":2,"
                + "\"versionName\":\"1.1\",\"downUrl\":\"http://update.example/download/app.apk\"}}");
        // Location and storage permissions are granted beforehand, yet the dialog's positive
        // button still records a permission request with code 1003.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answers.put("/download/app.apk", "new package");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("http://update.example/download/app.apk", main.downurl);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1003, shadowOf(main).getLastRequestedPermission().requestCode);

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Granting storage for request 1003 starts UpdateService with the url as updatepath and
        // the app name as app_name.
        main.onRequestPermissionsResult(1003, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(main.downurl, service.getStringExtra("updatepath"));
        assertEquals(main.getString(R.string.app_name), service.getStringExtra("app_name"));
        // Running the service fetches the package through the proxy and saves it as
        // cache/update/<app name>.apk. It then starts an ACTION_VIEW intent with the package MIME
        // type.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        Intent install = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(main.getCacheDir(), "update/" + main.getString(R.string.app_name) + ".apk");
        assertEquals("new package", Files.readString(file.toPath()));

        // A denial of the same request only shows a toast asking the user to grant it in settings.
        main.onRequestPermissionsResult(1003, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到应用设置里面打开授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedQrCodeIsSentToThePortal() throws Exception {
        saveSession("330000", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the three startup requests makes 3 the baseline: a cancelled scan must leave
        // the count there, and the sleep gives any stray request time to arrive.
        waitFor(() -> server.getRequestCount() == 3);
        shadowOf(main).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        Thread.sleep(300);
        assertEquals(3, server.getRequestCount());

        Intent scan = new Intent().putExtra("SCAN_RESULT", "qr-1");
        answers.put("/rest/authQR", "{\"code\":0}");
        shadowOf(main).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, scan);
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest request = takeRequest("/rest/authQR");
        // The scanned text is sent as the token query parameter of a POST, together with the saved
        // bearer token.
        assertTrue(request.getRequestLine().startsWith("POST http://portal.example/rest/authQR?token=qr-1 "));
        assertEquals("Bearer tok", request.getHeader("Authorization"));

        // Code 1 shows the server-error toast, and code 403 opens Login.
        answers.put("/rest/authQR", "{\"code\":1}");
        shadowOf(main).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, scan);
        waitFor(() -> "服务器异常，请稍后重复".equals(ShadowToast.getTextOfLatestToast()));

        answers.put("/rest/authQR", "{\"code\":403}");
        shadowOf(main).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, scan);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenStepsBackThenAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawerlayout_m);
        // The drawer is opened without animation, so the back press alone moves it. Back closes it
        // with animation, which is recorded as a single STATE_SETTLING, and shows no toast.
        drawer.openDrawer(Gravity.LEFT, false);
        List<Integer> states = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        main.onBackPressed();
        assertEquals(List.of(DrawerLayout.STATE_SETTLING), states);
        // Closing the drawer at once lets the next presses reach the pages.
        drawer.closeDrawer(Gravity.LEFT, false);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Index 2 is the page the pager starts on, so back goes to its WebView first, and when
        // that view can go back, back steps back once.
        WebView page = ((WebFragment) main.list.get(2)).webView;
        shadowOf(page).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(page).setCanGoBack(false);
        // With no page history, the first press shows the exit toast and the second finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void lifecycleAndPublicCalls() throws Exception {
        // Starting at -1 shows that launching the screen sets the badge to 0.
        JPushInterface.badgeNumber = -1;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The screen is listed in ActivityUtils.activities while alive and removed on destroy.
        assertTrue(ActivityUtils.activities.contains(main));
        assertEquals(0, JPushInterface.badgeNumber);

        main.gotoSplash();
        assertEquals(SplashBannerActivity.class.getName(), nextStarted().getComponent().getClassName());
        WebView first = ((WebFragment) main.list.get(0)).webView;
        WebView second = ((WebFragment) main.list.get(1)).webView;
        // Loading about:blank first shows that the later calls really reload. No session is saved,
        // so loadOther gives the second page an empty account, and loadOther2 reloads the first
        // page's home URL.
        first.loadUrl("about:blank");
        second.loadUrl("about:blank");
        main.loadOther();
        assertEquals(WebFragment4.HOME + "&account=", shadowOf(second).getLastLoadedUrl());
        main.loadOther2();
        assertEquals("http://portal.example/zsg/#/toBbeIssued", shadowOf(first).getLastLoadedUrl());

        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        main.initView();
        // mListeners is private in DrawerLayout, so reflection reads it to confirm that initView
        // added an ActionBarDrawerToggle to drawer_layout.
        Field listeners = DrawerLayout.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        assertTrue(((List<?>) listeners.get(drawerLayout)).stream().anyMatch(l -> l instanceof ActionBarDrawerToggle));

        controller.pause().stop().destroy();
        assertFalse(ActivityUtils.activities.contains(main));
    }
}
