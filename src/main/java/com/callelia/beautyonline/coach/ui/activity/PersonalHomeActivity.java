/*
 * The coach's own page. The presenter binds the stored coach as soon as it is created, and a pull
 * to refresh fetches the coach from the server, stores it and binds it again. The title's left
 * side goes back.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.BaseActivity;
import com.callelia.beautyonline.coach.ui.presenter.PersonalHomePresenter;
import com.callelia.beautyonline.coach.ui.presenter.imp.PersonalHomePresenterImp;
import com.callelia.beautyonline.coach.ui.viewinterface.PersonalHomeView;
import com.callelia.beautyonline.coach.ui.vo.CoachVO;

public class PersonalHomeActivity extends BaseActivity implements PersonalHomeView, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.account_text)
    TextView accountText;
    @Bind(R.id.register_date_text)
    TextView registerDateText;
    @Bind(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;

    /**
     * onRefresh and onDestroy use this field without a null check, so initData must have run
     * before either of them.
     */
    private PersonalHomePresenter mPersonalHomePresenter;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_home);
    }

    @Override
    public void setListener() {
        swiperefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The refresh spinner cycles through these four colors while a load runs.
        swiperefreshLayout.setColorSchemeResources(R.color.main_color,
                R.color.blue, R.color.yellow, R.color.common_green_color);
        // This screen is passed as the presenter's view, so results come back through bindData and
        // the dialog methods below.
        mPersonalHomePresenter = new PersonalHomePresenterImp(this);
    }

    @OnClick(R.id.title_left)
    public void onClick(View v) {
        // Finishes this screen only, unlike the app-wide exit event.
        finish();
    }

    @Override
    public void bindData(final CoachVO vo) {
        // A refreshed coach arrives on the request's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check is made inside the runnable, because the screen can be destroyed
                // between the reply and the moment the main thread runs this.
                if (!isDestroy) {
                    nameText.setText(vo.getName());
                    // Fixed prefixes label the account and the registration date; both values are
                    // shown exactly as received.
                    accountText.setText("账号：" + vo.getAccount());
                    registerDateText.setText("注册日期：" + vo.getRegisterDate());
                }
            }
        });
    }

    @Override
    public void showProsDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProsDialog() {
        // Does nothing after destruction. The spinner is stopped through runOnUiThread because
        // this method too may be called from the request's thread.
        if (!isDestroy) {
            dismissProgressDialog();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stops the pull spinner even when the load did not start from a pull.
                    swiperefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        mPersonalHomePresenter.loadUerInfo(true);
    }

    @Override
    public void onDestroy() {
        mPersonalHomePresenter.destroy();
        super.onDestroy();
    }
}
