/*
 * Response wrapper extending BaseResponse that carries one CarObdBean of vehicle readings in
 * carObd. The nested bean is a plain holder: each reading has a getter returning the stored value
 * and a setter replacing it, with no conversion or validation. Readings are mostly doubles, while
 * engineRevs, lightErrorMileage and curMileage are ints and errorCode is a String.
 */
package com.valtelio.rccadmin.bean;

public class CarObdRsp extends BaseResponse{

    /**
     * Null until setCarObd is called, so callers check getCarObd() before reading values.
     */
    private CarObdBean carObd;

    public CarObdBean getCarObd() {
        return carObd;
    }

    /**
     * Replaces the whole bean; passing null makes getCarObd return null again.
     */
    public void setCarObd(CarObdBean carObd) {
        this.carObd = carObd;
    }

    /**
     * Static nested, so a CarObdBean can be built without a CarObdRsp instance.
     */
    public static class CarObdBean {
        /**
         * Numeric fields start at 0, so a reading of 0 looks the same as one that was never set.
         */
        private double engineLoad;
        private double engineWaterTemperature;
        private double shortRevision;
        private double longRevision;
        private double intakeManifoldPressure;
        /**
         * An int, unlike the double readings around it, so only whole numbers fit.
         */
        private int engineRevs;
        /**
         * A double, so a value such as 42.5 keeps its fraction.
         */
        private double speed;
        private double fireAngle;
        private double airTemperature;
        private double airTraffic;
        private double throttleValveLocation;
        /**
         * Also an int, as is curMileage.
         */
        private int lightErrorMileage;
        private double burnsInput;
        private double atmosphericPressure;
        private double controlModelVoltage;
        private double momentOil;
        private double horsePower;
        private int curMileage;
        private double averageOil;
        private double batteryVoltage;
        /**
         * The only reference-type field: null until set, where the numeric fields read 0.
         */
        private String errorCode;

        public double getEngineLoad() {
            return engineLoad;
        }

        /**
         * Setters store the value exactly as given; nothing rejects negative or out-of-range
         * readings.
         */
        public void setEngineLoad(double engineLoad) {
            this.engineLoad = engineLoad;
        }

        public double getEngineWaterTemperature() {
            return engineWaterTemperature;
        }

        public void setEngineWaterTemperature(double engineWaterTemperature) {
            this.engineWaterTemperature = engineWaterTemperature;
        }

        public double getShortRevision() {
            return shortRevision;
        }

        public void setShortRevision(double shortRevision) {
            this.shortRevision = shortRevision;
        }

        public double getLongRevision() {
            return longRevision;
        }

        public void setLongRevision(double longRevision) {
            this.longRevision = longRevision;
        }

        public double getIntakeManifoldPressure() {
            return intakeManifoldPressure;
        }

        public void setIntakeManifoldPressure(double intakeManifoldPressure) {
            this.intakeManifoldPressure = intakeManifoldPressure;
        }

        /**
         * Returns an int; dividing it by another int truncates, so 2500 / 1000 gives 2, not 2.5.
         */
        public int getEngineRevs() {
            return engineRevs;
        }

        public void setEngineRevs(int engineRevs) {
            this.engineRevs = engineRevs;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public double getFireAngle() {
            return fireAngle;
        }

        public void setFireAngle(double fireAngle) {
            this.fireAngle = fireAngle;
        }

        public double getAirTemperature() {
            return airTemperature;
        }

        public void setAirTemperature(double airTemperature) {
            this.airTemperature = airTemperature;
        }

        public double getAirTraffic() {
            return airTraffic;
        }

        public void setAirTraffic(double airTraffic) {
            this.airTraffic = airTraffic;
        }

        public double getThrottleValveLocation() {
            return throttleValveLocation;
        }

        public void setThrottleValveLocation(double throttleValveLocation) {
            this.throttleValveLocation = throttleValveLocation;
        }

        public int getLightErrorMileage() {
            return lightErrorMileage;
        }

        public void setLightErrorMileage(int lightErrorMileage) {
            this.lightErrorMileage = lightErrorMileage;
        }

        public double getBurnsInput() {
            return burnsInput;
        }

        public void setBurnsInput(double burnsInput) {
            this.burnsInput = burnsInput;
        }

        public double getAtmosphericPressure() {
            return atmosphericPressure;
        }

        public void setAtmosphericPressure(double atmosphericPressure) {
            this.atmosphericPressure = atmosphericPressure;
        }

        public double getControlModelVoltage() {
            return controlModelVoltage;
        }

        public void setControlModelVoltage(double controlModelVoltage) {
            this.controlModelVoltage = controlModelVoltage;
        }

        public double getMomentOil() {
            return momentOil;
        }

        public void setMomentOil(double momentOil) {
            this.momentOil = momentOil;
        }

        public double getHorsePower() {
            return horsePower;
        }

        public void setHorsePower(double horsePower) {
            this.horsePower = horsePower;
        }

        public int getCurMileage() {
            return curMileage;
        }

        public void setCurMileage(int curMileage) {
            this.curMileage = curMileage;
        }

        public double getAverageOil() {
            return averageOil;
        }

        public void setAverageOil(double averageOil) {
            this.averageOil = averageOil;
        }

        public double getBatteryVoltage() {
            return batteryVoltage;
        }

        public void setBatteryVoltage(double batteryVoltage) {
            this.batteryVoltage = batteryVoltage;
        }

        /**
         * May return null; the text is passed through as stored, with no parsing.
         */
        public String getErrorCode() {
            return errorCode;
        }

        /**
         * Null and empty strings are stored unchanged.
         */
        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
