/*
 * Starts the app's activities from a Context and passes any arguments as Intent extras, which the
 * target activities read by key.
 */
package com.callelia.beautyonline.coach.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callelia.beautyonline.coach.ui.activity.CourseActivity;
import com.callelia.beautyonline.coach.ui.activity.CustomerInfoActivity;
import com.callelia.beautyonline.coach.ui.activity.LoginActivity;
import com.callelia.beautyonline.coach.ui.activity.PersonalHomeActivity;
import com.callelia.beautyonline.coach.ui.activity.ResetPasswordActivity;

public class WindowsUtil {


	/**
	 * The extras keys are userid and teachingid, and CustomerInfoActivity has to read the same
	 * keys.
	 */
	public static void goCustomerInfoActivity(Context ctx, String userId, String teachingId) {
		Bundle bundle = new Bundle();
		bundle.putString("userid", userId);
		bundle.putString("teachingid", teachingId);
		jumpUi(ctx, CustomerInfoActivity.class, bundle);
	}

	public static void goResetPasswordActivity(Context ctx) {
		jumpUi(ctx, ResetPasswordActivity.class);
	}

	public static void goLoginActivity(Context ctx) {
		jumpUi(ctx, LoginActivity.class);
	}

	/**
	 * Puts the account under the "account" key; does nothing when ctx is null.
	 */
	public static void goLoginActivity(Context ctx, String account) {
		if (ctx != null) {
			Bundle bundle = new Bundle();
			bundle.putString("account", account);
			jumpUi(ctx, LoginActivity.class, bundle);
		}
	}

	public static void goPersonalHomeActivity(Context ctx) {
		jumpUi(ctx, PersonalHomeActivity.class);
	}

	public static void goCourseActivity(Context ctx) {
		jumpUi(ctx, CourseActivity.class);
	}

	/**
	 * This overload has no null check, so the helpers that pass no bundle need a non-null ctx.
	 */
	public static void jumpUi(Context ctx, Class activityClass) {
		Intent intent = new Intent(ctx, activityClass);
		ctx.startActivity(intent);
	}

	/**
	 * Skips the launch without notice when ctx is null.
	 */
	public static void jumpUi(Context ctx, Class activityClass, Bundle bundle) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, activityClass);
			intent.putExtras(bundle);
			ctx.startActivity(intent);
		}
	}
}
