/*
 * Password reset contract: supplies account, password, code and a Context, and toggles a progress
 * dialog.
 */
package com.callelia.beautyonline.coach.ui.viewinterface;

import android.content.Context;

public interface ResetPasswordView {

	String getAccount();

	String getPassword();

	String getCode();

	void showProsDialog(String message);

	void dismissProsDialog();

	Context getActivityContext();
}
