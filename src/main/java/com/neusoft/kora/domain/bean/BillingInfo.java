/*
 * Turns a billing template into a serializable set of text price fields for time and mileage
 * billing, plus an optional list of peak-valley price windows. The template constructor reads the
 * template's time detail, mileage detail and peak-valley details and converts each number to text.
 * The no-arg constructor and the setters let callers fill or adjust fields, including
 * costTimeMoney, costMileageMoney and originalAmount, which the template constructor never sets.
 */
package com.neusoft.kora.domain.bean;

import com.neusoft.kora.domain.entity.RtBillingTemplateDetailEntity;
import com.neusoft.kora.domain.entity.RtBillingTemplateEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillingInfo implements Serializable {
    /**
     * The version id stays fixed so that serialized instances remain readable across compatible
     * field changes. For a non-empty peak-valley list to serialize, its elements must also be
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    private String initTime;
    private String initTimeMoney;
    private String addTime;
    private String addTimeMoney;
    private String costTimeMoney;
    private String initMileage;
    private String initMileageMoney;
    private String addMileage;
    private String addMileageMoney;
    private String costMileageMoney;
    private String billingType;
    private String originalAmount; //原价
    private List<PeakValleyPriceTemplates> peakValleyPriceTemplates;

    /**
     * Leaves every field null, including the peak-valley list, for callers that set values one by
     * one.
     */
    public BillingInfo(){
    }
    /**
     * Precondition: billingTemplate and its time and mileage details must be non-null, otherwise a
     * NullPointerException is thrown. Each detail value goes through String.valueOf, so a null
     * object value becomes the text "null" rather than a null field.
     */
    public BillingInfo(RtBillingTemplateEntity billingTemplate){
        RtBillingTemplateDetailEntity time = billingTemplate.getTimeInfo();
        // This value is passed without String.valueOf because setInitTime has String and int
        // overloads; the compiler picks one from the declared type of getFirstUnit.
        this.setInitTime(time.getFirstUnit());
        this.setInitTimeMoney(String.valueOf(time.getFirstUnitBilling()));
        this.setAddTime(String.valueOf(time.getEachAddUnit()));
        this.setAddTimeMoney(String.valueOf(time.getEachAddUnitBilling()));
        RtBillingTemplateDetailEntity mileage = billingTemplate.getMileageInfo();
        this.setInitMileage(String.valueOf(mileage.getFirstUnit()));
        this.setInitMileageMoney(String.valueOf(mileage.getFirstUnitBilling()));
        this.setAddMileage(String.valueOf(mileage.getEachAddUnit()));
        this.setAddMileageMoney(String.valueOf(mileage.getEachAddUnitBilling()));
        this.setBillingType(String.valueOf(billingTemplate.getBillingType()));
        // The list is created only when details exist. With null or empty peak-valley info the
        // field stays null rather than an empty list, so readers must null-check it.
        if (billingTemplate.getPeakValleyInfo() != null && !billingTemplate.getPeakValleyInfo().isEmpty()) {
            peakValleyPriceTemplates = new ArrayList<>();

            for (RtBillingTemplateDetailEntity detail : billingTemplate.getPeakValleyInfo()) {
                PeakValleyPriceTemplates peakValleyPriceModel = new PeakValleyPriceTemplates();
                peakValleyPriceModel.setStartTime(detail.getStartTime());
                peakValleyPriceModel.setEndTime(detail.getEndTime());
                // Each window's price comes from the detail's each-add-unit price, not its
                // first-unit price. For example, two details produce two entries in the same
                // order, each holding that detail's start, end and each-add-unit price.
                peakValleyPriceModel.setPrice(detail.getEachAddUnitBilling());
                peakValleyPriceTemplates.add(peakValleyPriceModel);
            }
        }
    }

    /**
     * Prints every field, including those still null, and renders the peak-valley list through the
     * list's own toString.
     */
    @Override
    public String toString() {
        return "BillingInfo{" +
                "initTime='" + initTime + '\'' +
                ", initTimeMoney='" + initTimeMoney + '\'' +
                ", addTime='" + addTime + '\'' +
                ", addTimeMoney='" + addTimeMoney + '\'' +
                ", costTimeMoney='" + costTimeMoney + '\'' +
                ", initMileage='" + initMileage + '\'' +
                ", initMileageMoney='" + initMileageMoney + '\'' +
                ", addMileage='" + addMileage + '\'' +
                ", addMileageMoney='" + addMileageMoney + '\'' +
                ", costMileageMoney='" + costMileageMoney + '\'' +
                ", billingType='" + billingType + '\'' +
                ", originalAmount='" + originalAmount + '\'' +
                ", peakValleyPriceTemplates=" + peakValleyPriceTemplates +
                '}';
    }

    public String getInitTime() {
        return initTime;
    }

    public void setInitTime(String initTime) {
        this.initTime = initTime;
    }

    /**
     * A convenience overload that converts an int to text; for example, 30 is stored as the string
     * "30".
     */
    public void setInitTime(int initTime) {
        this.initTime = String.valueOf(initTime);
    }

    public String getInitTimeMoney() {
        return initTimeMoney;
    }

    public void setInitTimeMoney(String initTimeMoney) {
        this.initTimeMoney = initTimeMoney;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddTimeMoney() {
        return addTimeMoney;
    }

    public void setAddTimeMoney(String addTimeMoney) {
        this.addTimeMoney = addTimeMoney;
    }

    public String getCostTimeMoney() {
        return costTimeMoney;
    }

    public void setCostTimeMoney(String costTimeMoney) {
        this.costTimeMoney = costTimeMoney;
    }

    public String getInitMileage() {
        return initMileage;
    }

    public void setInitMileage(String initMileage) {
        this.initMileage = initMileage;
    }

    public String getInitMileageMoney() {
        return initMileageMoney;
    }

    public void setInitMileageMoney(String initMileageMoney) {
        this.initMileageMoney = initMileageMoney;
    }

    public String getAddMileage() {
        return addMileage;
    }

    public void setAddMileage(String addMileage) {
        this.addMileage = addMileage;
    }

    public String getAddMileageMoney() {
        return addMileageMoney;
    }

    public void setAddMileageMoney(String addMileageMoney) {
        this.addMileageMoney = addMileageMoney;
    }

    public String getCostMileageMoney() {
        return costMileageMoney;
    }

    public void setCostMileageMoney(String costMileageMoney) {
        this.costMileageMoney = costMileageMoney;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * Returns the stored list itself, which may be null, so changes made through the result also
     * change this object.
     */
    public List<PeakValleyPriceTemplates> getPeakValleyPriceTemplates() {
        return peakValleyPriceTemplates;
    }

    public void setPeakValleyPriceTemplates(List<PeakValleyPriceTemplates> peakValleyPriceTemplates) {
        this.peakValleyPriceTemplates = peakValleyPriceTemplates;
    }
}
