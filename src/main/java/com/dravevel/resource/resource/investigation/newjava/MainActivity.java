/*
 * Builds the app's main screen: a ViewPager of web and work pages, with a bottom menu bar that
 * switches between them. onCreate fills the page list and installs it, then renders the menu from
 * a cached JSON copy while background threads fetch a fresh menu and a time value. The menu data
 * is kept under the "bottomData" preference and shared between startup and getBottomImgList.
 * Network calls run on plain threads, and their UI updates are posted back through mHandler. The
 * activity also handles QR scan results by sending a login request, a two-press exit, the status
 * bar setup and the start of an update download.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.baselib.version.VersionCheck;
import com.dravevel.baselib.version.service.UpdateService;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.base.BaseActivityApp;
import com.dravevel.resource.resource.investigation.bean.BottomBean;
import com.dravevel.resource.resource.investigation.bean.SubMenu;
import com.dravevel.resource.resource.investigation.newutils.SelectLinearLayout;
import com.dravevel.resource.resource.investigation.ui.SplashBannerActivity;
import com.dravevel.resource.resource.investigation.utils.HelpUtils;
import com.dravevel.resource.resource.investigation.utils.MUtils;
import com.dravevel.resource.resource.investigation.web.MTitleBar;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nineoldandroids.view.ViewHelper;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity's pages live in list, and the index of a page in that list is the position the
 * bottom menu passes to the pager.
 */
public class MainActivity extends BaseActivityApp {

    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    private MTitleBar titleBar;
    /**
     * Created while the activity is built on the main thread, so runnables posted here from the
     * worker threads run on the UI thread.
     */
    Handler mHandler=new Handler();
    /**
     * The four bottom lists run in parallel, one slot per menu position: slot 0 holds the entry
     * whose sort is 1.
     */
    List<String> bottomImg_no = new ArrayList<>();
    List<String> bottomImg_yes = new ArrayList<>();
    List<String> bottomText_name = new ArrayList<>();
    List<String> bottom_link = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * Set to true on the first call to dealBottom.
     */
    boolean isInitData = false;
    /**
     * Swaps the pager's private mScroller field for a FixedSpeedScroller through reflection. If
     * the field is missing or cannot be set, the exception is swallowed and the pager keeps its
     * default scroller.
     */
    private void setViewPagerScrollSpeed() {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(
                    mViewPager.getContext());
            mScroller.set(mViewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main21);
        titleBar=findViewById(R.id.web_ll_title);
        // KitKat only gets a translucent status bar. Lollipop and later get a transparent bar that
        // the app draws itself, with content laid out underneath it.
        if (hasKitKat() && !hasLollipop()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The web title bar is hidden on this screen.
        titleBar.setVisibility(View.GONE);

        mDrawerLayout = findViewById(R.id.drawerlayout_m);

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerClosed(View view) {
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        // Starts from an empty list, so page indexes always begin at 0.
        if(list!=null){
            list.clear();
        }else{
            list=new ArrayList<>();
        }

        selectLinearLayout = findViewById(R.id.sl_linerlayout);

        // Above API 22 there are five pages (indexes 0 to 4) built mostly from WebFragment3 and
        // WebFragment4. On API 22 and below there are four pages built from WebFragment, so every
        // index after the first two shifts down by one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (SPUtils.getInstance().getString("region").endsWith("0000")) {
                list.add(WebFragment3.newInstance("http://portal.example/zsg/#/toBbeIssued"));
            } else {
                list.add(WebFragment3.newInstance("http://portal.example/zsg/#/toBbeIssued"));
            }
            list.add(WebFragment4.newInstance("&account=" + SPUtils.getInstance().getString("phone")));
            list.add(WebFragment3.newInstance("http://portal.example/zsg/#/home-travel"));
        } else {

            list.add(WebFragment.newInstance("http://portal.example/zsg/#/toBbeIssued"));
            list.add(WebFragment.newInstance("http://portal.example/zsg/#/home-travel"));
        }

        // A region code ending in "0000" gets the native WorkFragment page; any other region gets
        // a web list page in that slot.
        if (SPUtils.getInstance().getString("region").endsWith("0000")) {
            list.add(WorkFragment.newInstance());
        } else {
            list.add(WebFragment.newInstance("http://lists.example/2021-ns51/sc-lst/#/index"));
        }

        list.add(WebFragment4.newInstance("http://portal.example/zsg/#/mailList?showLeft=1"));
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The adapter receives the finished list, so pages must be added before this call.
        mSectionsPagerAdapter.init(list);
        mViewPager = findViewById(R.id.flContainer);
        setViewPagerScrollSpeed();
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // With a limit of 4, all five pages on newer devices stay alive once they are created.
        mViewPager.setOffscreenPageLimit(4);
        // Opens on index 2: the second web page on newer devices, or the work/list page on older
        // ones.
        mViewPager.setCurrentItem(2);

        // Five empty placeholders per list let dealBottom call set() by index. Without them, set()
        // on an empty list would throw. This fixed size also means a menu sort value outside 1 to
        // 5 throws.
        bottomImg_no.add("");
        bottomImg_no.add("");
        bottomImg_no.add("");
        bottomImg_no.add("");
        bottomImg_no.add("");
        bottomImg_yes.add("");
        bottomImg_yes.add("");
        bottomImg_yes.add("");
        bottomImg_yes.add("");
        bottomImg_yes.add("");
        bottomText_name.add("");
        bottomText_name.add("");
        bottomText_name.add("");
        bottomText_name.add("");
        bottomText_name.add("");
        bottom_link.add("");
        bottom_link.add("");
        bottom_link.add("");
        bottom_link.add("");
        bottom_link.add("");

        // On the first launch, any cached menu is cleared and nothing is drawn until the network
        // reply arrives. On later launches, the cached JSON is drawn straight away.
        if(SPUtils.getInstance().getString("isfirstupdate","yes").equals("yes")){
            SPUtils.getInstance().put("isfirstupdate","no");
            SPUtils.getInstance().put("bottomData","");

        }else{
            if(!MUtils.isEmpty(SPUtils.getInstance().getString("bottomData"))){
                Gson gson = new Gson();
                BottomBean bottomData = gson.fromJson(SPUtils.getInstance().getString("bottomData"), BottomBean.class);
                dealBottom(bottomData);
            }
        }
        // The menu fetch runs off the main thread because it uses a blocking OkHttp call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    getBottomImgList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        new Thread(() -> getTime()).start();
        // The callback stores the download URL that onRequestPermissionsResult later hands to
        // UpdateService.
        VersionCheck.INSTANCE.checkUpdate(this, "http://update.example/appserives/Services.aspx", "YOUR_APP_ID", new VersionCheck.onDownUrlGet() {
            @Override
            public void onGet(String downurl) {
                MainActivity.this.downurl = downurl;
            }
        });
        // Both storage and fine location are requested under code 2003 if either one is missing.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED){//如果没有授予该权限就去提示用户请求
            //第二个参数是一个字符串数组，里面是你需要申请的权限 可以设置申请多个权限
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION},2003);

        }

    }

    /**
     * Returns early on API 22 and below. Otherwise it calls onVisible on the page at index 1,
     * treated as a WebFragment3.
     */
    public void loadOther() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        ((WebFragment3) list.get(1)).onVisible();
    }

    /**
     * Same as loadOther, but for the page at index 0.
     */
    public void loadOther2() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        ((WebFragment3) list.get(0)).onVisible();
    }

    private DrawerLayout mDrawerLayout;



    /**
     * Sets up the layout with id drawer_layout, a different view from mDrawerLayout. As the drawer
     * slides, the first child is shifted by the drawer width times the offset. For example, a
     * 300px drawer at offset 0.5 moves the content 150px.
     */
    public void initView() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(MainActivity.this,drawerLayout,null,0,0);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        drawerLayout.setScrimColor(getResources().getColor(R.color.divider_e2));

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                float moveFactor = drawerView.getMeasuredWidth() * slideOffset;
                ViewHelper.setTranslationX(drawerLayout.getChildAt(0), moveFactor);

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });




    }

    public void openDraw() {

    }


    /**
     * Opens the splash banner screen on top of this one.
     */
    public void gotoSplash() {
        startActivity(new Intent(this,SplashBannerActivity.class));
    }

    /**
     * Page order here is the pager order, built in onCreate.
     */
    List<Fragment> list = new ArrayList<>();
    SelectLinearLayout selectLinearLayout;
    /**
     * Stays empty until the VersionCheck callback delivers a URL.
     */
    String downurl = "";

    /**
     * Every attached fragment receives the result first, so a web page can handle its own
     * requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getSupportFragmentManager().getFragments() !=null && getSupportFragmentManager().getFragments().size()>0){
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode,resultCode,data);
            }
        }
        // Request 5210 answered with 5211 stops here, after the fragments have seen it.
        if (requestCode == 5210 && resultCode == 5211) {
            return;
        }

        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // A cancelled or failed scan gives a null result and therefore an empty string. An
            // empty string sends no request.
            IntentResult scanResult = resultCode == RESULT_OK
                    ? IntentIntegrator.parseActivityResult(requestCode, resultCode, data) : null;
            String re = "";
            if (scanResult == null || scanResult.getContents() == null) {
                re = "";
            } else {
                re = scanResult.getContents();
            }
            if(re!=null){
                if (!re.equals("")) {
                    String finalRe = re;
                    // The scanned text is copied to a final local so the worker thread can capture
                    // it. Any exception from scanLogin shows the server error toast.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                scanLogin(finalRe);
                            } catch (Exception e) {
                                HelpUtils.INSTANCE.showToast("服务器异常，请稍后重复");
                            }
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Blocking call meant for a worker thread. On a reply with code 0, it stores data.data.value
     * under the "time" preference. Parse and network errors are only printed.
     */
    public void getTime() {
        try {
            System.out.println("执行");
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("http://news.example/push/culturalNews/topTime")
                    .get()
                    .build();
            System.out.println("网络请求---" + request.url());
            Response response = client.newCall(request).execute();
            String resultstr = response.body().string();
            System.out.println("数据---" + resultstr);
            if (!TextUtils.isEmpty(resultstr)) {
                JSONObject jsonObject = new JSONObject(resultstr);
                if (jsonObject.getInt("code") == 0) {
                    String asString = jsonObject.getJSONObject("data").getJSONObject("data").getString("value");
                    SPUtils.getInstance().put("time", asString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the footer menu using the saved bearer token. On code 0, the UI update is posted to
     * mHandler. If nothing was cached, the reply is saved and drawn at once. Otherwise it is only
     * saved, so a changed menu appears on the next launch. Code 403 logs the user out; any other
     * code shows the error toast.
     */
    public void getBottomImgList() throws Exception {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url("http://portal.example/rest/workbench/footmenus?siteId=1")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                .get()
                .build();

        Response response = client.newCall(request).execute();
        String jsonStr=response.body().string();
        System.out.println(jsonStr);
        if(!TextUtils.isEmpty(jsonStr)) {

            Gson gson = new Gson();
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.getInt("code") == 0) {
                    String data = jsonObject.getString("data");
                    BottomBean bottomData = gson.fromJson(data, BottomBean.class);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(MUtils.isEmpty(SPUtils.getInstance().getString("bottomData"))){
                                SPUtils.getInstance().put("bottomData",data);
                                dealBottom(bottomData);
                            }else{
                                SPUtils.getInstance().put("bottomData",data);
                            }
                        }
                    });
                } else if (jsonObject.getInt("code") == 403) {
                    HelpUtils.INSTANCE.exitLogin(this);
                } else {
                    HelpUtils.INSTANCE.showToast("服务器异常，请稍后重复");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends the scanned text, URL-encoded, as the token query parameter of a POST with an empty
     * JSON body. The bearer token is sent as well.
     */
    public void scanLogin(String reurl) throws Exception {
        OkHttpClient client = new OkHttpClient();

        RequestBody emptyBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                ""
        );
        Request request = new Request.Builder()
                .url("http://portal.example/rest/authQR?token="+URLEncoder.encode(reurl, "UTF-8"))
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                .post(emptyBody)
                .build();

        Response response = client.newCall(request).execute();
        String jsonStr=response.body().string();
        System.out.println(jsonStr);
        if(!TextUtils.isEmpty(jsonStr)) {

            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.getInt("code") == 0) {
                    // The toast is posted because this method runs on a worker thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (jsonObject.getInt("code") == 403) {
                    HelpUtils.INSTANCE.exitLogin(this);
                } else {
                    HelpUtils.INSTANCE.showToast("服务器异常，请稍后重复");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Copies each SubMenu into slot sort-1 of the four lists. For example, sort 3 fills slot 2.
     * The menus are then sorted by ascending sort and handed to the bar, so bar position matches
     * pager index.
     */
    public void dealBottom(BottomBean bottomBeans) {

        if(bottomBeans.getSubMenus() != null && bottomBeans.getSubMenus().size()>0) {
            for (SubMenu subMenu:  bottomBeans.getSubMenus()) {
                bottomImg_yes.set(subMenu.getSort()-1,subMenu.getIcon());
                bottomImg_no.set(subMenu.getSort()-1,subMenu.getIcon2());
                bottomText_name.set(subMenu.getSort()-1,subMenu.getName());
                bottom_link.set(subMenu.getSort()-1,subMenu.getLink());
            }
        }
        if (!isInitData) {
            isInitData = true;

        }
        if (bottomBeans.getSubMenus() != null) {
            // Equal sort values compare as 0, so their relative order comes from the sort
            // implementation.
            Collections.sort(bottomBeans.getSubMenus(), new Comparator<SubMenu>() {
                @Override
                public int compare(SubMenu s1, SubMenu t1) {
                    if(s1.getSort()>t1.getSort()){
                        return 1;
                    }
                    if(s1.getSort()<t1.getSort()){
                        return -1;
                    }
                    return 0;
                }
            });
            selectLinearLayout.addMenus(bottomBeans.getSubMenus());
        }
        // Tapping position n in the bar shows page n.
        selectLinearLayout.setOnPageSelect(new SelectLinearLayout.OnPageSelect(){
            @Override
            public void onPageSelect(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        // Regions not ending in "0000" hide the bar and add 40px of bottom padding to the pager
        // instead.
        if(!SPUtils.getInstance().getString("region").endsWith("0000")){
            mViewPager.setPadding(0,0,0,40);
            selectLinearLayout.setVisibility(View.GONE);
        }else{
            selectLinearLayout.setVisibility(View.VISIBLE);
        }
    }
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    }

    /**
     * Time of the last back press that showed the exit hint, in epoch milliseconds. A value of 0
     * means the first press always shows the hint.
     */
    long time = 0;

    @Override
    public void onBackPressed() {

        // An open left drawer takes the back press first.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            return;
        }
        if (mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();
            // Only pages 0 to 2 are asked to go back first. A false from myFragmentGoBack means
            // the page handled it, so the press stops there.
            if (currentItem == 0 || currentItem == 1 || currentItem == 2) {
                try {
                    if (list != null && list.size() >= mViewPager.getCurrentItem() && list.get(mViewPager.getCurrentItem()) instanceof WebFragment) {
                        if (!((WebFragment) list.get(mViewPager.getCurrentItem())).myFragmentGoBack()) {
                            return;
                        }
                    } else if (list != null && list.size() >= mViewPager.getCurrentItem() && list.get(mViewPager.getCurrentItem()) instanceof WebFragment3) {
                        if (!((WebFragment3) list.get(mViewPager.getCurrentItem())).myFragmentGoBack()) {
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Needs two presses within 2000ms to exit. For example, a press at 10000ms shows the
            // hint; a second press at 11500ms gives a gap of 1500, which is under 2000, so the
            // activity closes.
            if (System.currentTimeMillis() - time >= 2000) {
                time = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Also reached directly when mViewPager is null, which skips the double-press check.
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered with ActivityUtils on every start, and removed only in onDestroy.
        ActivityUtils.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the JPush app badge each time the screen comes back.
        JPushInterface.setBadgeNumber(this,0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on code 1003, and checks only the first result. If granted, it starts
        // UpdateService with the app name and the download URL stored from the version check.
        if (requestCode == 1003) {
            //如果授予了该权限，执行操作
            if(grantResults[0]== PackageManager.PERMISSION_GRANTED){
                Intent intent=new Intent(this, UpdateService.class);
                intent.putExtra("app_name",getResources().getString(R.string.app_name));
                intent.putExtra("updatepath",downurl);
                startService(intent);
            }else{
                Toast.makeText(this, "请到应用设置里面打开授权", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
