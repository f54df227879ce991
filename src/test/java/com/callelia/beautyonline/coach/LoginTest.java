/*
 * Drives the login screen through Robolectric. The tests cover what the screen shows on launch,
 * the order in which it refuses empty fields, what a good or a wrong account and password pair
 * does, and how its header reacts when the root layout is squeezed. Each test starts from
 * StartApp.launch() or the inherited login() helper. Results are read back from toasts, from the
 * Setting store and from the shadow application's record of started activities.
 */
package com.callelia.beautyonline.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.callelia.beautyonline.coach.tools.Setting;
import com.callelia.beautyonline.coach.ui.activity.CourseActivity;
import com.callelia.beautyonline.coach.ui.activity.LoginActivity;
import com.callelia.beautyonline.coach.ui.vo.CoachVO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Activity screen = StartApp.launch();
        assertEquals(LoginActivity.class, screen.getClass());
        // The reset link is checked here as well because the keyboard test below expects it to be
        // hidden only while the layout is shrunk.
        for (int id : new int[]{R.id.account_edit, R.id.password_edit, R.id.login_btn, R.id.find_password_text}) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
    }

    @Test
    public void emptyAccountThenEmptyPasswordAreRefusedWithoutARequest() throws Exception {
        Activity login = StartApp.launch();
        // With both fields empty, only the account message (account cannot be empty) appears,
        // because the account is checked first. Typing the account is what lets the second tap
        // reach the password check.
        click(login, R.id.login_btn);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.account_edit, account);
        click(login, R.id.login_btn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // After both refusals the login screen stays open and the application has started no other
        // screen.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void goodPairStoresTheCoachAndOpensTheCourseList() throws Exception {
        // login() hands back the course screen it reached. The coach is then read through a new
        // Setting instance rather than anything the screen holds.
        CourseActivity courses = login();
        CoachVO stored = new Setting().getUser();
        // C1001 and 1001 are the ids the test server is expected to return for the shared account.
        assertEquals("C1001", stored.getCoachid());
        assertEquals(1001, stored.getCoachCodeId());
        assertEquals(account, stored.getAccount());
        assertFalse(courses.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = StartApp.launch();
        type(login, R.id.account_edit, account);
        type(login, R.id.password_edit, "wrong-password");
        click(login, R.id.login_btn);
        // The server's reply arrives after the request, so the test waits for the toast instead of
        // reading the latest one at once. The text must equal the server's message.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void headerSwapsLogosWhenTheKeyboardShrinksTheScreen() throws Exception {
        Activity login = StartApp.launch();
        View root = login.findViewById(R.id.root_layout);
        int w = root.getWidth();
        int h = root.getHeight();
        // Halving the root's height, with no input method involved, is all the test does to make
        // the screen switch to the small logo.
        root.layout(0, 0, w, h / 2);
        assertEquals(View.GONE, login.findViewById(R.id.big_logo_img).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.hint_text).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.find_password_text).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.small_logo_img).getVisibility());
        // Restoring the full height must undo every change, so the header switch is checked in
        // both directions.
        root.layout(0, 0, w, h);
        assertEquals(View.VISIBLE, login.findViewById(R.id.big_logo_img).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.hint_text).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.find_password_text).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.small_logo_img).getVisibility());
    }
}
