/*
 * One course row held as text fields plus an Integer sort, all filled through setters. The only
 * logic, isValid, compares status with CourseAdapter.EXPRIED, which ties this class to the
 * adapter's status constants.
 */
package com.callelia.beautyonline.coach.ui.vo;

import com.callelia.beautyonline.coach.ui.adapter.CourseAdapter;

/**
 * 一节课程：授课列表接口返回的一行
 */
public class CourseVO {

    private String teachingId;
    private String userId;
    private String userName;
    private String gender;
    private String age;
    private String weight;
    private String height;
    private String qq;
    private String startTime;
    private String endTime;
    private String courseName;
    private String courseType;
    private String progress;
    /**
     * isValid compares this with exact string equality, so case and spacing must match the
     * constant.
     */
    private String status;
    /**
     * These flags are text, not booleans: the course list tests read isCanFinish as "Y" before
     * confirming and "N" after, and isFinish as "T" once the customer is marked as skipping.
     */
    private String isCanFinish;
    private String isFinish;
    private String isReport;
    /**
     * Declared as Integer rather than int, so it stays null until set, and unboxing it into an int
     * then throws NullPointerException.
     */
    private Integer sort;

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsCanFinish() {
        return isCanFinish;
    }

    public void setIsCanFinish(String isCanFinish) {
        this.isCanFinish = isCanFinish;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * 已取消的课程无效
     */
    public boolean isValid() {
        // The constant is the receiver, so a null status counts as valid instead of throwing;
        // every status except the one equal to EXPRIED is valid.
        return !CourseAdapter.EXPRIED.equals(status);
    }
}
