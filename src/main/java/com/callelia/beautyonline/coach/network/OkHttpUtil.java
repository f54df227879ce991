/*
 * Sends GET or POST requests through one shared OkHttp client with 10-second timeouts and a cached
 * custom User-Agent, and turns each outcome into a ResultVO. The first entry point returns an
 * RxJava Observable that runs the blocking call on the IO scheduler and emits one ResultVO for
 * network, HTTP and parse failures alike. The second enqueues the call and reports through a
 * NetAccessListener, tagged with the caller's action id. Failures arrive as ResultVO messages with
 * ret left at -1, not as errors.
 */
package com.callelia.beautyonline.coach.network;

import android.os.Build;
import android.text.TextUtils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.library.common.tools.AppUtil;
import com.callelia.library.common.tools.LogUtil;
import com.callelia.library.common.tools.NetWorkUtil;
import com.callelia.library.common.tools.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class OkHttpUtil {

	/**
	 * Request type codes; both methods send any value other than GET as a POST.
	 */
	public static final int GET = 0;

	public static final int POST = 1;

	public static final MediaType JSONTYPE = MediaType.parse("application/json; charset=utf-8");

	/**
	 * Both sendRequest variants use this client, so the timeouts set in the static block apply to
	 * every request.
	 */
	private static final OkHttpClient mOkHttpClient = new OkHttpClient();
	static {
		// 设置超时
		mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
		mOkHttpClient.setWriteTimeout(10, TimeUnit.SECONDS);
		mOkHttpClient.setReadTimeout(10, TimeUnit.SECONDS);
	}

	private static String userAgent;

	// 拼接UserAgent
	private static String getUserAgent() {
		// Built on first use and then reused, in the form
		// fitness.com/<versionName>_<versionCode>/Android/<release>/<model>/<imei>; for example,
		// version 1.0 with code 3 contributes "/1.0_3".
		if (TextUtils.isEmpty(userAgent)) {

			CoachApplication application = CoachApplication.getInstance();

			String strVersion = "/" + AppUtil.getselfVersionName(application) + "_" + AppUtil.getselfVersionCode(application);

			String strOS = "/" + Build.VERSION.RELEASE;

			String strDevice = "/" + Build.MODEL;

			String strImei = "/" + AppUtil.getImei(application);

			userAgent = "fitness.com" + strVersion + "/Android" + strOS + strDevice + strImei;
		}
		return userAgent;
	}

	// 发送请求（GET或POST）
	public static Observable<ResultVO> sendRequest(final int requestType, final String url, final RequestBody body) {

		return Observable.create(new Observable.OnSubscribe<ResultVO>() {
			@Override
			public void call(Subscriber<? super ResultVO> subscriber) {
				ResultVO result = new ResultVO();
				Request request;

				// With no connection the subscriber still gets one ResultVO, carrying ret -1 and a
				// no-network message, instead of an error.
				if (!NetWorkUtil.isNetworkConnected(CoachApplication.getInstance())) {
					result.setMsg("无网络连接，请检查");

					subscriber.onNext(result);
					subscriber.onCompleted();
					return;
				}

				if (requestType == GET) {
					request = new Request.Builder().header("User-Agent", getUserAgent()).url(url).get().build();
				} else {
					request = new Request.Builder().header("User-Agent", getUserAgent()).url(url).post(body).build();
				}

				try {
					// execute() blocks until the response arrives, which is why the Observable is
					// subscribed on Schedulers.io().
					Response response = mOkHttpClient.newCall(request).execute();

					if (response != null) {
						// The body is read before the status check, so it is consumed in both
						// branches; a non-2xx status keeps ret at -1.
						String resultStr = response.body().string();
						if (response.isSuccessful()) {
							LogUtil.i("success:" + resultStr);
							result = ResultVO.parse(resultStr);
						} else {
							result.setMsg("网络异常");
						}
					} else {
						result.setMsg("网络异常");
					}

				} catch (Exception e) {
					// Catches IO failures and JSON parse errors from ResultVO.parse alike, leaving
					// the default ret of -1.
					e.printStackTrace();
					result.setMsg("网络异常");
				} finally {
					// Emitting in finally means every path through the try ends in onNext then
					// onCompleted rather than onError.
					subscriber.onNext(result);
					subscriber.onCompleted();
				}
			}
		}).subscribeOn(Schedulers.io());

	}

	// 发送请求（GET或POST），结果通过回调返回
	public static void sendRequest(final int requestType,
	                               final int actionId,
	                               final String url,
	                               RequestBody body,
	                               final NetAccessListener listener) {
		LogUtil.i(requestType == GET ? "get" : "post", url);

		Request request;
		if (!NetWorkUtil.isNetworkConnected(CoachApplication.getInstance())) {
			// Unlike the Observable variant, this path shows a toast itself and passes the
			// listener an empty ResultVO with no message, on the calling thread.
			ToastUtil.show(CoachApplication.getInstance(), "无网络连接，请检查");

			if (listener != null) {
				listener.onAccessComplete(new ResultVO(), actionId);
			}
		} else {
			if (requestType == GET) {
				request = new Request.Builder().header("User-Agent", getUserAgent()).url(url).get().build();
			} else {
				request = new Request.Builder().header("User-Agent", getUserAgent()).url(url).post(body).build();
			}

			// OkHttp runs both callbacks on its background thread, so a listener must switch to
			// the main thread before touching views.
			mOkHttpClient.newCall(request).enqueue(new Callback() {
				// 失败
				@Override
				public void onFailure(Request request, IOException e) {
					LogUtil.e("onFailure", "失败:" + actionId);

					if (listener != null) {
						listener.onAccessComplete(new ResultVO("网络异常"), actionId);
					}

				}

				// 成功
				@Override
				public void onResponse(Response response) throws IOException {
					String resultStr = response.body().string();
					if (response.isSuccessful()) {
						LogUtil.i("success:" + actionId, resultStr);
						ResultVO result;
						// A parse failure becomes a failed ResultVO, so the listener is still
						// called once for this response.
						try {
							result = ResultVO.parse(resultStr);
						} catch (RuntimeException e) {
							result = new ResultVO("网络异常");
						}
						if (listener != null) {
							listener.onAccessComplete(result, actionId);
						}
					} else {
						LogUtil.e("onFailure", "错误:" + actionId + ",code:" + response.code());
						if (listener != null) {
							listener.onAccessComplete(new ResultVO("网络异常"), actionId);
						}
					}
				}
			});

		}
	}

}
