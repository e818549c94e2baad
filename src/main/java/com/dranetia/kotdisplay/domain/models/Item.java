/*
 * Models one ticket item: invoice and ticket references, line id, code, name, a fractional
 * quantity, a note, a remark, two int status values and a list of Addon objects. The full
 * constructor fills everything except itemId, which only setItemId assigns. The empty constructor
 * leaves all references null. The addon list is held by reference, so the item and whoever built
 * it share one list.
 */
package com.dranetia.kotdisplay.domain.models;

import java.util.ArrayList;

public class Item {
    private int itemId;
    private String itemInvoiceNumber;
    /**
     * Stored as text, the same type as KotSet's kotSetId field; nothing in this class checks that
     * the two match.
     */
    private String itemKotSetId;      //Relationship

    private String itemKotNumber, itemLineId;
    private int itemStatus;

    private String itemCode;
    private String itemName;

    private double itemQty;
    private String itemKotNote, itemRemark;

    private int itemCompletionStatus;

    /**
     * Null when the no-argument constructor is used, so iterate over it only after a null check.
     */
    private ArrayList<Addon> itemAddonList; //Has Collection of Addons
    //Each Item can has multiple Addons

    public Item(String itemInvoiceNumber, String itemKotSetId,
                String itemKotNumber, String itemLineId, int itemStatus,
                String itemCode, String itemName, double itemQuantity, String itemNote, String itemRemark,
                int itemCompletionStatus, ArrayList<Addon> addonList) {

        // Parameter names differ from the fields they fill: itemQuantity goes to itemQty, and
        // itemNote goes to itemKotNote.
        this.itemInvoiceNumber = itemInvoiceNumber;
        this.itemKotSetId = itemKotSetId;
        this.itemKotNumber = itemKotNumber;
        this.itemLineId = itemLineId;
        this.itemStatus = itemStatus;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.itemQty = itemQuantity;
        this.itemKotNote = itemNote;
        this.itemRemark = itemRemark;
        this.itemCompletionStatus = itemCompletionStatus;
        // Stores the caller's list itself, not a copy, so adding an Addon to that list later also
        // changes this item.
        this.itemAddonList = addonList;

    }

    public Item() {

    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemInvoiceNumber() {
        return itemInvoiceNumber;
    }

    public void setItemInvoiceNumber(String itemInvoiceNumber) {
        this.itemInvoiceNumber = itemInvoiceNumber;
    }

    public String getItemKotSetId() {
        return itemKotSetId;
    }

    public void setItemKotSetId(String itemKotSetId) {
        this.itemKotSetId = itemKotSetId;
    }

    public String getItemKotNumber() {
        return itemKotNumber;
    }

    public void setItemKotNumber(String itemKotNumber) {
        this.itemKotNumber = itemKotNumber;
    }

    public String getItemLineId() {
        return itemLineId;
    }

    public void setItemLineId(String itemLineId) {
        this.itemLineId = itemLineId;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemQty() {
        return itemQty;
    }

    public void setItemQty(double itemQuantity) {
        this.itemQty = itemQuantity;
    }

    public String getItemKotNote() {
        return itemKotNote;
    }

    public void setItemKotNote(String itemKotNote) {
        this.itemKotNote = itemKotNote;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public int getItemCompletionStatus() {
        return itemCompletionStatus;
    }

    public void setItemCompletionStatus(int itemCompletionStatus) {
        this.itemCompletionStatus = itemCompletionStatus;
    }

    /**
     * Returns the live list, so changes made through it alter this item; it may be null for an
     * item built without one.
     */
    public ArrayList<Addon> getAddonList() {
        return itemAddonList;
    }

    public void setAddonList(ArrayList<Addon> addonList) {
        this.itemAddonList = addonList;
    }

    @Override
    public String toString() {
        // The quantity is quoted and labelled itemQuantity, and the note is labelled itemNote, so
        // an itemQty of 2.0 prints as itemQuantity='2.0'. Addons print through each Addon.toString
        // inside square brackets, or as null.
        return "Item{" +
                "itemId=" + itemId +
                ", itemInvoiceNumber='" + itemInvoiceNumber + '\'' +
                ", itemKotSetId='" + itemKotSetId + '\'' +
                ", itemKotNumber='" + itemKotNumber + '\'' +
                ", itemLineId='" + itemLineId + '\'' +
                ", itemStatus=" + itemStatus +
                ", itemCode='" + itemCode + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemQuantity='" + itemQty + '\'' +
                ", itemNote='" + itemKotNote + '\'' +
                ", itemRemark='" + itemRemark + '\'' +
                ", itemCompletionStatus=" + itemCompletionStatus +
                ", addonList=" + itemAddonList +
                '}';
    }
}
