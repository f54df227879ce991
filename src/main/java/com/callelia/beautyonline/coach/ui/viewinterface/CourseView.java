package com.callelia.beautyonline.coach.ui.viewinterface;

import com.callelia.beautyonline.coach.ui.vo.CourseVO;

/**
 * Course list screen that also exposes the coach id and a progress dialog.
 */
public interface CourseView extends BaseListView<CourseVO> {

	String getCoachId();

	void showProsDialog(String message);

	void dismissProsDialog();
}
