/*
 * Handles the reset flow: sendCode asks for a verification code for the typed phone, and
 * resetPassword submits phone, password and code. Both reuse one params map and report to
 * onAccessComplete with action ids 0 and 1. After a successful reset the app is signed out and the
 * login screen opens with the phone from params.
 */
package com.callelia.beautyonline.coach.ui.presenter.imp;

import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.beautyonline.coach.network.NetAccessSubscriber;
import com.callelia.beautyonline.coach.network.ResultVO;
import com.callelia.beautyonline.coach.network.api.ApiFactory;
import com.callelia.beautyonline.coach.tools.WindowsUtil;
import com.callelia.beautyonline.coach.ui.presenter.ResetPasswordPersenter;
import com.callelia.beautyonline.coach.ui.viewinterface.ResetPasswordView;
import com.callelia.library.common.tools.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class ResetPasswordPersenterImp implements ResetPasswordPersenter {
    private ResetPasswordView mResetPasswordView;

    private Subscription mSendCodeSubscription;
    private Subscription mResetPasswordSubscription;

    /**
     * Shared by both requests and cleared before each; onAccessComplete reads phone back from it,
     * so it holds whatever the most recent call put there.
     */
    private Map<String,Object> params = new HashMap<String, Object>();

    public ResetPasswordPersenterImp(ResetPasswordView view) {
        mResetPasswordView = view;
    }

    @Override
    public void sendCode() {
        mResetPasswordView.showProsDialog("正在发送验证码...");
        String phone = mResetPasswordView.getAccount();
        params.clear();
        params.put("phone",phone);
        // Constant type value sent with every code request.
        params.put("type","A");
        mSendCodeSubscription = ApiFactory.getUserApi().getVerificationCode(params).subscribe(new Action1<ResultVO>() {
            @Override
            public void call(ResultVO resultVO) {
                onAccessComplete(resultVO,0);
            }
        });
    }

    @Override
    public void resetPassword() {
        // No field is checked before sending; empty values go to the server as typed.
        mResetPasswordView.showProsDialog("正在重置密码...");

        String phone = mResetPasswordView.getAccount();
        String password = mResetPasswordView.getPassword();
        String code = mResetPasswordView.getCode();

        params.clear();
        params.put("phone",phone);
        params.put("password",password);
        params.put("code",code);

        mResetPasswordSubscription = ApiFactory.getUserApi().resetPassword(params).subscribe(new Action1<ResultVO>() {
            @Override
            public void call(ResultVO resultVO) {
                onAccessComplete(resultVO,1);
            }
        });
    }

    public void onAccessComplete(ResultVO result,int actionId) {
        mResetPasswordView.dismissProsDialog();
        // Action 0 only confirms the code was sent; action 1 also signs out and moves to login.
        if(result.isSuccess()){
            switch (actionId){
                case 0:
                    ToastUtil.show(CoachApplication.getInstance(), "验证码发送成功");
                    break;
                case 1:
                    ToastUtil.show(CoachApplication.getInstance(), "密码重置成功");
                    CoachApplication.sginOut();
                    // Phone is read from params, so if sendCode ran after resetPassword, that
                    // later call's phone is used; both requests set it.
                    WindowsUtil.goLoginActivity(mResetPasswordView.getActivityContext(), params.get("phone").toString());
                    break;
            }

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
        // Either handle is null if that request never ran.
        NetAccessSubscriber.unsubscribe(mResetPasswordSubscription,
                mSendCodeSubscription);
    }
}
