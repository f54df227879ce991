/*
 * Returns the shared UserApi instance for user-related endpoints.
 */
package com.callelia.beautyonline.coach.network.api;

public class ApiFactory {

	//用户相关接口
	public static  UserApi getUserApi(){
		return UserApi.getInstance();
	}

}
