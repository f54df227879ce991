/*
 * Holds the outcome of one API call: a return code where 0 means success, a message, and the data
 * payload kept as JSON text. The values are read from a response shaped
 * {"head":{"ret":..,"msg":..},"data":..}.
 */
package com.callelia.beautyonline.coach.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.library.common.tools.ToastUtil;

import java.io.Serializable;

public class ResultVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at -1, so any result built without a parsed head counts as failed.
	 */
	private int ret = -1;// 返回码
							// 0 success

	private String msg;// 返回message

	private String data;// 数据

	public ResultVO() {

	}

	public ResultVO(String msg) {
		this.msg = msg;
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return ret == 0;
	}

	/**
	 * A missing head or missing keys leave the defaults in place, and data stays raw JSON for
	 * callers to parse; malformed or empty text surfaces as a runtime exception.
	 */
	public static ResultVO parse(String resultStr) {
		ResultVO vo = new ResultVO();
		JSONObject json = JSONObject.parseObject(resultStr);
		JSONObject headObj;

		if (json.containsKey("head")) {
			headObj = json.getJSONObject("head");

			if (headObj.containsKey("ret")) {
				vo.setRet(headObj.getIntValue("ret"));
			}

			if (headObj.containsKey("msg")) {
				vo.setMsg(headObj.getString("msg"));
			}
		}

		if (json.containsKey("data")) {
			vo.setData(json.getString("data"));
		}

		return vo;
	}

	public void tosatMsg() {
		if (!TextUtils.isEmpty(msg)) {
			ToastUtil.show(CoachApplication.getInstance(), msg);
		}
	}

}
