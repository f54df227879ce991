/*
 * Shows one customer's profile and lets the coach pull to reload it or dial the shown mobile
 * number. initData creates a CustomerInfoPresenterImp around this activity, turns the refresh
 * spinner on and calls onRefresh to start the first load. The ids for the load come from
 * getCustomerId and getTeachingId, and results return through updateCustomerInfo and
 * dismissProsDialog. Both post their view updates to the main thread and do nothing once isDestroy
 * is set.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.BaseActivity;
import com.callelia.beautyonline.coach.ui.presenter.CustomerInfoPresenter;
import com.callelia.beautyonline.coach.ui.presenter.imp.CustomerInfoPresenterImp;
import com.callelia.beautyonline.coach.ui.viewinterface.CustomerInfoView;
import com.callelia.beautyonline.coach.ui.vo.CustomerInfoVO;
import com.callelia.library.common.tools.CommonUtil;

public class CustomerInfoActivity extends BaseActivity implements CustomerInfoView,SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.toppic_img)
    ImageView toppicImg;
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.qq_text)
    TextView qqText;
    @Bind(R.id.mobile_text)
    TextView mobileText;
    @Bind(R.id.sex_text)
    TextView sexText;
    @Bind(R.id.age_text)
    TextView ageText;
    @Bind(R.id.height_text)
    TextView heightText;
    @Bind(R.id.weight_text)
    TextView weightText;
    @Bind(R.id.job_text)
    TextView jobText;
    @Bind(R.id.target_weight_text)
    TextView targetWeightText;
    @Bind(R.id.bmi_text)
    TextView bmiText;
    @Bind(R.id.aim_text)
    TextView aimText;
    @Bind(R.id.disease_text)
    TextView diseaseText;
    @Bind(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;

    private CustomerInfoPresenter mCustomerInfoPresenter;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void setListener() {
        swiperefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        mCustomerInfoPresenter = new CustomerInfoPresenterImp(this);
        swiperefreshLayout.setColorSchemeResources(R.color.main_color,
                R.color.blue, R.color.yellow, R.color.common_green_color);
        // setRefreshing(true) only shows the spinner and does not fire onRefresh, so the load is
        // started by the direct call below; the presenter must already exist at that point.
        swiperefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @OnClick({R.id.title_left,R.id.mobile_text})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_left:
                this.finish();
                break;
            case R.id.mobile_text:
                // Dials whatever number mobileText currently shows, which updateCustomerInfo fills
                // from getUserTel.
                CommonUtil.callTel(this,mobileText.getText().toString());
                break;
        }
    }

    @Override
    public void showProsDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProsDialog() {
        if(!isDestroy) {
            dismissProgressDialog();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swiperefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void updateCustomerInfo(final CustomerInfoVO vo) {
        // The catch covers the isDestroy check and the posting; the Runnable body runs later on
        // the main thread, outside it.
        try {
            if(!isDestroy) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disPlayImage(toppicImg, R.mipmap.header_default, vo.getUserPic());
                        nameText.setText(vo.getUserName());
                        qqText.setText(vo.getQq());
                        mobileText.setText(vo.getUserTel());
                        sexText.setText(vo.getUserSex());
                        // Numeric values are shown with a unit suffix; for example, a value of 25
                        // becomes 25岁 and a height of 170 becomes 170cm.
                        ageText.setText(vo.getAge() + "岁");
                        heightText.setText(vo.getHeight() + "cm");
                        weightText.setText(vo.getWeight() + "kg");
                        jobText.setText(vo.getCareer());
                        targetWeightText.setText(vo.getTargetWeight() + "kg");
                        // Appending an empty string makes setText receive a String, whatever type
                        // getBmi returns.
                        bmiText.setText(vo.getBmi() + "");
                        aimText.setText(vo.getTargetName());
                        diseaseText.setText(vo.getDisease());
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getCustomerId() {
        // The launching Intent must carry an extras Bundle; an absent userid key yields an empty
        // string.
        return getIntent().getExtras().getString("userid","");
    }

    @Override
    public String getTeachingId() {
        return getIntent().getExtras().getString("teachingid","");
    }

    @Override
    public void onRefresh() {
        // Called both by the swipe gesture and once from initData; each call asks the presenter
        // for a fresh load.
        mCustomerInfoPresenter.loadData();
    }

    @Override
    public void onDestroy() {
        // The presenter is released and dropped before the base class finishes destroying the
        // activity.
        mCustomerInfoPresenter.destroy();
        mCustomerInfoPresenter = null;
        super.onDestroy();
    }
}
