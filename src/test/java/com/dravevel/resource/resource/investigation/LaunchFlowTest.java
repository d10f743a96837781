/*
 * Drives the launch path under Robolectric against the mock server from ServerTest. It covers the
 * splash screen's timed hand-off to Login or Main depending on the saved session, the first-run
 * guide reached by tapping the ring, and the login screen's accepted and refused replies.
 * Activities are not really started: each test reads the intents they sent through nextStarted,
 * and it awaits background network work with waitFor.
 */
package com.dravevel.resource.resource.investigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.newjava.MainActivity;
import com.dravevel.resource.resource.investigation.newweb.GuideActivity;
import com.dravevel.resource.resource.investigation.ui.LoginActivity;
import com.dravevel.resource.resource.investigation.ui.SplashActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest extends ServerTest {

    /**
     * Pins the splash delay: at 900 ms nothing has started, and by 1000 ms the splash is finishing
     * and has started the next screen, whose class name is returned.
     */
    private static String launchAndWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void noSavedSessionOpensLogin() {
        assertEquals(LoginActivity.class.getName(), launchAndWait());
    }

    @Test
    public void validSessionRefreshesTokensAndOpensMain() throws Exception {
        // Both endpoints on the valid-session path must answer code 0 for the saved values to
        // change.
        answers.put("/rest/refreshToken", "{\"code\":0,\"data\":{\"token\":\"tok2\",\"expireTime\":\"2099-01-01 00:00:00\"}}");
        answers.put("/rest/h5Token", "{\"code\":0,\"data\":\"h5\"}");
        // Two hours left counts as a valid session, and with region 330100 the h5Token request
        // carries type=0.
        saveSession("330100", 2);
        assertEquals(MainActivity.class.getName(), launchAndWait());
        // The two requests are not checked in a fixed order; joining both request lines accepts
        // either order.
        String first = server.takeRequest(5, TimeUnit.SECONDS).getRequestLine();
        String second = server.takeRequest(5, TimeUnit.SECONDS).getRequestLine();
        assertTrue(first + second, (first + second).contains("/rest/refreshToken") && (first + second).contains("/rest/h5Token?type=0"));
        // The values are saved only after the replies arrive, so the test polls the main looper
        // instead of asserting once.
        waitFor(() -> SPUtils.getInstance().getString("token").equals("tok2")
                && SPUtils.getInstance().getString("expireTime").equals("2099-01-01 00:00:00")
                && SPUtils.getInstance().getString("h5Token").equals("h5"));
    }

    @Test
    public void expiredSessionOpensLogin() {
        // An expiry one hour in the past leads to Login, and so does an empty expireTime.
        saveSession("330100", -1);
        assertEquals(LoginActivity.class.getName(), launchAndWait());
        SPUtils.getInstance().put("expireTime", "");
        assertEquals(LoginActivity.class.getName(), launchAndWait());
    }

    @Test
    public void firstTapOnTheRingShowsTheGuideOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first tap opens the guide, sets IsUserFirstIn to yes and stops the timer, since
        // idling a full second afterwards starts nothing more.
        splash.findViewById(R.id.roundProgressBar).performClick();
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("yes", SPUtils.getInstance().getString("IsUserFirstIn"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(nextStarted());

        // A tap on the first child of the guide's content view leads to Login.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((android.view.ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Once IsUserFirstIn is set, the same tap goes to Login instead of the guide.
        splash.findViewById(R.id.roundProgressBar).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backingOutOfTheSplashCancelsItsTimer() {
        // Destroying the splash before its delay ends must cancel the pending start.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(nextStarted());
    }

    /**
     * Fills in both fields and taps login. The reply is handled later, so callers wait on its
     * effects.
     */
    private static LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void acceptedLoginSavesTheSessionAndOpensMain() throws Exception {
        answers.put("/rest/login", "{\"code\":0,\"data\":{\"account\":\"zhangsan\",\"phone\":\"13800000001\","
                + "\"region\":\"330000\",\"token\":\"tok\",\"expireTime\":\"2099-01-01 00:00:00\"}}");
        LoginActivity login = login("zhangsan", "123456");
        waitFor(login::isFinishing);
        RecordedRequest request = server.takeRequest();
        // The request line holds the full URL because the client reaches the server as a proxy.
        assertTrue(request.getRequestLine().startsWith("POST http://portal.example/rest/login"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("zhangsan", body.getString("account"));
        assertEquals("123456", body.getString("password"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Every session field in the reply is saved, and region comes from the reply rather than
        // from anything typed.
        for (String key : new String[]{"account", "phone", "region", "token", "expireTime"}) {
            assertFalse(key, SPUtils.getInstance().getString(key).isEmpty());
        }
        assertEquals("330000", SPUtils.getInstance().getString("region"));
    }

    @Test
    public void refusedLoginStaysWithTheReason() throws Exception {
        // A nonzero code keeps the screen open, shows msg in tv_error, starts nothing and leaves
        // the token empty.
        answers.put("/rest/login", "{\"code\":1,\"msg\":\"账号或密码错误\"}");
        LoginActivity login = login("zhangsan", "wrong");
        TextView error = login.findViewById(R.id.tv_error);
        waitFor(() -> error.getText().length() > 0);
        assertEquals("账号或密码错误", error.getText().toString());
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
