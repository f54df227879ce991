/*
 * Exercises screens reached after login and a few screens built on their own. The tests cover
 * opening a customer from the course list, a customer id the server does not know, the personal
 * home page's stored and refreshed coach, the web screen's URL handling, and the course finish
 * dialog's buttons. Course rows and texts are reached through CourseListTest's shown() and text()
 * helpers. Data arrives from the test server, so results are awaited with waitFor and
 * waitForToast.
 */
package com.callelia.beautyonline.coach;

import static com.callelia.beautyonline.coach.CourseListTest.shown;
import static com.callelia.beautyonline.coach.CourseListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.callelia.beautyonline.coach.tools.AlertDialogUtil;
import com.callelia.beautyonline.coach.tools.Setting;
import com.callelia.beautyonline.coach.ui.activity.CourseActivity;
import com.callelia.beautyonline.coach.ui.activity.CustomerInfoActivity;
import com.callelia.beautyonline.coach.ui.activity.PersonalHomeActivity;
import com.callelia.beautyonline.coach.ui.activity.WebActivity;
import com.callelia.beautyonline.coach.ui.vo.CoachVO;
import com.callelia.beautyonline.coach.views.dialog.CourseFinishDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs every test on a display 1500dp tall.
 */
@Config(qualifiers = "h1500dp")
public class ScreensTest extends AppTestBase {

    @Test
    public void validRowOpensTheCustomerWithUnitsAndHisPhoneDials() throws Exception {
        CourseActivity courses = login();
        shown(courses, 7).performClick();
        // Row 7 must start nothing. peekNextStartedActivity reads the record without taking it, so
        // the next() below sees only row 0's launch.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        shown(courses, 0).performClick();
        final CustomerInfoActivity info = next(CustomerInfoActivity.class);
        final View screen = info.getWindow().getDecorView();
        // Before any data arrives, the avatar shows the default header image.
        assertEquals(R.mipmap.header_default, shadowOf(
                ((ImageView) info.findViewById(R.id.toppic_img)).getDrawable()).getCreatedFromResId());
        // The customer's values come back from the server later, so the name is awaited before the
        // rest are read. Each text carries the unit the screen adds, such as 35岁 and 178cm.
        waitFor(() -> text(screen, R.id.name_text).equals("张"));
        assertEquals("10002", text(screen, R.id.qq_text));
        assertEquals("男", text(screen, R.id.sex_text));
        assertEquals("35岁", text(screen, R.id.age_text));
        assertEquals("178cm", text(screen, R.id.height_text));
        assertEquals("85kg", text(screen, R.id.weight_text));
        assertEquals("75kg", text(screen, R.id.target_weight_text));
        assertEquals("工程师", text(screen, R.id.job_text));
        // 26.8 agrees with 85 kg divided by 1.78 m squared, which is 85 / 3.1684, about 26.83,
        // shown to one decimal.
        assertEquals("26.8", text(screen, R.id.bmi_text));
        assertEquals("增肌", text(screen, R.id.aim_text));
        assertEquals("腰椎间盘突出", text(screen, R.id.disease_text));

        // Tapping the phone opens the dialer with a tel: URI rather than placing the call.
        click(info, R.id.mobile_text);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) info.findViewById(R.id.swiperefresh_layout);
        // The name is blanked first, so the later wait proves the refresh reloaded it rather than
        // the old text staying.
        type(info, R.id.name_text, "");
        // setRefreshing(true) mimics the user's pull and onRefresh is then called directly. The
        // wait also requires the spinner to be switched off again.
        refresh.setRefreshing(true);
        info.onRefresh();
        waitFor(() -> !refresh.isRefreshing() && text(screen, R.id.name_text).equals("张"));
    }

    @Test
    public void unknownCustomerShowsTheServersMessage() throws Exception {
        // The screen is built directly with a userid the server does not know, without going
        // through the course list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoActivity.class)
                .putExtra("userid", "U99").putExtra("teachingid", "T01");
        Activity info = Robolectric.buildActivity(CustomerInfoActivity.class, intent).setup().get();
        waitForToast("客户不存在");
        // The name stays empty after the error.
        assertEquals("", text(info.getWindow().getDecorView(), R.id.name_text));
    }

    @Test
    public void personalHomeShowsTheStoredCoachThenRefreshesItFromTheServer() throws Exception {
        CourseActivity courses = login();
        // The stored name is overwritten locally, so the test can tell stored data from server
        // data on the home screen.
        CoachVO stale = Setting.getInstance().getUser();
        stale.setName("旧名字");
        Setting.getInstance().setUser(stale);

        click(courses, R.id.title_left);
        PersonalHomeActivity home = next(PersonalHomeActivity.class);
        final View screen = home.getWindow().getDecorView();
        // Idling the looper lets the home screen show what it read from storage before any
        // refresh.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("旧名字", text(screen, R.id.name_text));
        assertTrue(text(screen, R.id.account_text).contains(account));

        // After the refresh, the server's name replaces the stale one both on screen and in
        // storage, while the account is kept.
        home.onRefresh();
        waitFor(() -> text(screen, R.id.name_text).equals("王教练"));
        CoachVO stored = new Setting().getUser();
        assertEquals("王教练", stored.getName());
        assertEquals(account, stored.getAccount());
        assertTrue(text(screen, R.id.register_date_text).contains(stored.getRegisterDate()));

        click(home, R.id.title_left);
        assertTrue(home.isFinishing());
    }

    @Test
    public void webScreenLoadsItsUrlAndKeepsLinksInside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://member-api.example/help.html");
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web);
        // The URL from the intent's url extra is loaded on creation.
        assertEquals("http://member-api.example/help.html", shadowOf(view).getLastLoadedUrl());
        // Calling the client's shouldOverrideUrlLoading by hand shows that the screen's client
        // loads the link in the same WebView.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://member-api.example/next.html");
        assertEquals("http://member-api.example/next.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void courseFinishDialogButtonsCallTheListenerAndCloseDismisses() throws Exception {
        Activity host = StartApp.launch();
        final List<Integer> clicked = new ArrayList<Integer>();
        // The listener records view ids in click order.
        CourseFinishDialog dialog = AlertDialogUtil.getCourseFinishDialog(host, v -> clicked.add(v.getId()));
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_btn).performClick();
        dialog.findViewById(R.id.cancle_btn).performClick();
        assertEquals(2, clicked.size());
        assertEquals(R.id.confirm_btn, (int) clicked.get(0));
        assertEquals(R.id.cancle_btn, (int) clicked.get(1));
        // Confirm and cancel only report to the listener, and the dialog is still showing after
        // both.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_img).performClick();
        // Closing is checked only after a second of looper time has passed, so a delayed dismissal
        // still passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }
}
