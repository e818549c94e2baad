package com.dranetia.kotdisplay.domain.models;

/**
 * The account that orders carry: its email and the address the database backup is uploaded to.
 */
public class Account {
    private int id;
    private String email;
    private String dbBackupPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDbBackupPath() {
        return dbBackupPath;
    }

    public void setDbBackupPath(String dbBackupPath) {
        this.dbBackupPath = dbBackupPath;
    }
}
