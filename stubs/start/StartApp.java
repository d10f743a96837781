// The start: runs the app in its host, Robolectric, against StubServer on 127.0.0.1 through the JVM's
// proxy setting. It launches the manifest's LAUNCHER, follows the screens the app opens, prints the one
// it comes to and what it shows, and stops the server. It asserts nothing and is kept out of the tests.

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Paths.get("stubs"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = null;
            for (int hops = 0; next != null && hops < 5; hops++) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                System.out.println("app: opened " + screen.getClass().getSimpleName());
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(200);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                }
                do {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                } while (next != null && next.getComponent() == null);
            }
            System.out.println("app: the screen is " + screen.getClass().getName() + "; it shows:");
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println("  " + view.getClass().getSimpleName() + ": "
                        + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
