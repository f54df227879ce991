/*
 * Coach home contract: binds coach data, and shows or hides a progress dialog.
 */
package com.callelia.beautyonline.coach.ui.viewinterface;

import com.callelia.beautyonline.coach.ui.vo.CoachVO;

public interface PersonalHomeView {

	void bindData(CoachVO vo);
	
	void showProsDialog(String message);

	void dismissProsDialog();
}
