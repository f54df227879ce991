package com.callelia.beautyonline.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.beautyonline.coach.base.ClassConcrete;
import com.callelia.beautyonline.coach.ui.activity.CourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import apiserver.CoachApiServer;

/** Each test gets a fresh API stand-in; the app's hosts reach it through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected CoachApiServer server;
    protected String account;
    protected String password;

    @Before
    public void startServer() throws Exception {
        server = new CoachApiServer(0).useAsProxy();
        String[] login = server.firstCoachLogin();
        account = login[0];
        password = login[1];
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // the observer registry is a JVM-wide singleton: drop the screens of this test
        Field instance = ClassConcrete.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Idles the main looper until the condition holds (replies come on another thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the activity that the app last asked for, as the system would. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the seeded coach from the launcher and returns the course list it opens, loaded. */
    protected CourseActivity login() throws Exception {
        Activity login = StartApp.launch();
        type(login, R.id.account_edit, account);
        type(login, R.id.password_edit, password);
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        return loaded(next(CourseActivity.class));
    }

    /** Waits for the course list's first load: no request outlives its test. */
    protected static CourseActivity loaded(CourseActivity courses) throws Exception {
        final ListView list = (ListView) courses.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return courses;
    }
}
