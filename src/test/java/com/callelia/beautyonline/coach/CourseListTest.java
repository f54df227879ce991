/*
 * Logs in from the launcher against the seeded server that AppTestBase starts, then drives the
 * course list. The tests cover today's row order and row variants, tapping days and paging weeks
 * down to the registration limit, pull to refresh, confirming or marking a skip through the tips
 * dialog, dialing the hotline, pressing back twice to exit, and push registration. The helpers
 * read items from the adapter, rebuild or fetch shown rows, and reach the date strip's cells.
 */
package com.callelia.beautyonline.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.beautyonline.coach.ui.activity.CourseActivity;
import com.callelia.beautyonline.coach.ui.activity.PersonalHomeActivity;
import com.callelia.beautyonline.coach.ui.adapter.CourseAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/**
 * The tall screen lets the ListView lay out all eight rows at once, so shown can read a row by its
 * child index.
 */
@Config(qualifiers = "h1500dp")
public class CourseListTest extends AppTestBase {

    private static CourseAdapter adapter(Activity courses) {
        return (CourseAdapter) ((ListView) courses.findViewById(R.id.listview)).getAdapter();
    }

    /** The courses' ids in list order, once the day's reply has come. */
    private static String ids(final Activity courses, final int count) throws Exception {
        // Blocks until the adapter holds exactly count items; a count of 0 therefore waits for an
        // empty day.
        waitFor(() -> adapter(courses).getCount() == count);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < count; i++) {
            ids.append(adapter(courses).getItem(i).getTeachingId()).append(' ');
        }
        // Ids are joined with single spaces and trimmed, so a single row reads as just "T08".
        return ids.toString().trim();
    }

    private static View row(Activity courses, int position) {
        ListView list = (ListView) courses.findViewById(R.id.listview);
        // Builds a fresh row from the adapter with no recycled view, so the row reflects the
        // item's current state even before the list redraws.
        return adapter(courses).getView(position, null, list);
    }

    /** The row the list shows at the position (the screen is tall enough for every row). */
    static View shown(Activity courses, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The child index equals the position only because every row fits on screen and the list
        // sits at its top.
        return ((ListView) courses.findViewById(R.id.listview)).getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    private static int icon(View row) {
        // Reads the resource id the ImageView's drawable was created from, which is how the
        // completed and skipped rows are told apart.
        return shadowOf(((ImageView) row.findViewById(R.id.completed_img)).getDrawable()).getCreatedFromResId();
    }

    private static String month(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        // Calendar months count from 0, so one is added; for example, March gives "3月".
        return (c.get(Calendar.MONTH) + 1) + "月";
    }

    private static View day(Activity courses, int index) {
        GridView grid = (GridView) courses.findViewById(R.id.gridview);
        // The tap goes to the cell's date_text view; cell 0 is the first day shown.
        return grid.getChildAt(index).findViewById(R.id.date_text);
    }

    @Test
    public void todaysCoursesLoadInThePresentersOrderWithTheirRowVariants() throws Exception {
        CourseActivity courses = login();
        // Eight rows in the order the presenter produced, which is not id order.
        assertEquals("T02 T11 T07 T05 T01 T04 T03 T06", ids(courses, 8));
        assertEquals(month(0), text(courses.getWindow().getDecorView(), R.id.title_text));

        View canFinish = row(courses, 0);
        // The count sits at the end of subject_text and the total in progress_text, so together
        // they read as 3 and /10次.
        assertEquals("私教课\t\t3", text(canFinish, R.id.subject_text));
        assertEquals("/10次", text(canFinish, R.id.progress_text));
        assertEquals("张先生", text(canFinish, R.id.name_text));
        assertEquals("35", text(canFinish, R.id.age_text));
        assertEquals("85kg", text(canFinish, R.id.weight_text));
        assertEquals("178cm", text(canFinish, R.id.height_text));
        // Start and end times are stacked on three lines with a dash between them.
        assertEquals("09:00\n—\n10:00", text(canFinish, R.id.time_text));
        assertEquals(View.VISIBLE, visibility(canFinish, R.id.options_layout));
        assertEquals(View.GONE, visibility(canFinish, R.id.completed_img));

        View unfinished = row(courses, 2);
        assertEquals("李女士", text(unfinished, R.id.name_text));
        assertEquals(View.GONE, visibility(unfinished, R.id.options_layout));
        assertEquals(View.GONE, visibility(unfinished, R.id.progress_text));

        // Rows 3 and 4 share the completed icon and differ only in whether the tip text shows; row
        // 5 uses a different icon.
        View toReport = row(courses, 3);
        assertEquals(R.mipmap.icon_ompleted, icon(toReport));
        assertEquals(View.VISIBLE, visibility(toReport, R.id.tips_text));
        View completed = row(courses, 4);
        assertEquals(R.mipmap.icon_ompleted, icon(completed));
        assertEquals(View.GONE, visibility(completed, R.id.tips_text));
        assertEquals(R.mipmap.icon_tk, icon(row(courses, 5)));

        View firstCancelled = row(courses, 6);
        // top_view is visible on the first of the two trailing rows and gone on the second.
        assertEquals(View.VISIBLE, visibility(firstCancelled, R.id.top_view));
        assertEquals("普拉提", text(firstCancelled, R.id.subject_text));
        View secondCancelled = row(courses, 7);
        assertEquals(View.GONE, visibility(secondCancelled, R.id.top_view));
        // The second of those rows keeps the count-and-total form, with "/12" and no 次, while the
        // first shows only the course name.
        assertEquals("私教课\t\t5", text(secondCancelled, R.id.subject_text));
        assertEquals("/12", text(secondCancelled, R.id.progress_text));
    }

    @Test
    public void dateStripLoadsTheTappedDayAndPagesWeeksBackToTheRegisterDate() throws Exception {
        CourseActivity courses = login();
        ids(courses, 8);
        // Tapping cell 1 loads the day after today, which is why the title is checked with an
        // offset of 1.
        day(courses, 1).performClick();
        assertEquals("T08", ids(courses, 1));
        assertEquals(month(1), text(courses.getWindow().getDecorView(), R.id.title_text));

        day(courses, 2).performClick();
        // That day has no courses, so the wait is for an empty adapter.
        ids(courses, 0);
        waitFor(() -> visibility(courses.getWindow().getDecorView(), R.id.empty_view) == View.VISIBLE);
        // The empty view appears without a dialog; tapping it reloads and shows the progress
        // dialog until the reply arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        courses.findViewById(R.id.empty_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // next_img moves a week forward, so the title is checked seven days ahead. The two pre_img
        // taps that follow return to today's eight rows and then to seven days before today.
        click(courses, R.id.next_img);
        assertEquals("T09", ids(courses, 1));
        assertEquals(month(7), text(courses.getWindow().getDecorView(), R.id.title_text));
        click(courses, R.id.pre_img);
        ids(courses, 8);
        click(courses, R.id.pre_img);
        assertEquals("T10", ids(courses, 1));
        assertEquals(month(-7), text(courses.getWindow().getDecorView(), R.id.title_text));

        // One more step back would pass the coach's registration date. The toast appears, the
        // strip's first cell stays at seven days ago as a two-digit day such as "05", and T10
        // stays listed.
        click(courses, R.id.pre_img);
        assertEquals("超过账号注册时间", ShadowToast.getTextOfLatestToast());
        Calendar firstShown = Calendar.getInstance();
        firstShown.add(Calendar.DAY_OF_MONTH, -7);
        assertEquals(String.format("%02d", firstShown.get(Calendar.DAY_OF_MONTH)),
                ((TextView) day(courses, 0)).getText().toString());
        assertEquals("T10", ids(courses, 1));
    }

    @Test
    public void pullToRefreshReloadsWithoutTheProgressDialog() throws Exception {
        CourseActivity courses = login();
        ids(courses, 8);
        // Clears the dialog history, so a null latest dialog proves that the refresh showed none.
        ShadowDialog.reset();
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) courses.findViewById(R.id.swiperefresh_layout);
        // The spinner is set by hand because onRefresh is called directly instead of through a
        // swipe; the wait ends once the screen turns the spinner off.
        refresh.setRefreshing(true);
        courses.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(8, adapter(courses).getCount());
    }

    @Test
    public void confirmAndSkipCountersignTheRowAfterTheTipsDialog() throws Exception {
        CourseActivity courses = login();
        ids(courses, 8);
        shown(courses, 0).findViewById(R.id.confirm_text).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("是否要确认完授课？", text(tips.getWindow().getDecorView(), R.id.tips_content_text));
        tips.findViewById(R.id.cancle_btn).performClick();
        // Idling for a second lets the dismissal finish; cancelling leaves the row's flag at "Y".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(tips.isShowing());
        assertEquals("Y", adapter(courses).getItem(0).getIsCanFinish());

        shown(courses, 0).findViewById(R.id.confirm_text).performClick();
        tips.findViewById(R.id.confirm_btn).performClick();
        // Confirming sends the request. The row's flag turns to "N", and a rebuilt row shows the
        // completed icon and no options.
        waitFor(() -> "N".equals(adapter(courses).getItem(0).getIsCanFinish()));
        View done = row(courses, 0);
        assertEquals(View.GONE, visibility(done, R.id.options_layout));
        assertEquals(R.mipmap.icon_ompleted, icon(done));

        // The same tips dialog object is reused for the skip question, so the earlier reference is
        // checked again.
        shown(courses, 1).findViewById(R.id.cancle_text).performClick();
        assertEquals("是否要确认客户逃课了？", text(tips.getWindow().getDecorView(), R.id.tips_content_text));
        tips.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "T".equals(adapter(courses).getItem(1).getIsFinish()));
        assertEquals(R.mipmap.icon_tk, icon(row(courses, 1)));

        courses.onRefresh();
        // After the refresh the reply puts T07 first; T02 moves to second place and T11 to sixth.
        waitFor(() -> !"T02".equals(adapter(courses).getItem(0).getTeachingId()));
        assertEquals("T07 T02 T05 T01 T04 T11 T03 T06", ids(courses, 8));
    }

    @Test
    public void customerServiceConfirmDialsTheHotline() throws Exception {
        CourseActivity courses = login();
        // title_right opens a confirm dialog; confirming starts ACTION_DIAL with the hotline
        // number from resources rather than placing the call.
        click(courses, R.id.title_right);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("是否要拨打客服热线？", text(tips.getWindow().getDecorView(), R.id.tips_content_text));
        tips.findViewById(R.id.confirm_btn).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + courses.getString(R.string.customer_service_tel), dial.getDataString());
    }

    @Test
    public void backOnceToastsAndTwiceClosesEveryScreen() throws Exception {
        CourseActivity courses = login();
        click(courses, R.id.title_left);
        // The personal home screen is opened from title_left, so the double back can be shown to
        // close a second screen too.
        PersonalHomeActivity home = next(PersonalHomeActivity.class);
        courses.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(courses.isFinishing());
        // The second press finishes the personal home screen as well, not just the list.
        courses.onBackPressed();
        assertTrue(courses.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void openingTheListRegistersTheCoachWithPush() throws Exception {
        login();
        boolean registered = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XGPushManager")) {
            // Looks for the exact registration line under that tag; |= keeps the flag true once
            // any entry matches.
            registered |= item.msg.equals("registerPush 1001");
        }
        assertTrue(registered);
    }
}
