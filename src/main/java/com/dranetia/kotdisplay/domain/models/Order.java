/*
 * Holds the header of one customer order: invoice and ticket numbers, POS name, cashier, target
 * id, master key, customer, type, description, table name, opening time and an int status, plus an
 * account email and a backup URL. The class has only the implicit no-argument constructor, so
 * every value arrives through a setter, and any value not set stays null or 0.
 */
package com.dranetia.kotdisplay.domain.models;

public class Order {
    /**
     * An int key, unlike orderInvoiceNo and orderKotNo, which are text; toString prints it under
     * the label id.
     */
    private int orderId;
    private String orderInvoiceNo;
    private String orderKotNo, orderPosName;
    private String orderCashier;
    /**
     * The target id and master key are opaque text here; this class only stores and returns them.
     */
    private String orderTargetId;
    private String orderMasterKey;
    private String orderCustomer;
    private String orderType;
    private String orderDescription;
    private String orderTableName;
    /**
     * Kept as a string with no parsing, so any date format the source sends passes through
     * unchanged.
     */
    private String orderOpenDateTime;
    /**
     * A plain int status with no range check; setKotOrderStatus accepts any value.
     */
    private int kotOrderStatus;
    private String accountEmail;
    private String dbBackupUrl;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderKotNo() {
        return orderKotNo;
    }

    public void setOrderKotNo(String orderKotNo) {
        this.orderKotNo = orderKotNo;
    }

    public String getOrderInvoiceNo() {
        return orderInvoiceNo;
    }

    public void setOrderInvoiceNo(String orderInvoiceNo) {
        this.orderInvoiceNo = orderInvoiceNo;
    }

    public String getOrderPosName() {
        return orderPosName;
    }

    public void setOrderPosName(String orderPosName) {
        this.orderPosName = orderPosName;
    }

    public String getOrderCashier() {
        return orderCashier;
    }

    public void setOrderCashier(String orderCashier) {
        this.orderCashier = orderCashier;
    }

    public String getOrderTargetId() {
        return orderTargetId;
    }

    public void setOrderTargetId(String orderTargetId) {
        this.orderTargetId = orderTargetId;
    }

    public String getOrderMasterKey() {
        return orderMasterKey;
    }

    public void setOrderMasterKey(String orderMasterKey) {
        this.orderMasterKey = orderMasterKey;
    }

    public String getOrderCustomer() {
        return orderCustomer;
    }

    public void setOrderCustomer(String orderCustomer) {
        this.orderCustomer = orderCustomer;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getOrderTableName() {
        return orderTableName;
    }

    public void setOrderTableName(String orderTableName) {
        this.orderTableName = orderTableName;
    }

    public String getOrderOpenDateTime() {
        return orderOpenDateTime;
    }

    public void setOrderOpenDateTime(String orderOpenDateTime) {
        this.orderOpenDateTime = orderOpenDateTime;
    }

    public int getKotOrderStatus() {
        return kotOrderStatus;
    }

    public void setKotOrderStatus(int kotOrderStatus) {
        this.kotOrderStatus = kotOrderStatus;
    }

    /**
     * The account email and backup URL travel with the order but are left out of toString, so log
     * output that prints an Order does not show them.
     */
    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public void setDbBackupUrl(String dbBackupUrl) {
        this.dbBackupUrl = dbBackupUrl;
    }

    public String getDbBackupUrl() {
        return dbBackupUrl;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    @Override
    public String toString() {
        // kotOrderStatus is wrapped in single quotes like the text fields, so a status of 2 prints
        // as kotOrderStatus='2', while orderId prints bare, as in id=5.
        return "Order{" +
                "id=" + orderId +
                ", orderKotNumber='" + orderKotNo + '\'' +
                ", orderInvoiceNumber='" + orderInvoiceNo + '\'' +
                ", orderPosName='" + orderPosName + '\'' +
                ", orderCashier='" + orderCashier + '\'' +
                ", orderTargetId='" + orderTargetId + '\'' +
                ", orderMaterKey='" + orderMasterKey + '\'' +
                ", orderCustomer='" + orderCustomer + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderDescription='" + orderDescription + '\'' +
                ", orderTableName='" + orderTableName + '\'' +
                ", orderOpenDateTime='" + orderOpenDateTime + '\'' +
                ", kotOrderStatus='" + kotOrderStatus + '\'' +
                '}';
    }
}
