/*
 * Mutable holder pairing a KOT number with a continue flag, which the constructor always starts as
 * true.
 */
package com.dranetia.kotdisplay.domain.models;

public class OrderContinue {
    private String kotNumber;
    /**
     * A boxed Boolean, so the setter can also store null.
     */
    private Boolean isContinue;

    public OrderContinue (String kotNumber) {
        this.kotNumber = kotNumber;
        this.isContinue = true;
    }

    public String getKotNumber() {
        return kotNumber;
    }

    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    public Boolean getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(Boolean isContinue) {
        this.isContinue = isContinue;
    }
}
