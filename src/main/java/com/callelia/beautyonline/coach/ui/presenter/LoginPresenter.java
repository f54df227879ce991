/*
 * Presenter contract with a single login action on top of the shared lifecycle hooks.
 */
package com.callelia.beautyonline.coach.ui.presenter;

public interface LoginPresenter extends BasePresenter {
    void login();
}
