/*
 * Presenter contract for the two-step password reset: request a verification code, then submit the
 * new password.
 */
package com.callelia.beautyonline.coach.ui.presenter;

public interface ResetPasswordPersenter extends BasePresenter {
    void sendCode();
    void resetPassword();
}
