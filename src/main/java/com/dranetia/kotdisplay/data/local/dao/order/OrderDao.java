/*
 * Persists orders and the account record in SQLite through the database handed out by DbHelper.
 * saveOrder copies an Order's fields into an order_table row with replace, and getOrder reads them
 * back by invoice number into a new Order; saveAccount and getAccount do the same for the account
 * table. Each method asks the helper for the database on every call and none closes it, so the
 * helper keeps ownership of the connection.
 */
package com.dranetia.kotdisplay.data.local.dao.order;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.domain.models.Account;
import com.dranetia.kotdisplay.domain.models.Order;

public class OrderDao implements IOrderDao {
    public static final String TAG = "OrderDao";
    private final DbHelper dbHelper;

    public OrderDao(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void saveOrder(Order order) {
        Log.d(TAG, "order saving");
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("order_kot_no", order.getOrderKotNo());
            values.put("order_invoice_no", order.getOrderInvoiceNo());
            values.put("order_pos_name", order.getOrderPosName());
            values.put("order_cashier", order.getOrderCashier());
            values.put("order_target_id", order.getOrderTargetId());
            values.put("order_master_key", order.getOrderMasterKey());
            values.put("order_customer", order.getOrderCustomer());
            values.put("order_type", order.getOrderType());
            values.put("order_status", order.getKotOrderStatus());
            // An empty description is stored as "N/A", so reading the order back through getOrder
            // yields "N/A" rather than an empty string.
            if (order.getOrderDescription().isEmpty()) {
                values.put("order_description", "N/A");
            } else {
                values.put("order_description", order.getOrderDescription());
            }
            values.put("order_table_name", order.getOrderTableName());

            // The check runs after the values are built: an order without an invoice number is
            // dropped with only a log line, and such a row could never be found by getOrder, which
            // matches on that column.
            if (order.getOrderInvoiceNo() != null) {
                // replace is INSERT OR REPLACE: a row clashing with an existing one on a unique
                // key of order_table is deleted and this one inserted; the returned row id is -1
                // on failure.
                long id = db.replace("order_table", null, values);
                Log.d(TAG, "order saved rowId=" + id);
            } else {
                Log.d(TAG, "order save skipped: invoiceNo is null");
            }
        } catch (Exception ex) {
            Log.d(TAG, "order save failed");
            // Any failure while building or writing the row reaches the caller wrapped in an
            // unchecked RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public Order getOrder(String invoiceNo) {
        SQLiteDatabase db = dbHelper.getDatabase();
        String query = "SELECT * FROM order_table WHERE order_invoice_no = ?";
        // A new Order is returned even when nothing matches or the query fails, so callers always
        // get an object, never null, and must inspect its fields to tell a miss.
        Order order = new Order();

        try (Cursor cursor = db.rawQuery(query, new String[]{invoiceNo})) {
            if (cursor.moveToFirst()) {
                // Each matching row overwrites the same Order, so with duplicate invoice numbers
                // the last row the cursor yields wins.
                do {
                    order.setOrderId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                    order.setOrderKotNo(cursor.getString(cursor.getColumnIndexOrThrow("order_kot_no")));
                    order.setOrderInvoiceNo(cursor.getString(cursor.getColumnIndexOrThrow("order_invoice_no")));
                    order.setOrderPosName(cursor.getString(cursor.getColumnIndexOrThrow("order_pos_name")));
                    order.setOrderCashier(cursor.getString(cursor.getColumnIndexOrThrow("order_cashier")));
                    order.setOrderTargetId(cursor.getString(cursor.getColumnIndexOrThrow("order_target_id")));
                    order.setOrderMasterKey(cursor.getString(cursor.getColumnIndexOrThrow("order_master_key")));
                    order.setOrderCustomer(cursor.getString(cursor.getColumnIndexOrThrow("order_customer")));
                    order.setOrderType(cursor.getString(cursor.getColumnIndexOrThrow("order_type")));
                    order.setOrderDescription(cursor.getString(cursor.getColumnIndexOrThrow("order_description")));
                    order.setOrderTableName(cursor.getString(cursor.getColumnIndexOrThrow("order_table_name")));
                    order.setKotOrderStatus(cursor.getInt(cursor.getColumnIndexOrThrow("order_status")));
                } while (cursor.moveToNext());
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed; the returned order may then be only partly filled.
            Log.e("DB_ERROR", "Error in getOrder", e);
        }

        return order;
    }

    @Override
    public void saveAccount(Account account) {
        Log.d(TAG, "saveAccount_ " + account.getEmail() + ", " + account.getDbBackupPath());
        SQLiteDatabase db = dbHelper.getDatabase();

        ContentValues values = new ContentValues();
        // The id is written explicitly, so saving an account with an existing id replaces that row
        // instead of adding another.
        values.put("id", account.getId());
        values.put("email", account.getEmail());
        values.put("db_backup_path", account.getDbBackupPath());


        db.replace(
                "account",
                null,
                values);
    }

    @Override
    public Account getAccount() {
        SQLiteDatabase db = dbHelper.getDatabase();
        String query = "SELECT * FROM account LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);

        Account account = null;

        // Returns null when the account table is empty; otherwise only the first row the query
        // yields is read.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            account = new Account();
            account.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            account.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
            account.setDbBackupPath(cursor.getString(cursor.getColumnIndexOrThrow("db_backup_path")));
        }

        cursor.close();
        // Don't close db here

        return account;
    }

}
