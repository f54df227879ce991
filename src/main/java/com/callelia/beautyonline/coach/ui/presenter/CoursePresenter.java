/*
 * Operations for the teaching screen: push registration, loading a day's courses by date, and
 * confirming one course with a status.
 */
package com.callelia.beautyonline.coach.ui.presenter;

import com.callelia.beautyonline.coach.ui.vo.CourseVO;

/**
 * describe:授课模块Presenter抽象
 */
public interface CoursePresenter extends BasePresenter {

    void initAdapter();

    void registerXg(int id);

    void loadData(boolean isRefresh, String date);

    void counterSign(CourseVO mCourseVO, String status);
}
