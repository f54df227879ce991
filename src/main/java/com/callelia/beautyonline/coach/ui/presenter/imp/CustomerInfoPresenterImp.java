/*
 * Loads one member's information for a teaching record and hands the parsed object to the view.
 * The member and teaching ids are read from the view once at construction and sent with each
 * loadData. The reply goes to onAccessComplete, and destroy cancels the request.
 */
package com.callelia.beautyonline.coach.ui.presenter.imp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.callelia.beautyonline.coach.network.NetAccessSubscriber;
import com.callelia.beautyonline.coach.network.ResultVO;
import com.callelia.beautyonline.coach.network.api.ApiFactory;
import com.callelia.beautyonline.coach.ui.presenter.CustomerInfoPresenter;
import com.callelia.beautyonline.coach.ui.viewinterface.CustomerInfoView;
import com.callelia.beautyonline.coach.ui.vo.CustomerInfoVO;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class CustomerInfoPresenterImp implements CustomerInfoPresenter {
    private CustomerInfoView mCustomerInfoView;

    private Subscription customerInfoSubscription;

    private String userid;
    private String teachingid;

    public CustomerInfoPresenterImp(CustomerInfoView view) {
        mCustomerInfoView = view;
        // Read once here, so later changes in the view are not picked up by loadData.
        userid = mCustomerInfoView.getCustomerId();
        teachingid = mCustomerInfoView.getTeachingId();
    }

    @Override
    public void loadData() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userid", userid);
        param.put("teachingid", teachingid);
        // loadData shows no progress dialog itself, yet onAccessComplete dismisses one on every
        // reply.
        customerInfoSubscription = ApiFactory.getUserApi().getCustomerInfo(param).subscribe(new Action1<ResultVO>() {
            @Override
            public void call(ResultVO resultVO) {
                onAccessComplete(resultVO);
            }
        });
    }

    public void onAccessComplete(ResultVO result) {
        mCustomerInfoView.dismissProsDialog();
        // An empty data string counts as failure even when isSuccess is true, so tosatMsg runs
        // instead of parsing.
        if (result.isSuccess() && !TextUtils.isEmpty(result.getData())) {

            CustomerInfoVO mCustomerInfoVO = JSON.parseObject(
                    result.getData(), CustomerInfoVO.class);
            mCustomerInfoView.updateCustomerInfo(mCustomerInfoVO);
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
        NetAccessSubscriber.unsubscribe(customerInfoSubscription);
    }
}
