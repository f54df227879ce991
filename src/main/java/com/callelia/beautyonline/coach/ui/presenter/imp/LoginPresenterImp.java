/*
 * Checks the typed account and password, sends them to the login endpoint, and on success stores
 * the returned coach and opens the course screen. login keeps the account in a field because
 * onLoginComplete sets it on the parsed coach. The request handle is kept for destroy.
 */
package com.callelia.beautyonline.coach.ui.presenter.imp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.callelia.beautyonline.coach.network.NetAccessSubscriber;
import com.callelia.beautyonline.coach.network.ResultVO;
import com.callelia.beautyonline.coach.network.api.ApiFactory;
import com.callelia.beautyonline.coach.tools.Setting;
import com.callelia.beautyonline.coach.tools.WindowsUtil;
import com.callelia.beautyonline.coach.ui.presenter.LoginPresenter;
import com.callelia.beautyonline.coach.ui.viewinterface.LoginView;
import com.callelia.beautyonline.coach.ui.vo.CoachVO;
import com.callelia.library.common.tools.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class LoginPresenterImp implements LoginPresenter {
    private LoginView loginView;

    private Subscription loginSubscription;

    private String account;

    public LoginPresenterImp(LoginView view) {
        this.loginView = view;
    }

    @Override
    public void login() {
        // Checks run in order and stop at the first error: an empty account is reported before the
        // password is even read.
        account = loginView.getAccount();
        if (TextUtils.isEmpty(account)) {
            loginView.showAccountError("账号不能为空");
            return;
        }

        String password = loginView.getPassword();
        if (TextUtils.isEmpty(password)) {
            loginView.showPasswordError("密码不能为空");
            return;
        }

        loginView.showProsDialog("登录中...");

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("account", account);
        param.put("password", password);
        // Fixed platform value sent with every login.
        param.put("systeminfo", "ANDROID");

        loginSubscription = ApiFactory.getUserApi().login(param).subscribe(
                new NetAccessSubscriber<ResultVO>() {
                    @Override
                    public void onNext(ResultVO resultVO) {
                        onLoginComplete(resultVO);
                    }
                }
        );
    }

    public void onLoginComplete(ResultVO result) {
        loginView.dismissProsDialog();
        // The message is logged at error level on every reply, success or not.
        LogUtil.e("onLoginComplete", result.getMsg());
        if (result.isSuccess()) {
            CoachVO user = JSON.parseObject(result.getData(), CoachVO.class);
            // The account comes from the field set in login, so it is the one typed for the latest
            // attempt.
            user.setAccount(account);
            // PersonalHomePresenterImp later reads this stored user for its coach id and cached
            // profile.
            Setting.getInstance().setUser(user);
            WindowsUtil.goCourseActivity(loginView.getContext());
            // The login screen is finished after the course screen starts, so it is removed from
            // the back stack.
            loginView.getContext().finish();
        }else{
            result.tosatMsg();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        NetAccessSubscriber.unsubscribe(loginSubscription);
    }
}
