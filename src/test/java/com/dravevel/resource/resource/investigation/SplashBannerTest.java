/*
 * Covers the banner splash screen. It fetches /rest/banners, shows the banners with a circle
 * indicator and leaves after a delay that grows with their number. It leaves at once when there
 * are none, when the request fails or when Skip is tapped. Where it goes on leaving depends on the
 * saved session, and a tapped banner that has a url opens WebActivity.
 */
package com.dravevel.resource.resource.investigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.provider.bean.BannerImgBean;
import com.dravevel.resource.resource.investigation.ui.LoginActivity;
import com.dravevel.resource.resource.investigation.ui.SplashBannerActivity;
import com.dravevel.resource.resource.investigation.ui.WebActivity;
import com.dravevel.resource.resource.investigation.web.MTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashBannerTest extends ServerTest {

    /**
     * banners(2) gives two entries with an empty img and urls ending in notice/0 and notice/1,
     * wrapped in a code-0 reply.
     */
    private static String banners(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i == 0 ? "" : ",").append("{\"img\":\"\",\"url\":\"http://portal.example/zsg/#/notice/").append(i).append("\"}");
        }
        return "{\"code\":0,\"data\":[" + list + "]}";
    }

    /** Opens the screen as MainActivity.gotoSplash() does, and waits for the banners to arrive. */
    private SplashBannerActivity open() throws Exception {
        SplashBannerActivity screen = Robolectric.buildActivity(SplashBannerActivity.class).setup().get();
        // The loading dialog closing marks the banner reply as handled, and the empty and failed
        // cases below reach that point too.
        waitFor(() -> !screen.getDialog().isShowing());
        return screen;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bannersShowThenTheScreenLeavesOnTime() throws Exception {
        saveSession("330000", 2);
        answers.put("/rest/banners", banners(2));
        SplashBannerActivity screen = open();
        Banner<?, ?> banner = screen.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        assertTrue(banner.getIndicator() instanceof CircleIndicator);
        // With two banners the screen is still open at 3900 ms and finishing at 4000 ms, and with
        // a valid session it starts nothing.
        idle(3900);
        assertFalse(screen.isFinishing());
        idle(100);
        assertTrue(screen.isFinishing());
        assertNull(nextStarted());

        answers.put("/rest/banners", banners(3));
        screen = open();
        // With three banners it stays until 7000 ms instead of 4000 ms.
        idle(6900);
        assertFalse(screen.isFinishing());
        // The session is read when the screen leaves, not when it opens, so expiring it just
        // before the deadline sends the user to Login.
        saveSession("330000", -1);
        idle(100);
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noBannersOrAFailedRequestLeaveAtOnce() throws Exception {
        answers.put("/rest/banners", "{\"code\":0,\"data\":[]}");
        // An empty list makes the screen leave during open itself, and with no saved session the
        // next screen is Login.
        assertTrue(open().isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With no answers the request gets 404, which also makes the screen leave at once.
        answers.clear();
        assertTrue(open().isFinishing());
    }

    @Test
    public void skipLeavesAtOnce() throws Exception {
        answers.put("/rest/banners", banners(2));
        SplashBannerActivity screen = open();
        // Skip leaves at once and goes to Login both with no session and with a session whose
        // expireTime is empty.
        screen.findViewById(R.id.tv_skip_splash).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        saveSession("330000", 2);
        SPUtils.getInstance().put("expireTime", "");
        open().findViewById(R.id.tv_skip_splash).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTapOnABannerWithAUrlOpensItsPage() throws Exception {
        answers.put("/rest/banners", banners(2));
        SplashBannerActivity screen = open();
        SplashBannerActivity.BannerImageAdapter adapter =
                (SplashBannerActivity.BannerImageAdapter) ((Banner<?, ?>) screen.findViewById(R.id.banner)).getAdapter();
        FrameLayout parent = new FrameLayout(screen);
        BannerImgBean bean = new BannerImgBean();
        SplashBannerActivity.BannerImageAdapter.ImageHolder holder = adapter.onCreateHolder(parent, 0);
        // When the bound bean has no url, a tap starts nothing.
        adapter.onBindView(holder, bean, 0, 2);
        holder.getImageView().performClick();
        assertNull(nextStarted());

        bean.setUrl("http://portal.example/zsg/#/notice/1");
        adapter.onBindView(holder, bean, 0, 2);
        holder.getImageView().performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The page gets the fixed title in mTitle and the banner's url in html.
        assertEquals("掌上管", intent.getStringExtra("mTitle"));
        assertEquals(bean.getUrl(), intent.getStringExtra("html"));

        // WebActivity shows mTitle in its MTitleBar and loads html in its WebView.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("掌上管", ((MTitleBar) page.findViewById(R.id.web_ll_title)).getText().toString());
        assertEquals(bean.getUrl(), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
