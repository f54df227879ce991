/*
 * Covers the password reset screen opened from the login screen's reset link. The tests check the
 * code button's phone checks and its countdown, the order of the field checks on confirm, a
 * successful reset that signs the coach out and returns to login, and a refused code. Field errors
 * are read from each EditText's error text. Server effects are read through server.sentCode(), and
 * time is advanced by idling Robolectric's main looper.
 */
package com.callelia.beautyonline.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.callelia.beautyonline.coach.tools.Setting;
import com.callelia.beautyonline.coach.ui.activity.CourseActivity;
import com.callelia.beautyonline.coach.ui.activity.LoginActivity;
import com.callelia.beautyonline.coach.ui.activity.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class ResetPasswordTest extends AppTestBase {

    /** The reset screen, opened from the login screen's reset link. */
    private ResetPasswordActivity open() throws Exception {
        Activity login = StartApp.launch();
        click(login, R.id.find_password_text);
        return next(ResetPasswordActivity.class);
    }

    /**
     * Returns null when the field carries no error, so tests can assert that a later field has not
     * been checked yet.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void codeRequestRefusesBadPhonesThenCountsDownAndSendsTheCode() throws Exception {
        ResetPasswordActivity reset = open();
        click(reset, R.id.get_code_button);
        assertEquals("请输入手机号码", error(reset, R.id.mobile_editText));
        // Ten digits starting with 2 give the second message (enter a correct phone number), and
        // the server records no code for them.
        type(reset, R.id.mobile_editText, "2380013800");
        click(reset, R.id.get_code_button);
        assertEquals("请输入正确的手机号码", error(reset, R.id.mobile_editText));
        assertNull(server.sentCode("2380013800"));

        type(reset, R.id.mobile_editText, account);
        click(reset, R.id.get_code_button);
        Button button = (Button) reset.findViewById(R.id.get_code_button);
        // Right after the tap, before the server replies, the button already shows 59 seconds left
        // and is disabled.
        assertEquals("59秒", button.getText().toString());
        assertFalse(button.isEnabled());
        waitForToast("验证码发送成功");
        assertNotNull(server.sentCode(account));
        // Typing into another field must not re-enable the button while the count is running.
        type(reset, R.id.password_editText, "1");
        assertFalse(button.isEnabled());
        // Idling 61 seconds on the main looper runs the count out, so the button text goes back to
        // its label and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void resetChecksPhoneThenPasswordThenCodeOneErrorPerTap() throws Exception {
        ResetPasswordActivity reset = open();
        // Only one error per tap: with an empty form just the phone error is set, and the password
        // field has none.
        click(reset, R.id.confirm_button);
        assertEquals("请输入手机号码", error(reset, R.id.mobile_editText));
        assertNull(error(reset, R.id.password_editText));
        // Ten digits starting with 1 give the confirm check's own format message, which is worded
        // differently from the code button's message.
        type(reset, R.id.mobile_editText, "1380013800");
        click(reset, R.id.confirm_button);
        assertEquals("手机号码格式不正确", error(reset, R.id.mobile_editText));
        type(reset, R.id.mobile_editText, account);
        // Lengths 5 and 19 lie just outside the 6 to 18 range named in the message. The code field
        // stays free of errors while the password is wrong.
        type(reset, R.id.password_editText, "12345");
        click(reset, R.id.confirm_button);
        assertEquals("请输入6-18位的字母数字组合密码", error(reset, R.id.password_editText));
        assertNull(error(reset, R.id.code_editText));
        type(reset, R.id.password_editText, "1234567890123456789");
        click(reset, R.id.confirm_button);
        assertEquals("请输入6-18位的字母数字组合密码", error(reset, R.id.password_editText));
        // Six digits pass the password check, which leaves only the empty code to report.
        type(reset, R.id.password_editText, "654321");
        click(reset, R.id.confirm_button);
        assertEquals("请输入验证码", error(reset, R.id.code_editText));
    }

    @Test
    public void goodCodeChangesThePasswordSignsOutAndOpensLoginWithThePhone() throws Exception {
        // Logging in first puts a stored coach and an open course screen in place, so the test can
        // see both of them cleared by the reset.
        CourseActivity courses = login();
        ResetPasswordActivity reset = open();
        type(reset, R.id.mobile_editText, account);
        click(reset, R.id.get_code_button);
        waitForToast("验证码发送成功");
        // The new password contains & and +. The later login with it succeeds only if these
        // characters reach the server unchanged.
        type(reset, R.id.password_editText, "new&pass+1");
        // The code typed here is the one the test server recorded for this phone.
        type(reset, R.id.code_editText, server.sentCode(account));
        click(reset, R.id.confirm_button);
        waitForToast("密码重置成功");

        assertTrue(reset.isFinishing());
        // The earlier course screen is finished too and the stored coach id is cleared, so the
        // reset also acts as a sign-out.
        assertTrue(courses.isFinishing());
        assertNull(new Setting().getUser().getCoachid());
        LoginActivity login = next(LoginActivity.class);
        // The new login screen arrives with the reset phone already in the account field.
        assertEquals(account, ((EditText) login.findViewById(R.id.account_edit)).getText().toString());

        type(login, R.id.password_edit, password);
        click(login, R.id.login_btn);
        // The old password is now refused by the server.
        waitForToast("账号或密码错误");
        type(login, R.id.password_edit, "new&pass+1");
        click(login, R.id.login_btn);
        // Once the login screen finishes, the next screen must be the course list, and it is
        // passed to loaded().
        waitFor(login::isFinishing);
        loaded(next(CourseActivity.class));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndChangesNothing() throws Exception {
        ResetPasswordActivity reset = open();
        type(reset, R.id.mobile_editText, account);
        click(reset, R.id.get_code_button);
        waitForToast("验证码发送成功");
        type(reset, R.id.password_editText, "newpass1");
        // The leading x makes the code differ from the one that was sent, while the phone and
        // password stay valid.
        type(reset, R.id.code_editText, "x" + server.sentCode(account));
        click(reset, R.id.confirm_button);
        waitForToast("验证码错误");
        // After the refusal the screen stays open and starts nothing.
        assertFalse(reset.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
