/*
 * Presenter contract for loading one member's information; destroy is redeclared with the
 * inherited signature.
 */
package com.callelia.beautyonline.coach.ui.presenter;

/**
 * describe: 会员信息Presenter抽象
 */
public interface CustomerInfoPresenter extends BasePresenter {
    @Override
    void destroy();

    void loadData();
}
