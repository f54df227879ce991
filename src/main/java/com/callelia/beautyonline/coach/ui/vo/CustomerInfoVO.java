/*
 * Customer profile held as plain getters and setters with no validation; every field is text
 * except bmi, which is a double.
 */
package com.callelia.beautyonline.coach.ui.vo;

/**
 * 客户信息：获取客户信息接口的返回
 */
public class CustomerInfoVO {

    private String userPic;
    private String userName;
    private String qq;
    /**
     * Held as text, so leading zeros and a leading plus sign survive.
     */
    private String userTel;
    private String userSex;
    private String age;
    /**
     * Height, weight and targetWeight are text, so any arithmetic on them needs parsing first and
     * has to cope with null or non-numeric values.
     */
    private String height;
    private String weight;
    private String career;
    private String targetWeight;
    /**
     * A primitive double reads 0.0 when never set, which can't be told apart from a real zero; the
     * text fields read null instead.
     */
    private double bmi;
    private String targetName;
    private String disease;

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }
}
