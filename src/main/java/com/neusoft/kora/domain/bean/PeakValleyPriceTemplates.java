package com.neusoft.kora.domain.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One period of a peak-valley price: its start and end time and the price in force then.
 */
public class PeakValleyPriceTemplates implements Serializable {
    private static final long serialVersionUID = 1L;

    private String startTime;
    private String endTime;
    private BigDecimal price;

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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
