/*
 * Customer detail screen contract: supplies customer and teaching ids, shows fetched info and a
 * progress dialog.
 */
package com.callelia.beautyonline.coach.ui.viewinterface;

import com.callelia.beautyonline.coach.ui.vo.CustomerInfoVO;

public interface CustomerInfoView {

	void updateCustomerInfo(CustomerInfoVO infoVO);

	String getCustomerId();
	
	String getTeachingId();
	
	void showProsDialog(String message);

	void dismissProsDialog();
}
