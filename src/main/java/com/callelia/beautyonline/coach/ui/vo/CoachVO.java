/*
 * Plain serializable bean in which every field has a getter and a setter with no checks, so null
 * and empty values pass through unchanged.
 */
package com.callelia.beautyonline.coach.ui.vo;

import java.io.Serializable;

/**
 * 教练信息：登录与获取教练信息的接口返回，保存在Setting中
 */
public class CoachVO implements Serializable {

    /**
     * Kept at 1 so that coaches serialized earlier still deserialize after compatible changes such
     * as an added field; changing a field's type makes them fail.
     */
    private static final long serialVersionUID = 1L;

    private String coachid;
    private int coachCodeId;
    private String name;
    private String account;
    private String registerDate;

    public String getCoachid() {
        return coachid;
    }

    public void setCoachid(String coachid) {
        this.coachid = coachid;
    }

    public int getCoachCodeId() {
        return coachCodeId;
    }

    public void setCoachCodeId(int coachCodeId) {
        this.coachCodeId = coachCodeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }
}
