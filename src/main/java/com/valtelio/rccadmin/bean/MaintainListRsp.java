/*
 * Holds the reply to a maintenance-record list request on top of BaseResponse, with the page's
 * records in maintainList. Each record mirrors what MaintainItem sends, but with typed numbers and
 * a service date, and has only plain getters and setters. Records are Serializable so one can be
 * handed whole to another screen.
 */
package com.valtelio.rccadmin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a car's maintenance records.
 */
public class MaintainListRsp extends BaseResponse {

    /**
     * Null until setMaintainList is called; the getter returns the stored list itself, so changes
     * a caller makes to it show in this object.
     */
    private List<MaintainListBean> maintainList;

    public List<MaintainListBean> getMaintainList() {
        return maintainList;
    }

    public void setMaintainList(List<MaintainListBean> maintainList) {
        this.maintainList = maintainList;
    }

    /**
     * Serializable: the detail screen gets the record as an extra. Each boolean says whether
     * that part was serviced.
     */
    public static class MaintainListBean implements Serializable {
        /**
         * Service date as text; its format is whatever the reply carries, as nothing here parses
         * it.
         */
        private String maintainDate;
        /**
         * Whole numbers here, where MaintainItem holds the same three values as text.
         */
        private int maintainMileage;
        private int timeInterval;
        private int mileageInterval;
        /**
         * Painting and accident are doubles, so a value such as 150.5 keeps its fraction.
         */
        private double painting;
        private double accident;
        /**
         * Every field is a String or a primitive, which is what lets the whole record pass through
         * Java serialization; a new field of a non-serializable type would make that fail.
         */
        private String others;
        /**
         * One flag per part, the same seventeen names as in MaintainItem, so the two classes match
         * field by field; all are false unless set.
         */
        private boolean afterBrake;
        private boolean frontBrake;
        private boolean machineOil;
        private boolean transOil;
        private boolean machineOilFilter;
        private boolean outerBelt;
        private boolean airFilter;
        private boolean brakeOil;
        private boolean petrolFilter;
        private boolean balanceOil;
        private boolean airConditioningFilter;
        private boolean frontDifferentialOil;
        private boolean sparkPlug;
        private boolean afterDifferentialOil;
        private boolean steerOil;
        private boolean correctBelt;
        private boolean wiperBlade;

        /**
         * Getters and setters below are plain field access; boolean getters use the is prefix,
         * which bean-style readers pair with the matching setter.
         */
        public String getMaintainDate() {
            return maintainDate;
        }

        public void setMaintainDate(String maintainDate) {
            this.maintainDate = maintainDate;
        }

        /**
         * Returns 0 until set, so a record without mileage cannot be told apart from one at zero
         * here.
         */
        public int getMaintainMileage() {
            return maintainMileage;
        }

        public void setMaintainMileage(int maintainMileage) {
            this.maintainMileage = maintainMileage;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }

        public int getMileageInterval() {
            return mileageInterval;
        }

        public void setMileageInterval(int mileageInterval) {
            this.mileageInterval = mileageInterval;
        }

        public double getPainting() {
            return painting;
        }

        public void setPainting(double painting) {
            this.painting = painting;
        }

        public double getAccident() {
            return accident;
        }

        public void setAccident(double accident) {
            this.accident = accident;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public boolean isAfterBrake() {
            return afterBrake;
        }

        public void setAfterBrake(boolean afterBrake) {
            this.afterBrake = afterBrake;
        }

        public boolean isFrontBrake() {
            return frontBrake;
        }

        public void setFrontBrake(boolean frontBrake) {
            this.frontBrake = frontBrake;
        }

        public boolean isMachineOil() {
            return machineOil;
        }

        public void setMachineOil(boolean machineOil) {
            this.machineOil = machineOil;
        }

        public boolean isTransOil() {
            return transOil;
        }

        public void setTransOil(boolean transOil) {
            this.transOil = transOil;
        }

        public boolean isMachineOilFilter() {
            return machineOilFilter;
        }

        public void setMachineOilFilter(boolean machineOilFilter) {
            this.machineOilFilter = machineOilFilter;
        }

        public boolean isOuterBelt() {
            return outerBelt;
        }

        public void setOuterBelt(boolean outerBelt) {
            this.outerBelt = outerBelt;
        }

        public boolean isAirFilter() {
            return airFilter;
        }

        public void setAirFilter(boolean airFilter) {
            this.airFilter = airFilter;
        }

        public boolean isBrakeOil() {
            return brakeOil;
        }

        public void setBrakeOil(boolean brakeOil) {
            this.brakeOil = brakeOil;
        }

        public boolean isPetrolFilter() {
            return petrolFilter;
        }

        public void setPetrolFilter(boolean petrolFilter) {
            this.petrolFilter = petrolFilter;
        }

        public boolean isBalanceOil() {
            return balanceOil;
        }

        public void setBalanceOil(boolean balanceOil) {
            this.balanceOil = balanceOil;
        }

        public boolean isAirConditioningFilter() {
            return airConditioningFilter;
        }

        public void setAirConditioningFilter(boolean airConditioningFilter) {
            this.airConditioningFilter = airConditioningFilter;
        }

        public boolean isFrontDifferentialOil() {
            return frontDifferentialOil;
        }

        public void setFrontDifferentialOil(boolean frontDifferentialOil) {
            this.frontDifferentialOil = frontDifferentialOil;
        }

        public boolean isSparkPlug() {
            return sparkPlug;
        }

        public void setSparkPlug(boolean sparkPlug) {
            this.sparkPlug = sparkPlug;
        }

        public boolean isAfterDifferentialOil() {
            return afterDifferentialOil;
        }

        public void setAfterDifferentialOil(boolean afterDifferentialOil) {
            this.afterDifferentialOil = afterDifferentialOil;
        }

        public boolean isSteerOil() {
            return steerOil;
        }

        public void setSteerOil(boolean steerOil) {
            this.steerOil = steerOil;
        }

        public boolean isCorrectBelt() {
            return correctBelt;
        }

        public void setCorrectBelt(boolean correctBelt) {
            this.correctBelt = correctBelt;
        }

        public boolean isWiperBlade() {
            return wiperBlade;
        }

        public void setWiperBlade(boolean wiperBlade) {
            this.wiperBlade = wiperBlade;
        }
    }
}
