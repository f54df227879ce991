/*
 * Login screen contract: supplies entered credentials and an Activity, reports per-field errors,
 * toggles a progress dialog.
 */
package com.callelia.beautyonline.coach.ui.viewinterface;

import android.app.Activity;

public interface LoginView {

	String getAccount();

	String getPassword();
	
	Activity getContext();

	void showAccountError(String error);

	void showPasswordError(String error);

	void showProsDialog(String message);

	void dismissProsDialog();
}
