/*
 * Gives API classes helpers that build request bodies and query URLs and pass them to OkHttpUtil,
 * either as Observables or with a NetAccessListener callback. POST parameters are wrapped in a
 * JSON envelope with a token field, while GET parameters are appended to the URL.
 */
package com.callelia.beautyonline.coach.network.api;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.callelia.beautyonline.coach.network.NetAccessListener;
import com.callelia.beautyonline.coach.network.OkHttpUtil;
import com.callelia.beautyonline.coach.network.ResultVO;
import com.callelia.library.common.tools.LogUtil;

import java.util.Iterator;
import java.util.Map;

import rx.Observable;

public class BaseApi {

	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	/**
	 * Sent as the token in every POST envelope and in URLs built with needToken true.
	 */
	public static final String TOKEN_TAG = "tokenid_undefined";

	protected Observable<ResultVO> post(String url, Map<String, Object> params){
		return OkHttpUtil.sendRequest(OkHttpUtil.POST,url,postParam(params));
	}

	protected Observable<ResultVO> get(String url){
		return OkHttpUtil.sendRequest(OkHttpUtil.GET,url,null);
	}

	protected void post(int action,String url,Map<String, Object> params,NetAccessListener listener){
		OkHttpUtil.sendRequest(OkHttpUtil.POST,action,url,postParam(params),listener);
	}

	protected void get(int action,String url,NetAccessListener listener){
		OkHttpUtil.sendRequest(OkHttpUtil.GET,action,url,null,listener);
	}

	/**
	 * For params {"id":5} the body is a JSON object whose tokenid is TOKEN_TAG and whose data
	 * holds {"id":5}.
	 */
	protected RequestBody postParam(Map<String, Object> params){

		JSONObject dataJson = new JSONObject(params);

		JSONObject paramsJson = new JSONObject();

		paramsJson.put("tokenid",TOKEN_TAG);
		paramsJson.put("data",dataJson);

		String postParams = paramsJson.toJSONString();
		LogUtil.i("params", postParams);

		return RequestBody.create(JSON, postParams);
	}

	protected String getURL(String url, Map<String, Object> params) {
		return getURL(url,params,false);
	}

	protected String getURL(String url, Map<String, Object> params,boolean needToken) {

		StringBuffer urlBuffer = new StringBuffer(url);

		if (needToken) {
			urlBuffer.append("?").append("tokenid=").append(TOKEN_TAG);
		}

		Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			Object key = entry.getKey();
			Object val = entry.getValue();

			// Checking the buffer for "?" lets a base URL that already has a query, or the token
			// added above, continue with "&"; for example "/p" with {id:5} gives "/p?id=5". Only
			// values are URI-encoded; keys are appended as they are.
			if (urlBuffer.toString().contains("?")) {
				urlBuffer.append("&");
			} else {
				urlBuffer.append("?");
			}
			urlBuffer.append(key.toString()).append("=").append(Uri.encode(val.toString()));
		}

		return urlBuffer.toString();
	}

}
