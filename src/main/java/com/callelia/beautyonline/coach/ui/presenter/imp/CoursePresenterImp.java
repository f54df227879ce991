/*
 * Drives the teaching screen: it asks the server for one coach's courses on a date, orders them
 * for display, and confirms single courses. Both requests end in onAccessComplete, which tells
 * them apart by an action id. Both update the one data list the view was given at construction.
 * counterSign leaves the course and status in fields so its reply can update that entry. destroy
 * cancels both subscriptions.
 */
package com.callelia.beautyonline.coach.ui.presenter.imp;

import com.alibaba.fastjson.JSON;
import com.callelia.beautyonline.coach.base.AppConfig;
import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.beautyonline.coach.network.NetAccessSubscriber;
import com.callelia.beautyonline.coach.network.ResultVO;
import com.callelia.beautyonline.coach.network.api.ApiFactory;
import com.callelia.beautyonline.coach.ui.presenter.CoursePresenter;
import com.callelia.beautyonline.coach.ui.viewinterface.CourseView;
import com.callelia.beautyonline.coach.ui.vo.CourseVO;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * describe:授课模块Prensenter
 */
public class CoursePresenterImp implements CoursePresenter {

    /**
     * Held only so destroy can cancel requests still in flight; each new call overwrites the
     * previous handle.
     */
    private Subscription getCourseSignSubscription;
    private Subscription counterSignSubscription;
    private CourseView mCourseView;

    /**
     * Course and status of the latest counterSign call, read back when its reply arrives; a second
     * call before the first reply overwrites both.
     */
    private CourseVO mCourseVO;

    /**
     * The one list the view shows; it is cleared and refilled in place, never replaced, so the
     * reference handed over in initAdapter stays current.
     */
    private List<CourseVO> data = new ArrayList<CourseVO>();
    private String coachid;
    private String status;

    public CoursePresenterImp(CourseView view) {
        mCourseView = view;
        // The coach id is read from the view once here and sent with every later request.
        coachid = mCourseView.getCoachId();
        // Hands the still-empty list to the view before any request is made.
        initAdapter();
    }

    @Override
    public void initAdapter() {
        mCourseView.initAdapter(data);
    }

    /**
     * 注册信鸽账号
     *
     * @param id
     */
    @Override
    public void registerXg(int id) {

        // Only positive ids register, as a string account (42 becomes "42"); 0 or a negative id
        // skips both the debug setting and registration.
        if (id > 0) {
            XGPushConfig.enableDebug(CoachApplication.getInstance(), AppConfig.IS_DEBUG);
            XGPushManager.registerPush(CoachApplication.getInstance(), String.valueOf(id));
        }
    }

    /**
     * 获取课程签到列表
     */
    @Override
    public void loadData(boolean isRefresh, String date) {

        // A refresh skips the progress dialog; onAccessComplete dismisses it either way.
        if (!isRefresh) {
            mCourseView.showProsDialog("正在加载" + date + "的课程...");
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("coachid", coachid);
        params.put("date", date);

        getCourseSignSubscription = ApiFactory.getUserApi().getCourse(params).subscribe(new Action1<ResultVO>() {

            @Override
            public void call(ResultVO resultVO) {
                // Action id 0 routes the reply to the list-sorting branch.
                onAccessComplete(resultVO, 0);
            }
        });
    }

    @Override
    public void counterSign(CourseVO mCourseVO, String status) {

        // A null course does nothing: no dialog, no request, fields untouched.
        if (mCourseVO != null) {
            // Stored before the request so case 1 in onAccessComplete can find this entry in data
            // and apply the status.
            this.mCourseVO = mCourseVO;
            this.status = status;
            mCourseView.showProsDialog("正在确认完成授课...");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("coachid", coachid);
            //授课状态Y:已签到N:未签到
            params.put("status", status);
            //授课记录ID
            params.put("teachingid", mCourseVO.getTeachingId());
            counterSignSubscription = ApiFactory.getUserApi().counterSign(params).subscribe(new Action1<ResultVO>() {
                @Override
                public void call(ResultVO resultVO) {
                    // Action id 1 routes the reply to the single-entry update.
                    onAccessComplete(resultVO, 1);
                }
            });
        }
    }

    /**
     * Common reply handler: the dialog is dismissed first whatever the outcome, then a failed
     * result only calls tosatMsg and leaves data unchanged.
     */
    public void onAccessComplete(ResultVO result,int actionId) {
        mCourseView.dismissProsDialog();
        if(result.isSuccess()){

            switch (actionId){
                case 0:
                    // The data string is parsed as a JSON array of CourseVO and handed to
                    // sequenceData, which replaces the whole list.
                    List<CourseVO> list = JSON.parseArray(result.getData(), CourseVO.class);
                    sequenceData(list);
                    break;
                case 1:
                    // contains and indexOf match by CourseVO equals; if the list was reloaded
                    // since the request and no equal entry remains, nothing is updated or
                    // refreshed.
                    if(data.contains(mCourseVO)){
                        int index = data.indexOf(mCourseVO);
                        // Once confirmed, the course can no longer be finished, and its finish
                        // state becomes the status that was sent, e.g. Y.
                        mCourseVO.setIsCanFinish("N");
                        mCourseVO.setIsFinish(status);
                        data.set(index,mCourseVO);
                        mCourseView.refreshData(false);
                    }
                    break;
            }

        }else{
            result.tosatMsg();
        }

    }

    /**
     * 按排序值排序后依次排列：可结束、未完成、待报告、已完成、其他状态、无效
     *
     * @param list
     */
    private void sequenceData(List<CourseVO> list) {
        // Clearing first means a null or empty reply still empties the screen, since refreshData
        // runs at the end in every case.
        data.clear();

        if (list != null && !list.isEmpty()) {

            // Six buckets are filled in sorted order and then joined, so entries keep their sort
            // order inside each bucket.
            List<CourseVO> canFinishData = new ArrayList<CourseVO>();
            List<CourseVO> normalData = new ArrayList<CourseVO>();
            List<CourseVO> reportData = new ArrayList<CourseVO>();
            List<CourseVO> completeData = new ArrayList<CourseVO>();
            List<CourseVO> truancyData = new ArrayList<CourseVO>();
            //非法
            List<CourseVO> invalidData = new ArrayList<CourseVO>();

            //按排序值排序
            Collections.sort(list, new Comparator<CourseVO>() {
                @Override
                public int compare(CourseVO lhs, CourseVO rhs) {
                    // Sorting changes the parsed list in place; getSort must be non-null on every
                    // entry or compareTo throws.
                    return lhs.getSort().compareTo(rhs.getSort());
                }
            });

            for (CourseVO vo: list) {
                // Valid entries go to the first match: isCanFinish Y, else isFinish N, else
                // isFinish Y split by isReport N versus anything else, else any other isFinish
                // value; invalid entries go last. equals is called on each field value, so these
                // fields must be non-null on valid entries.
                if (vo.isValid()) {
                    //可结束状态
                    if (vo.getIsCanFinish().equals("Y")) {
                        canFinishData.add(vo);
                    } else if (vo.getIsFinish().equals("N")) {
                        normalData.add(vo);
                    } else if (vo.getIsFinish().equals("Y")) {
                        if (vo.getIsReport().equals("N")) {
                            reportData.add(vo);
                        } else {
                            completeData.add(vo);
                        }
                    } else {
                        truancyData.add(vo);
                    }
                } else invalidData.add(vo);
            }

            // Example: sorted A(sort 1, isFinish Y, isReport Y), B(sort 2, isCanFinish Y), C(sort
            // 3, isFinish N) come out as B, C, A.
            canFinishData.addAll(normalData);
            canFinishData.addAll(reportData);
            canFinishData.addAll(completeData);
            canFinishData.addAll(truancyData);
            canFinishData.addAll(invalidData);
            data.addAll(canFinishData);
        }

        mCourseView.refreshData(false);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Either handle is still null if that request was never made.
        NetAccessSubscriber.unsubscribe(getCourseSignSubscription,
                counterSignSubscription);
    }

}
