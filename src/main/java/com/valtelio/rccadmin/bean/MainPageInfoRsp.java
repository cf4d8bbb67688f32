/*
 * Response wrapper extending BaseResponse holding summary figures: a double onlineRate, eight int
 * counts, and dayIncreaseCountList, a list of day and count pairs. All accessors store and return
 * values unchanged.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

public class MainPageInfoRsp extends BaseResponse{

    /**
     * A double, so it can hold a fraction; its scale is not set by this class.
     */
    private double onlineRate;
    /**
     * The int counts default to 0 when never set.
     */
    private int userCount;
    private int sosCount;
    private int impactCount;
    private int rolloverCount;
    private int errorCount;
    private int removeCount;
    private int bindCount;
    private int bookCount;
    /**
     * Null until set; a null list and an empty list are different states for callers iterating it.
     */
    private List<DayIncreaseCountListBean> dayIncreaseCountList;

    public double getOnlineRate() {
        return onlineRate;
    }

    public void setOnlineRate(double onlineRate) {
        this.onlineRate = onlineRate;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getSosCount() {
        return sosCount;
    }

    public void setSosCount(int sosCount) {
        this.sosCount = sosCount;
    }

    public int getImpactCount() {
        return impactCount;
    }

    public void setImpactCount(int impactCount) {
        this.impactCount = impactCount;
    }

    public int getRolloverCount() {
        return rolloverCount;
    }

    public void setRolloverCount(int rolloverCount) {
        this.rolloverCount = rolloverCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getRemoveCount() {
        return removeCount;
    }

    public void setRemoveCount(int removeCount) {
        this.removeCount = removeCount;
    }

    public int getBindCount() {
        return bindCount;
    }

    public void setBindCount(int bindCount) {
        this.bindCount = bindCount;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this object
     * too.
     */
    public List<DayIncreaseCountListBean> getDayIncreaseCountList() {
        return dayIncreaseCountList;
    }

    public void setDayIncreaseCountList(List<DayIncreaseCountListBean> dayIncreaseCountList) {
        this.dayIncreaseCountList = dayIncreaseCountList;
    }

    /**
     * Static nested item type: day is a String kept as given, count is an int.
     */
    public static class DayIncreaseCountListBean {
        private String day;
        private int count;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
