package com.valtelio.rccadmin.bean;

/**
 * A new maintenance record; each field is sent as a request parameter of the same name.
 */
public class MaintainItem {

    private String carInfoId;
    private String maintainMileage;
    private String timeInterval;
    private String mileageInterval;
    private String painting;
    private String accident;
    private String pushContent;
    private String others;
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

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getMaintainMileage() {
        return maintainMileage;
    }

    public void setMaintainMileage(String maintainMileage) {
        this.maintainMileage = maintainMileage;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getMileageInterval() {
        return mileageInterval;
    }

    public void setMileageInterval(String mileageInterval) {
        this.mileageInterval = mileageInterval;
    }

    public String getPainting() {
        return painting;
    }

    public void setPainting(String painting) {
        this.painting = painting;
    }

    public String getAccident() {
        return accident;
    }

    public void setAccident(String accident) {
        this.accident = accident;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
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
