package com.callelia.beautyonline.coach.base;

/**
 * Implementers receive these calls in order: initView, setListener, then initData.
 */
public interface BaseGUIInterface {
    /**
     * initView 重写此方法，初始化view
     */
    void initView();

    /**
     * setListener 重写此方法，设置监听器
     */
    void setListener();

    /**
     * 初始化数据  必须重写方法
     */
    void initData();
}
