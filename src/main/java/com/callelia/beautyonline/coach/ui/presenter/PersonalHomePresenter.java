/*
 * Presenter contract for showing the coach's own profile, either from storage or refreshed from
 * the server.
 */
package com.callelia.beautyonline.coach.ui.presenter;

public interface PersonalHomePresenter extends BasePresenter{
	
	void loadUerInfo(boolean isRefresh);
}
