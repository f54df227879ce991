/*
 * Exposes the running Application through a static field set in onCreate, and stores a screen
 * width and height that other code sets. exitApp posts a type-2 event with id 0 and no payload
 * through ClassConcrete; sign-out clears the stored user in Setting before posting the same event.
 */
package com.callelia.beautyonline.coach.base;

import android.app.Application;

import com.callelia.beautyonline.coach.tools.Setting;

/**
 * The application: keeps the screen size and closes every screen on exit or sign-out.
 */
public class CoachApplication extends Application {

    private static CoachApplication instance;

    /** 0 means not yet set */
    private int widthPixels;
    private int heightPixels;

    /**
     * Returns null until onCreate has run.
     */
    public static CoachApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public int getWidthPixels() {
        return widthPixels;
    }

    public void setWidthPixels(int widthPixels) {
        this.widthPixels = widthPixels;
    }

    public int getHeightPixels() {
        return heightPixels;
    }

    public void setHeightPixels(int heightPixels) {
        this.heightPixels = heightPixels;
    }

    /**
     * 退出应用：类型2的事件关闭所有打开的界面
     */
    public static void exitApp() {
        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, 0, null));
    }

    /**
     * 退出登录：清除保存的用户并关闭所有界面
     */
    public static void sginOut() {
        // The user is cleared before the event goes out, so nothing that handles the event still
        // finds the old user.
        Setting.getInstance().setUser(null);
        exitApp();
    }
}
