/*
 * Singleton wrapper for the coach user endpoints, each returning an Observable of ResultVO. Login
 * posts its parameters in the JSON envelope, and every other call sends them as a query string on
 * a GET.
 */
package com.callelia.beautyonline.coach.network.api;

import com.callelia.beautyonline.coach.base.AppConfig;
import com.callelia.beautyonline.coach.network.ResultVO;

import java.util.Map;

import rx.Observable;

public class UserApi extends BaseApi {

	public static UserApi instance;

	/**
	 * Created on first call with no locking; the public field can also be reassigned from outside.
	 */
	public static UserApi getInstance() {
		if (instance == null) {
			instance = new UserApi();
		}
		return instance;
	}

	/**
	 * 用户登录
	 */
	public Observable<ResultVO> login(Map<String, Object> params) {
		return post(AppConfig.URLS.V1_LOGIN, params);
	}

	/**
	 * 获取教练信息
	 */
	public Observable<ResultVO> getCoach(Map<String, Object> params) {
		return get(getURL(AppConfig.URLS.V1_GETCOACH, params));
	}


	/**
	 * 获取验证码
	 */
	public Observable<ResultVO> getVerificationCode(Map<String, Object> params) {
		// Uses a fixed absolute URL rather than an AppConfig constant.
		return get(getURL("https://member-api.example/ws/qm/system/getsmscode", params));
	}

	/**
	 * 重置密码
	 */
	public Observable<ResultVO> resetPassword(Map<String, Object> params) {
		return get(getURL(AppConfig.URLS.V1_RESETPASSWORD, params));
	}

	/**
	 * 获取上课信息
	 */
	public Observable<ResultVO> getCourse(Map<String, Object> params) {
		return get(getURL(AppConfig.URLS.V1_GETCOURSE, params));
	}

	/**
	 * 会签
	 */
	public Observable<ResultVO> counterSign(Map<String, Object> params) {
		return get(getURL(AppConfig.URLS.V1_COUNTERSIGN, params));
	}

	/**
	 * 获取客户信息
	 */
	public Observable<ResultVO> getCustomerInfo(Map<String, Object> params) {
		return get(getURL(AppConfig.URLS.V1_GETCUSTOMERINFO, params));
	}

}
