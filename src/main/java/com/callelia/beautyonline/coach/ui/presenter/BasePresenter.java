/*
 * Lifecycle hooks every presenter implements; implementations use destroy to cancel pending
 * requests.
 */
package com.callelia.beautyonline.coach.ui.presenter;

public interface BasePresenter {
    void resume();
    void pause();
    void destroy();
}
