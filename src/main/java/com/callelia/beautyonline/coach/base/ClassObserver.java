package com.callelia.beautyonline.coach.base;

/**
 * 相同类型通知接收器
 * <p>
 * 实现该接口的类，用来接受<p>
 * 需要使用ClassConcrete.getInstance().addObserver(this)<br>
 * 来进行注册和<br>
 * ClassConcrete.getInstance().removeObserver(this)<br>
 * 注销接收器
 *
 * @see ClassConcrete
 */
public interface ClassObserver {

    /**
     * 通知接收器事件，本类或者子类在处理事件；返回true
     * <br>
     * 未处理的事件；返回false
     *
     * @param event
     * @return boolean
     * @see EventBean
     */
    boolean onDataUpdate(EventBean event);

    /**
     * 提交通知可以在任意的地方
     */
    void postDataUpdate(EventBean event);

}
