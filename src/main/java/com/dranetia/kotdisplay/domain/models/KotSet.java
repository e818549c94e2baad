/*
 * Represents one ticket set: its invoice number and text id, a status and completion status, and
 * open, last-update and completion times kept as plain strings, plus an optional Order and list of
 * Item objects. The shorter constructor records only these header values, and the longer one also
 * attaches the order and the items. id and kotRemovalCountDown are set only through their setters,
 * so both read 0 until assigned.
 */
package com.dranetia.kotdisplay.domain.models;

import java.util.ArrayList;

public class KotSet {
    private int id;
    private String kotSetInvoiceNo, kotSetId;
    private int kotSetStatus;
    /**
     * Date-times are stored as strings and never parsed here, so their format is whatever the
     * caller supplies. Comparing them as text orders them correctly only if that format sorts that
     * way.
     */
    private String kotSetOpenDateTime, kotSetLastUpdateDateTime;
    private int kotSetCompletionStatus;
    private String kotSetCompletionDateTime;
    private Order kotSetOrder;
    private ArrayList<Item> kotSetItemList;
    /**
     * Only the setter writes this value; the class neither counts it down nor reacts when it
     * reaches zero.
     */
    private int kotRemovalCountDown;

    /**
     * Header-only form: kotSetOrder and kotSetItemList stay null, so code that reads them from a
     * set built here needs a null check.
     */
    public KotSet(String kotSetInvoiceNo, String kotSetId, int kotSetStatus,
                  String kotSetOpenDateTime, String kotSetLastUpdateDateTime,
                  int kotSetCompletionStatus, String kotSetCompletionDateTime) {

        this.kotSetInvoiceNo = kotSetInvoiceNo;
        this.kotSetId = kotSetId;
        this.kotSetStatus = kotSetStatus;
        this.kotSetOpenDateTime = kotSetOpenDateTime;
        this.kotSetLastUpdateDateTime = kotSetLastUpdateDateTime;
        this.kotSetCompletionStatus = kotSetCompletionStatus;
        this.kotSetCompletionDateTime = kotSetCompletionDateTime;

    }

    /**
     * Stores the order and the item list by reference, without copying, so later changes to that
     * list show up in this set.
     */
    public KotSet(String kotSetInvoiceNo, String kotSetId, int kotSetStatus,
                  String kotSetOpenDateTime, String kotSetLastUpdateDateTime,
                  int kotSetCompletionStatus, String kotSetCompletionDateTime, Order order, ArrayList<Item> kotSetItemList) {

        this.kotSetInvoiceNo = kotSetInvoiceNo;
        this.kotSetId = kotSetId;
        this.kotSetStatus = kotSetStatus;
        this.kotSetOpenDateTime = kotSetOpenDateTime;
        this.kotSetLastUpdateDateTime = kotSetLastUpdateDateTime;
        this.kotSetCompletionStatus = kotSetCompletionStatus;
        this.kotSetCompletionDateTime = kotSetCompletionDateTime;
        this.kotSetOrder = order;
        this.kotSetItemList = kotSetItemList;

    }

    public KotSet() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKotSetInvoiceNo() {
        return kotSetInvoiceNo;
    }

    public void setKotSetInvoiceNo(String kotSetInvoiceNo) {
        this.kotSetInvoiceNo = kotSetInvoiceNo;
    }

    public String getKotSetId() {
        return kotSetId;
    }

    public void setKotSetId(String kotSetId) {
        this.kotSetId = kotSetId;
    }

    public int getKotSetStatus() {
        return kotSetStatus;
    }

    public void setKotSetStatus(int kotSetStatus) {
        this.kotSetStatus = kotSetStatus;
    }

    public String getKotSetOpenDateTime() {
        return kotSetOpenDateTime;
    }

    public void setKotSetOpenDateTime(String kotSetOpenDateTime) {
        this.kotSetOpenDateTime = kotSetOpenDateTime;
    }

    public String getKotSetLastUpdateDateTime() {
        return kotSetLastUpdateDateTime;
    }

    public void setKotSetLastUpdateDateTime(String kotSetLastUpdateDateTime) {
        this.kotSetLastUpdateDateTime = kotSetLastUpdateDateTime;
    }

    public int getKotSetCompletionStatus() {
        return kotSetCompletionStatus;
    }

    public void setKotSetCompletionStatus(int kotSetCompletionStatus) {
        this.kotSetCompletionStatus = kotSetCompletionStatus;
    }

    public String getKotSetCompletionDateTime() {
        return kotSetCompletionDateTime;
    }

    public void setKotSetCompletionDateTime(String kotSetCompletionDateTime) {
        this.kotSetCompletionDateTime = kotSetCompletionDateTime;
    }

    public Order getKotSetOrder() {
        return kotSetOrder;
    }

    public void setKotSetOrder(Order kotSetOrder) {
        this.kotSetOrder = kotSetOrder;
    }

    /**
     * Returns the stored list itself, so callers can add or remove items in place; it is null for
     * a header-only set.
     */
    public ArrayList<Item> getKotSetItemList() {
        return kotSetItemList;
    }

    public void setKotSetItemList(ArrayList<Item> kotSetItemList) {
        this.kotSetItemList = kotSetItemList;
    }

    public int getKotRemovalCountDown() {
        return kotRemovalCountDown;
    }

    public void setKotRemovalCountDown(int kotRemovalCountDown) {
        this.kotRemovalCountDown = kotRemovalCountDown;
    }

    @Override
    public String toString() {
        // Nests Order.toString and each Item's toString, which in turn prints its addons, so a set
        // with many items gives a long string. The invoice field is labelled kotSetInvoiceNumber.
        return "KotSet{" +
                "id=" + id +
                ", kotSetInvoiceNumber='" + kotSetInvoiceNo + '\'' +
                ", kotSetId='" + kotSetId + '\'' +
                ", kotSetStatus=" + kotSetStatus +
                ", kotSetOpenDateTime='" + kotSetOpenDateTime + '\'' +
                ", kotSetLastUpdateDateTime='" + kotSetLastUpdateDateTime + '\'' +
                ", kotSetCompletionStatus=" + kotSetCompletionStatus +
                ", kotSetCompletionDateTime='" + kotSetCompletionDateTime + '\'' +
                ", kotSetOrder=" + kotSetOrder +
                ", kotSetItemList=" + kotSetItemList +
                ", kotRemovalCountDown=" + kotRemovalCountDown +
                '}';
    }
}
