/*
 * Stands one MockWebServer in for every host the app calls. The answers map links request-line
 * fragments to reply bodies, the dispatcher serves the first match, and JVM proxy properties send
 * plain HTTP traffic to the server. Subclasses also get helpers that store a login session, poll
 * the main looper until background work lands, and read started activities while skipping
 * permission prompts.
 */
package com.dravevel.resource.resource.investigation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravevel.baselib.utils.SPUtils;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** The app's servers as one MockWebServer that the JVM's proxy setting points at. */
public abstract class ServerTest {
    protected final MockWebServer server = new MockWebServer();
    /** Response bodies by a part of the request line, such as "/rest/banners". */
    protected final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Each key is matched against the whole request line, which through a proxy holds the
        // method, the absolute URL and the query. When several keys match, whichever one
        // ConcurrentHashMap iterates first wins.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getRequestLine().contains(answer.getKey())) {
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                // Unmatched requests get 404, so a test makes a call fail by leaving out its key.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Java's default proxy selector reads these properties, so clients that use it send http
        // requests for any host to this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Writes a session with a fixed account, token and phone. expireTime is now plus hoursLeft in
     * the form yyyy-MM-dd HH:mm:ss, so 2 gives a time two hours ahead and -1 a time one hour past.
     */
    protected static void saveSession(String region, long hoursLeft) {
        SPUtils.getInstance().put("account", "zhangsan");
        SPUtils.getInstance().put("token", "tok");
        SPUtils.getInstance().put("region", region);
        SPUtils.getInstance().put("phone", "13800000001");
        SPUtils.getInstance().put("expireTime", LocalDateTime.now().plusHours(hoursLeft)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    /** Runs the main looper until the condition holds, for work that comes back from other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 100 rounds of 50 ms, about five seconds, before failing with timed out.
        // Idling after each sleep runs whatever other threads have posted to the main looper.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 100);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static Intent waitForStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The next activity started, passing over the system's permission requests. */
    protected static Intent nextStarted() {
        Intent next;
        // Keeps taking intents until one is not a permission request, or until none remain and it
        // returns null; an intent with no action counts as a real screen.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getAction() != null && next.getAction().endsWith("REQUEST_PERMISSIONS"));
        return next;
    }
}
