/*
 * Carries the input for one new maintenance record: the car it belongs to, mileage and service
 * intervals, free-text amounts and notes, and one flag per serviced part. The class has setters
 * only, so whatever sends it must read the private fields by their names; renaming a field changes
 * the parameter the server receives.
 */
package com.valtelio.rccadmin.bean;

/**
 * A new maintenance record; each field is sent as a request parameter of the same name.
 */
public class MaintainItem {

    /**
     * Text, like the next seven fields: values go out as typed, with no parsing here, while
     * MaintainListBean gets mileage and intervals back as int and painting and accident as double.
     */
    private String carInfoId;
    private String maintainMileage;
    private String timeInterval;
    private String mileageInterval;
    private String painting;
    private String accident;
    /**
     * Has no counterpart in MaintainListBean, so it is sent but never read back through the list
     * reply.
     */
    private String pushContent;
    private String others;
    /**
     * Each part flag starts false, so a part whose setter is never called goes out as not
     * serviced.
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
     * Every setter just stores its argument; null is kept for the text fields and nothing is
     * checked.
     */
    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public void setMaintainMileage(String maintainMileage) {
        this.maintainMileage = maintainMileage;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setMileageInterval(String mileageInterval) {
        this.mileageInterval = mileageInterval;
    }

    public void setPainting(String painting) {
        this.painting = painting;
    }

    public void setAccident(String accident) {
        this.accident = accident;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setAfterBrake(boolean afterBrake) {
        this.afterBrake = afterBrake;
    }

    public void setFrontBrake(boolean frontBrake) {
        this.frontBrake = frontBrake;
    }

    public void setMachineOil(boolean machineOil) {
        this.machineOil = machineOil;
    }

    public void setTransOil(boolean transOil) {
        this.transOil = transOil;
    }

    public void setMachineOilFilter(boolean machineOilFilter) {
        this.machineOilFilter = machineOilFilter;
    }

    public void setOuterBelt(boolean outerBelt) {
        this.outerBelt = outerBelt;
    }

    public void setAirFilter(boolean airFilter) {
        this.airFilter = airFilter;
    }

    public void setBrakeOil(boolean brakeOil) {
        this.brakeOil = brakeOil;
    }

    public void setPetrolFilter(boolean petrolFilter) {
        this.petrolFilter = petrolFilter;
    }

    public void setBalanceOil(boolean balanceOil) {
        this.balanceOil = balanceOil;
    }

    public void setAirConditioningFilter(boolean airConditioningFilter) {
        this.airConditioningFilter = airConditioningFilter;
    }

    public void setFrontDifferentialOil(boolean frontDifferentialOil) {
        this.frontDifferentialOil = frontDifferentialOil;
    }

    public void setSparkPlug(boolean sparkPlug) {
        this.sparkPlug = sparkPlug;
    }

    public void setAfterDifferentialOil(boolean afterDifferentialOil) {
        this.afterDifferentialOil = afterDifferentialOil;
    }

    public void setSteerOil(boolean steerOil) {
        this.steerOil = steerOil;
    }

    public void setCorrectBelt(boolean correctBelt) {
        this.correctBelt = correctBelt;
    }

    public void setWiperBlade(boolean wiperBlade) {
        this.wiperBlade = wiperBlade;
    }
}
