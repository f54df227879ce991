/*
 * Shows the logged-in coach's profile: at construction it binds the stored user without a request.
 * On refresh it fetches the coach by id, stores the reply and binds it. The coach id comes from
 * the stored user, so a user must already be saved, as login does.
 */
package com.callelia.beautyonline.coach.ui.presenter.imp;

import com.alibaba.fastjson.JSON;
import com.callelia.beautyonline.coach.network.NetAccessSubscriber;
import com.callelia.beautyonline.coach.network.ResultVO;
import com.callelia.beautyonline.coach.network.api.ApiFactory;
import com.callelia.beautyonline.coach.tools.Setting;
import com.callelia.beautyonline.coach.ui.presenter.PersonalHomePresenter;
import com.callelia.beautyonline.coach.ui.viewinterface.PersonalHomeView;
import com.callelia.beautyonline.coach.ui.vo.CoachVO;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class PersonalHomePresenterImp implements PersonalHomePresenter {

	private PersonalHomeView personalHomeView;
	private String coachid;
    private Subscription getCoachSubscription;

	public PersonalHomePresenterImp(PersonalHomeView personalHomeView) {
		this.personalHomeView = personalHomeView;
		// getUser must not return null here, or the constructor fails before anything is bound.
		coachid = Setting.getInstance().getUser().getCoachid();
		loadUerInfo(false);
	}
	
	@Override
	public void loadUerInfo(boolean isRefresh) {
		// Only a refresh uses the network; false just rebinds whatever user is stored.
		if (isRefresh) {
			personalHomeView.showProsDialog("正在更新用户信息...");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("coachid", coachid);
            getCoachSubscription = ApiFactory.getUserApi().getCoach(params).subscribe(new Action1<ResultVO>() {
                @Override
                public void call(ResultVO resultVO) {
                    onAccessComplete(resultVO);
                }
            });
		} else {
			personalHomeView.bindData(Setting.getInstance().getUser());
		}
	}

    public void onAccessComplete(ResultVO result) {
        personalHomeView.dismissProsDialog();
        if(result.isSuccess()){
            CoachVO user = JSON.parseObject(result.getData(), CoachVO.class);
            CoachVO oldUser = Setting.getInstance().getUser();
            // The account is copied from the stored user before that user is replaced, so the
            // saved account survives a profile refresh.
            user.setAccount(oldUser.getAccount());
            Setting.getInstance().setUser(user);
            personalHomeView.bindData(user);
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
        NetAccessSubscriber.unsubscribe(getCoachSubscription);
	}
}
