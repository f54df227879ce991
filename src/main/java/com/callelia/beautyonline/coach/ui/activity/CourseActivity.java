/*
 * Shows the signed-in coach's course list for a chosen date, with pull-to-refresh, a month title
 * and confirm dialogs. initData builds a CoursePresenterImp around this activity and loads today's
 * date. The presenter answers through the CourseView methods here, which post UI changes to the
 * main thread and skip them once isDestroy is set. Events reaching onDataUpdate either switch the
 * date and reload, or open one shared CommonTipsDialog whose confirm button dials customer service
 * or submits the selected course, depending on dialogType.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.BaseActivity;
import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.beautyonline.coach.base.EventBean;
import com.callelia.beautyonline.coach.tools.AlertDialogUtil;
import com.callelia.beautyonline.coach.tools.WindowsUtil;
import com.callelia.beautyonline.coach.ui.adapter.CourseAdapter;
import com.callelia.beautyonline.coach.ui.presenter.CoursePresenter;
import com.callelia.beautyonline.coach.ui.presenter.imp.CoursePresenterImp;
import com.callelia.beautyonline.coach.ui.viewinterface.CourseView;
import com.callelia.beautyonline.coach.ui.vo.CourseVO;
import com.callelia.beautyonline.coach.views.dialog.CommonTipsDialog;
import com.callelia.library.common.tools.CommonUtil;
import com.callelia.library.common.tools.DateUtils;
import com.callelia.library.common.tools.ToastUtil;

import java.util.Date;
import java.util.List;

public class CourseActivity extends BaseActivity implements CourseView,View.OnClickListener,SwipeRefreshLayout.OnRefreshListener{
    /**
     * Status codes passed to counterSign: Y when the class was taught, T when the customer skipped
     * it.
     */
    private static final String STATUS_COMPLETE = "Y";//完成授课
    private static final String STATUS_SHIRK = "T";//逃课
    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.empty_view)
    RelativeLayout emptyView;
    @Bind(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;

    private CoursePresenter mCoursePresenter;
    private CourseAdapter adapter;
    /**
     * Date string shared by every loadData call; it starts as DateUtils.getCurrentDate() and is
     * replaced by a selectDate event, so refresh and retry reload the same day.
     */
    private String searchDate;

    private long exitTime;
    /**
     * One dialog instance, created on first use and reused for both the service call and the
     * course confirmation; dialogType and status decide what its confirm button does.
     */
    private CommonTipsDialog commonTipsDialog;
    private int dialogType;//0联系客服 1完成授课/逃课
    private String status;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initData() {
        mCoursePresenter = new CoursePresenterImp(this);
        swiperefreshLayout.setOnRefreshListener(this);
        swiperefreshLayout.setColorSchemeResources(R.color.main_color,
                R.color.blue, R.color.yellow,R.color.common_green_color);
        titleText.setText(DateUtils.getMonth(new Date())+"月");
        //注册信鸽服务
        mCoursePresenter.registerXg(getCurrentUser().getCoachCodeId());
        searchDate = DateUtils.getCurrentDate();
        //加载数据
        mCoursePresenter.loadData(false,searchDate);
    }

    @OnClick({R.id.title_left,R.id.title_right,R.id.empty_view})
    @Override
    public void onClick(View v) {
        // The cancle_btn and confirm_btn ids are not in the @OnClick list; the activity is passed
        // to getCommonTipsDialog as its listener, and these cases handle clicks delivered from
        // there.
        switch(v.getId()){
            case R.id.title_left:
                WindowsUtil.goPersonalHomeActivity(this);
                break;
            case R.id.title_right:
                showFeedBackDialog();
                break;
            //-----------------------------------弹出框监听区域start------------------------------------////
            case R.id.cancle_btn:
                commonTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                commonTipsDialog.dismiss();
                // dialogType was set just before the dialog was shown: 0 dials the customer
                // service number from resources, 1 signs the course returned by
                // adapter.getCourseVO() with the status stored by showFinishCourseDialog.
                if(dialogType==0) {
                    CommonUtil.callTel(this, getResources().getString(R.string.customer_service_tel));
                }else{
                    mCoursePresenter.counterSign(adapter.getCourseVO(),status);
                }
                break;
            //-----------------------------------弹出框监听区域end------------------------------------////
            case R.id.empty_view:
                mCoursePresenter.loadData(false,searchDate);
                break;
        }
    }
    /**
     * 数据更新
     *
     * @param event
     */
    @Override
    public boolean onDataUpdate(EventBean event) {
        boolean flag = false;
        // The base class sees every event first; its result is ignored, and this method returns
        // true only when one of the cases below handled the event.
        super.onDataUpdate(event);
        if (event.getType() == 1) {
            switch (event.getEventId()) {
                case R.id.selectDate:
                    // The event object's text must parse as yyyy-MM-dd, since the title is rebuilt
                    // from it before the list reloads.
                    searchDate = event.getObj().toString();
                    titleText.setText(DateUtils.getMonth(DateUtils.parseDate(searchDate,"yyyy-MM-dd"))+"月");
                    mCoursePresenter.loadData(false, searchDate);
                    flag = true;
                    break;
            }
        }else if (event.getType() == 0) {
            switch(event.getEventId()){
                case R.id.confirm_text:
                    showFinishCourseDialog(STATUS_COMPLETE);
                    flag = true;
                    break;
                case R.id.cancle_text:
                    showFinishCourseDialog(STATUS_SHIRK);
                    flag = true;
                    break;
            }
        }
        return flag;
    }


    /**
     * 显示联系客服的弹出框
     */
    private void showFeedBackDialog(){
        if(commonTipsDialog == null){
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, "是否要拨打客服热线？", this);
        }
        dialogType = 0;
        // The text is set on every call because the same instance may last have shown the course
        // question.
        commonTipsDialog.setTipsContent("是否要拨打客服热线？");
        commonTipsDialog.show();
    }

    /**
     * 显示完成授课的弹出框
     */
    private void showFinishCourseDialog(String status){
            String tipsContent;
        // Stored here because the confirm click is handled later in onClick, which passes it to
        // counterSign.
        this.status = status;
            if(status.equals(STATUS_COMPLETE)){
                tipsContent = "是否要确认完授课？";
            }else{
                tipsContent = "是否要确认客户逃课了？";
            }

            if(commonTipsDialog == null){
                commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, tipsContent, this);
            }
        commonTipsDialog.setTipsContent(tipsContent);
        dialogType = 1;
            commonTipsDialog.show();
    }

    @Override
    public void showProsDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProsDialog() {
        // Once isDestroy is set nothing is touched; the spinner reset is posted to the main thread
        // so this can be called from any thread.
        if(!isDestroy) {
            dismissProgressDialog();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swiperefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public String getCoachId() {
        return getCurrentUser().getCoachid();
    }

    @Override
    public void refreshData(boolean isLoadMore) {
        if(!isDestroy) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside run because the activity can be destroyed between
                    // posting and running.
                    if(!isDestroy) {
                        // A null adapter (initAdapter not yet called) or zero rows shows the empty
                        // view instead of the list.
                        if (adapter == null || adapter.getCount() <= 0) {
                            showEmptyView();
                        } else {
                            adapter.notifyDataSetChanged();
                            listView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }



    @Override
    public void showEmptyView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isDestroy) {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initAdapter(List<CourseVO> data) {
        // Each call installs a new adapter; refreshData later notifies whichever adapter was set
        // last.
        adapter = new CourseAdapter(this,data);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms: a press at t shows the toast and stores t,
        // a press at t+1500 exits, a press at t+2500 shows the toast again. exitTime starts at 0,
        // so the first press always shows the toast.
        if((System.currentTimeMillis() - exitTime) > 2000L){
            ToastUtil.show(CoachApplication.getInstance(), "再按一次退出应用");
            exitTime = System.currentTimeMillis();
        }else{
            CoachApplication.exitApp();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture passes true to loadData, while the initial load, the empty-view retry
        // and date changes pass false.
        mCoursePresenter.loadData(true,searchDate);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        mCoursePresenter.destroy();
        super.onDestroy();
    }
}
