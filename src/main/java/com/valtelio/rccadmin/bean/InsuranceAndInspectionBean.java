/*
 * One class carries both record kinds, so an insurance row leaves the inspection fields unset and
 * an inspection row the insurance ones. Dates stay plain Strings, and the cycle is the only
 * numeric field.
 */
package com.valtelio.rccadmin.bean;

/**
 * One insurance or yearly inspection record; each list fills only its own fields.
 */
public class InsuranceAndInspectionBean {

    /**
     * Null on inspection rows, like the two insurance dates.
     */
    private String insuranceCompany;
    private String insuranceBeginDate;
    private String insuranceEndDate;
    /**
     * Null on insurance rows.
     */
    private String lastYearlyInspectionDate;
    /**
     * An int, so it reads 0 when unset; a zero cycle cannot be told apart from a missing one.
     */
    private int yearlyInspectionCycle;

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getInsuranceBeginDate() {
        return insuranceBeginDate;
    }

    public void setInsuranceBeginDate(String insuranceBeginDate) {
        this.insuranceBeginDate = insuranceBeginDate;
    }

    public String getInsuranceEndDate() {
        return insuranceEndDate;
    }

    public void setInsuranceEndDate(String insuranceEndDate) {
        this.insuranceEndDate = insuranceEndDate;
    }

    public String getLastYearlyInspectionDate() {
        return lastYearlyInspectionDate;
    }

    public void setLastYearlyInspectionDate(String lastYearlyInspectionDate) {
        this.lastYearlyInspectionDate = lastYearlyInspectionDate;
    }

    public int getYearlyInspectionCycle() {
        return yearlyInspectionCycle;
    }

    public void setYearlyInspectionCycle(int yearlyInspectionCycle) {
        this.yearlyInspectionCycle = yearlyInspectionCycle;
    }
}
