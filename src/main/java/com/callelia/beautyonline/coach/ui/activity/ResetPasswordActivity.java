/*
 * Resets a password by phone number and verification code. One TextWatcher on the three fields
 * keeps the buttons enabled, and each field bold, only while the fields hold text. The code button
 * checks the number, starts a 60-second countdown run by a handler that keeps re-posting one
 * runnable, and asks the presenter to send the code. The confirm button checks all fields before
 * handing off to the presenter. sendCode and the runnable share the counter field, and onDestroy
 * clears pending handler work before releasing the presenter.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.BaseActivity;
import com.callelia.beautyonline.coach.tools.WeakHandler;
import com.callelia.beautyonline.coach.ui.presenter.ResetPasswordPersenter;
import com.callelia.beautyonline.coach.ui.presenter.imp.ResetPasswordPersenterImp;
import com.callelia.beautyonline.coach.ui.viewinterface.ResetPasswordView;
import com.callelia.library.common.tools.CommonUtil;
import com.callelia.library.common.tools.TouchedAnimationUtil;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

    @Bind(R.id.mobile_editText)
    EditText mobileEditText;
    @Bind(R.id.password_editText)
    EditText passwordEditText;
    @Bind(R.id.code_editText)
    EditText codeEditText;
    @Bind(R.id.get_code_button)
    Button getCodeButton;
    @Bind(R.id.confirm_button)
    Button confirmButton;
    @Bind(R.id.title_left)
    TextView titleLeft;
    /**
     * Created in initData. sendCode and resetPassword call it only after their local checks pass,
     * and the getters below expose the input through ResetPasswordView.
     */
    private ResetPasswordPersenter mResetPasswordPersenter;


    @Override
    public void createActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public void setListener() {
        mobileEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        codeEditText.addTextChangedListener(textWatcher);
        getCodeButton.setOnTouchListener(touchListener);
        confirmButton.setOnTouchListener(touchListener);


    }

    @Override
    public void initData() {
        mResetPasswordPersenter = new ResetPasswordPersenterImp(this);
    }

    @OnClick({R.id.title_left, R.id.get_code_button, R.id.confirm_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.get_code_button:
                sendCode();
                break;
            case R.id.confirm_button:
                resetPassword();
                break;
        }
    }

    /**
     * Runs the countdown; onDestroy clears it so no tick runs once the views are gone.
     */
    private WeakHandler mGetCodeHandler = new WeakHandler();
    private View.OnTouchListener touchListener = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnEnabled();
        }
    };

    /**
     * Recomputed after every edit to any of the three fields. Empty fields use the default
     * typeface and filled ones bold. The code button needs a mobile number and no countdown
     * running, while confirm needs all three: with mobile and code filled but the password empty,
     * confirm stays disabled.
     */
    private void setBtnEnabled() {
        boolean numberFlag = !TextUtils.isEmpty(mobileEditText.getText().toString());
        boolean passwordFlag = !TextUtils.isEmpty(passwordEditText.getText().toString());
        boolean codeFlag = !TextUtils.isEmpty(codeEditText.getText().toString());
        mobileEditText.setTypeface(numberFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        passwordEditText.setTypeface(passwordFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        codeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        getCodeButton.setEnabled(numberFlag && mGetCodeRefreshTime == 0);
        confirmButton.setEnabled(passwordFlag && numberFlag && codeFlag);
    }

    /**
     * Seconds left before the code button works again; sendCode sets it to 60 and mGetCodeRunnable
     * counts it down.
     */
    private int mGetCodeRefreshTime = 0;

    public void sendCode() {
        String mobile = mobileEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) { //手机号为空
            setEditError(mobileEditText, "请输入手机号码");
        } else if (!CommonUtil.isPhone(mobile)) { //手机号格式不正确
            setEditError(mobileEditText, "请输入正确的手机号码");
        } else {  //手机号格式正确
            // Reset before posting so every new request starts a full countdown.
            mGetCodeRefreshTime = 60;
            mGetCodeHandler.post(mGetCodeRunnable);
            mResetPasswordPersenter.sendCode();
        }

    }


    /**
     * Each run takes one second off and re-posts itself after 1000 ms. Starting from 60, the first
     * run shows "59秒" at once and the sixtieth shows "0秒". The run a second later finds 0, enables
     * the button and restores its label, about 60 seconds after the tap.
     */
    private Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                getCodeButton.setEnabled(false);
                getCodeButton.setText(mGetCodeRefreshTime + "秒");
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                getCodeButton.setEnabled(true);
                getCodeButton.setText("获取验证码");
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };

    public void resetPassword() {
        String mobile = mobileEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String code = codeEditText.getText().toString();
        // Checks run in the order mobile, password, code and stop at the first failure, so each
        // tap shows only one error.
        if (TextUtils.isEmpty(mobile)) { //手机号为空
            setEditError(mobileEditText, "请输入手机号码");
        } else if (!CommonUtil.isPhone(mobile)) { //手机号格式不正确
            setEditError(mobileEditText, "手机号码格式不正确");
        } else { //手机号格式正确
            // Only the length is checked, with 6 and 18 both allowed. A 5-character password stops
            // here, and the code is never examined.
            if (password.length() < 6 || password.length() > 18) { //密码不正确
                setEditError(passwordEditText, "请输入6-18位的字母数字组合密码");
            } else { //密码正确
                if (TextUtils.isEmpty(code)) { //验证码为空
                    setEditError(codeEditText, "请输入验证码");
                } else {  //验证正确
                    mResetPasswordPersenter.resetPassword();
                }
            }
        }
    }

    @Override
    public String getAccount() {
        return mobileEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    @Override
    public String getCode() {
        return codeEditText.getText().toString();
    }

    @Override
    public void showProsDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProsDialog() {
        dismissProgressDialog();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        if (mGetCodeHandler != null) {
            // Passing null removes every pending callback and message, including a running
            // countdown, so mGetCodeRunnable cannot touch getCodeButton after destroy.
            mGetCodeHandler.removeCallbacksAndMessages(null);
            mResetPasswordPersenter.destroy();
        }

        super.onDestroy();

    }
}
