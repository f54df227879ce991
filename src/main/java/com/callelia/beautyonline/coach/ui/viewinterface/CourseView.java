package com.callelia.beautyonline.coach.ui.viewinterface;

import com.callelia.beautyonline.coach.ui.vo.CourseVO;

/**
 * Course list screen that also exposes the course id and a progress dialog.
 */
public interface CourseView extends BaseListView<CourseVO> {

	String getCourseId();

	void showProsDialog(String message);

	void dismissProsDialog();
}
