/*
 * Holds one addon attached to an order item: its invoice number, line id, code, display name and a
 * fractional quantity. Instances are plain mutable holders with getters and setters, and toString
 * gives a one-line dump for logs.
 */
package com.dranetia.kotdisplay.domain.models;

public class Addon {
    private int addonId;
    private String addonInvoiceNo;
    private String addonLineId;
    private String addonCode;
    private String addonName;
    private double addonQty;

    /**
     * Assigns each argument through its setter rather than the field, so a subclass that overrides
     * a setter also intercepts constructor values.
     */
    public Addon(String addonInvoiceNumber, String addonLineId, String addonCode, String addonName, double addonQuantity) {
        this.setAddonInvoiceNo(addonInvoiceNumber);
        this.setAddonLineId(addonLineId);
        this.setAddonCode(addonCode);
        this.setAddonName(addonName);
        this.setAddonQty(addonQuantity);
    }

    public Addon() {
    }

    public String getAddonInvoiceNo() {
        return addonInvoiceNo;
    }

    public void setAddonInvoiceNo(String addonInvoiceNo) {
        this.addonInvoiceNo = addonInvoiceNo;
    }

    public String getAddonLineId() {
        return addonLineId;
    }

    public void setAddonLineId(String addonLineId) {
        this.addonLineId = addonLineId;
    }

    public String getAddonCode() {
        return addonCode;
    }

    public void setAddonCode(String addonCode) {
        this.addonCode = addonCode;
    }

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public double getAddonQty() {
        return addonQty;
    }

    public void setAddonQty(double addonQty) {
        this.addonQty = addonQty;
    }

    /**
     * String fields are wrapped in single quotes and the quantity is not, so Addon("INV1", "2",
     * "C9", "Cheese", 1.5) yields addonInvoiceNo='INV1' and addonQty=1.5, and a null name shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "Addon{" +
                "addonId=" + addonId +
                ", addonInvoiceNo='" + addonInvoiceNo + '\'' +
                ", addonLineId='" + addonLineId + '\'' +
                ", addonCode='" + addonCode + '\'' +
                ", addonName='" + addonName + '\'' +
                ", addonQty=" + addonQty +
                '}';
    }
}
