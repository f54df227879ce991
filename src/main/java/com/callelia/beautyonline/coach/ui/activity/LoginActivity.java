/*
 * Runs the login screen. A LoginPresenter reads the input through the LoginView getters and
 * answers through the toast and progress-dialog callbacks. initData creates the presenter, styles
 * the reset-password link and fills the account from intent extras. Clicks go either to the
 * presenter or to the reset-password screen. The root layout reports when the keyboard shows or
 * hides, which swaps the header between a large and a small logo, and onDestroy releases the
 * presenter before the base teardown.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.BaseActivity;
import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.beautyonline.coach.tools.WindowsUtil;
import com.callelia.beautyonline.coach.ui.presenter.LoginPresenter;
import com.callelia.beautyonline.coach.ui.presenter.imp.LoginPresenterImp;
import com.callelia.beautyonline.coach.ui.viewinterface.LoginView;
import com.callelia.beautyonline.coach.views.InputMethodRelativeLayout;
import com.callelia.library.common.tools.ToastUtil;
import com.callelia.library.common.tools.TouchedAnimationUtil;

public class LoginActivity extends BaseActivity implements LoginView,InputMethodRelativeLayout.OnSizeChangedListenner {

    @Bind(R.id.account_edit)
    EditText accountEdit;
    @Bind(R.id.password_edit)
    EditText passwordEdit;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.find_password_text)
    TextView findPasswordText;
    @Bind(R.id.root_layout)
    InputMethodRelativeLayout rootLayout;
    @Bind(R.id.big_logo_img)
    ImageView bigLogoImg;
    @Bind(R.id.hint_text)
    TextView hintText;
    @Bind(R.id.small_logo_img)
    ImageView smallLogoImg;
    /**
     * Created in initData and released in onDestroy; every tap on the login button goes through
     * it.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        mLoginPresenter = new LoginPresenterImp(this);
        // The touch listener is a field set at construction, so it is already non-null here even
        // though it is declared further down.
        loginBtn.setOnTouchListener(onTouchListener);
        findPasswordText.setText(Html.fromHtml("忘记密码? 点击 <font color='#FE5A7D'>找回密码</font>"));
        rootLayout.setOnSizeChangedListenner(this);

        // Extras exist only when the caller passed them. A missing "account" key gives null, which
        // setText shows as an empty field, and the password is cleared in either case.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String account = bundle.getString("account");
            accountEdit.setText(account);
            passwordEdit.setText("");
        }

    }

    @OnClick({R.id.login_btn, R.id.find_password_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // No checks happen here; the presenter pulls the input back through getAccount and
                // getPassword.
                mLoginPresenter.login();
                break;
            case R.id.find_password_text:
                WindowsUtil.goResetPasswordActivity(this);
                break;
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public String getAccount() {
        return accountEdit.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    @Override
    public void showAccountError(String msg) {
        // Uses the application context for the toast, while showPasswordError uses this activity.
        ToastUtil.show(CoachApplication.getInstance(), msg);
    }

    @Override
    public void showPasswordError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void showProsDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProsDialog() {
        // The reply arrives on the request's thread; the view is changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bigLogoImg.setVisibility(View.GONE);
            }
        });
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        mLoginPresenter.destroy();
        super.onDestroy();
    }

    private View.OnTouchListener onTouchListener = TouchedAnimationUtil.getToucDarkListenerWithAnimation();


    /**
     * Called by the root layout when its size changes. true means the keyboard is up, so the big
     * logo, hint and reset link are hidden and the small logo takes their place; false restores
     * the full header.
     */
    @Override
    public void onSizeChange(boolean keyboard, int w, int h) {
        if(keyboard){
            bigLogoImg.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            smallLogoImg.setVisibility(View.VISIBLE);
            findPasswordText.setVisibility(View.GONE);
        }else{
            findPasswordText.setVisibility(View.VISIBLE);
            bigLogoImg.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            smallLogoImg.setVisibility(View.GONE);
        }
    }
}
