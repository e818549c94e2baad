/*
 * Groups the note fields of one order item: a ticket note, a remark note, the invoice number and
 * line number that locate the item, and two int status values. It is a plain mutable holder,
 * filled either by the six-argument constructor or by setters after the empty one.
 */
package com.dranetia.kotdisplay.domain.models;

public class ItemRemarkNote {
    private int orderItemStatus, isItemCompleted;
    private String itemKotNote, itemInvoiceNo, itemLineNumber, itemRemarkNote;

    /**
     * The fourth argument is the item's invoice number.
     */
    public ItemRemarkNote(int orderItemStatus, int isItemCompleted, String itemKotNote, String itemInvoiceNo, String itemLineNumber, String itemRemarkNote) {
        // The last four parameters are all Strings, so a swapped argument compiles silently and
        // lands in the wrong field; keep the order note, invoice, line, remark.
        this.orderItemStatus = orderItemStatus;
        this.isItemCompleted = isItemCompleted;
        this.itemKotNote = itemKotNote;
        this.itemInvoiceNo = itemInvoiceNo;
        this.itemLineNumber = itemLineNumber;
        this.itemRemarkNote = itemRemarkNote;
    }

    /**
     * Leaves both status values at 0 and all four strings null until the setters run.
     */
    public ItemRemarkNote() {
    }

    public int getOrderItemStatus() {
        return orderItemStatus;
    }

    public void setOrderItemStatus(int orderItemStatus) {
        this.orderItemStatus = orderItemStatus;
    }

    public int getIsItemCompleted() {
        return isItemCompleted;
    }

    public void setIsItemCompleted(int isItemCompleted) {
        this.isItemCompleted = isItemCompleted;
    }

    public String getItemKotNote() {
        return itemKotNote;
    }

    public void setItemKotNote(String itemKotNote) {
        this.itemKotNote = itemKotNote;
    }

    public String getItemInvoiceNo() {
        return itemInvoiceNo;
    }

    public void setItemInvoiceNo(String itemInvoiceNo) {
        this.itemInvoiceNo = itemInvoiceNo;
    }

    /**
     * The line number is text, not an int, so a value such as "007" keeps its leading zeros.
     */
    public String getItemLineNumber() {
        return itemLineNumber;
    }

    public void setItemLineNumber(String itemLineNumber) {
        this.itemLineNumber = itemLineNumber;
    }

    public String getItemRemarkNote() {
        return itemRemarkNote;
    }

    public void setItemRemarkNote(String itemRemarkNote) {
        this.itemRemarkNote = itemRemarkNote;
    }

    @Override
    public String toString() {
        // itemInvoiceNo is printed under the label itemOrderKotNo.
        return "ItemRemarkNote{" +
                "orderItemStatus=" + orderItemStatus +
                ", isItemCompleted=" + isItemCompleted +
                ", itemKotNote='" + itemKotNote + '\'' +
                ", itemOrderKotNo='" + itemInvoiceNo + '\'' +
                ", itemLineNumber='" + itemLineNumber + '\'' +
                ", itemRemarkNote='" + itemRemarkNote + '\'' +
                '}';
    }
}
