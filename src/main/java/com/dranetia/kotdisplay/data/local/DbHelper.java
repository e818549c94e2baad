/*
 * Defines the local SQLite schema for the kitchen order display and migrates it across versions.
 * The tables hold orders, KOT sets, items, addons, display and master settings, logs and an
 * account row. getInstance hands out one shared helper, and getDatabase opens the writable
 * database and keeps the handle in a static field that closeDatabase later closes. A fresh install
 * runs onCreate: the base CREATE statements, then the same ALTER steps the upgrade path uses, then
 * V9 to V12. onUpgrade runs each step whose threshold is above the stored version, in ascending
 * order. Table and column names are public constants that other code can build queries from.
 */
package com.dranetia.kotdisplay.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Shared by every DbHelper object and set only by getDatabase, so closeDatabase does nothing
     * until getDatabase has run at least once.
     */
    private static SQLiteDatabase database;
    public static final String TAG = "DbHelper";
    /**
     * Written under the class lock in getInstance; the public constructor can still build further
     * helpers that never touch this field.
     */
    private static volatile DbHelper instance;
    public SQLiteDatabase getDatabase() {
        // The first call creates or upgrades the file through onCreate or onUpgrade; each call
        // overwrites the static field with the handle it gets back.
        database = this.getWritableDatabase();
        return database;
    }

    /**
     * Static, so it closes the handle last stored by getDatabase from any instance; the checks
     * skip a handle that was never set or is already closed.
     */
    public static void closeDatabase() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
    // Database Name and Version
    public static final String DATABASE_NAME = "kot_items_db";
    /**
     * Raising this number makes the framework call onUpgrade with the stored old version, so each
     * new step needs an "oldVersion < n" block in onUpgrade and a matching call at the end of
     * onCreate.
     */
    public static final int DATABASE_VERSION = 12;

    // Table Names
    public static final String KOT_HEADER_TABLE = "header";
    public static final String KOT_BUCKET_TABLE = "bucket";
    public static final String DISPLAY_TABLE = "display_table";
    public static final String TABLE_IP = "table_ip";
    public static final String TABLE_MASTER_IP = "table_master_ip";
    public static final String TABLE_ORDER_ITEM_ADDONS = "table_order_addon";
    public static final String TABLE_LOGS = "LogTable";
    public static final String ADDON_TABLE = "addon_table";

    // Common Columns
    public static final String KEY_ID = "id";

    // Column Names for Header Table
    public static final String KOT_NO = "kot_no";
    public static final String INVOICE_NO = "invoice_no";
    public static final String ORDER_ID = "order_id";
    public static final String COMMENT_HEADER = "comment_header";
    public static final String DATE_TIME = "date_time";
    public static final String POS_NAME = "posName";
    public static final String KOT_TABLE_NAME = "table_name";
    public static final String CASHIER = "cashier";
    public static final String POS_IP = "pos_ip";
    public static final String TARGET_ID = "target_id";
    public static final String UNIQUE_ID = "unique_id";
    public static final String FINISH_SUCCESS_STATUS = "finish_success_status";
    public static final String FINISH_DATE_TIME = "finish_date_time";
    public static final String LAST_UPDATE_DATE_TIME = "last_update_date_time";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String ORDER_TYPE = "order_type";
    public static final String ORDER_FROM = "order_from";

    /**
     * The Java name differs from the stored column name "status" in the header table.
     */
    public static final String KOT_STATUS = "status";
    // Column Names for Bucket Table
    public static final String ROW_ID = "row_id";
    public static final String ITEM_CODE = "item_code";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_QTY = "item_qty";
    public static final String ITEM_NOTE = "item_note";
    public static final String ITEM_REMARK = "item_remark";
    public static final String COMMENT_BUCKET = "comment_bucket";
    public static final String DISPLAY_ID = "display_id";
    public static final String DISPLAY_KEY = "display_key";
    public static final String MASTER_KEY = "master_key";
    public static final String DISPLAY_IP = "display_ip";
    public static final String DISPLAY_NAME = "display_name";
    /**
     * Same string as TABLE_MASTER_IP, so the master IP table has a column named "table_master_ip".
     */
    public static final String MASTER_IP = "table_master_ip";
    public static final String ADDON = "addon";
    public static final String ITEM_STATUS = "item_status";
    public static final String ITEM_FINISH = "item_finish";
    public static final String EMAIL = "email";
    public static final String DB_BACKUP_PATH = "db_backup_path";
    public static final String LINE_ID = "line_id";
    public static final String ADDON_INVOICE_NO = "addon_invoice_no";
    public static final String ADDON_LINE_ID = "addon_line_id";
    public static final String ADDON_CODE = "addon_code";
    public static final String ADDON_NAME = "addon_name";
    public static final String ADDON_PRICE = "addon_price";
    public static final String ADDON_QTY = "addon_qty";
    public static final String SELECT_QTY = "select_qty";
    public static final String JSON = "json";
    public static final String ERROR = "error";
    public static final String LAST_ORDER_STATUS = "last_order_status";

    public static final String ORDER_TABLE = "order_table";
    public static final String ORDER_INVOICE_NO = "order_invoice_no";
    public static final String ORDER_KOT_NO = "order_kot_no";
    public static final String ORDER_POS_NAME = "order_pos_name";
    public static final String ORDER_CASHIER = "order_cashier";
    public static final String ORDER_TARGET_ID = "order_target_id";
    public static final String ORDER_MASTER_KEY = "order_master_key";
    public static final String ORDER_CUSTOMER = "order_customer";
    public static final String ORDER_DESCRIPTION = "order_description";
    public static final String ORDER_STATUS = "order_status";
    public static final String ORDER_TABLE_NAME = "order_table_name";

    public static final String ITEM_TABLE = "item_table";
    public static final String ITEM_INVOICE_NO = "item_invoice_no";
    public static final String ITEM_KOT_SET_ID = "item_kot_set_id";
    public static final String ITEM_KOT_NO = "item_kot_no";
    public static final String ITEM_LINE_ID = "item_line_id";
    public static final String ITEM_KOT_NOTE = "item_kot_note";
    public static final String ITEM_COMPLETION_STATUS = "item_completion_status";

    public static final String KOT_SET_TABLE = "kot_set_table";
    public static final String KOT_SET_ID = "kot_set_id";
    public static final String KOT_SET_OPENED_DATE_TIME = "kot_set_opened_date_time";
    public static final String KOT_SET_STATUS = "kot_set_status";
    public static final String KOT_SET_LAST_UPDATE_DATE_TIME = "kot_set_last_updated_date_time";
    public static final String KOT_SET_COMPLETION_STATUS = "kot_set_completion_status";
    public static final String KOT_SET_COMPLETED_DATE_TIME = "kot_set_completed_date_time";
    public static final String KOT_SET_REMOVE_COUNT_DOWN = "kot_set_remove_count_down";

    public static final String TABLE_ACCOUNT = "account";
    /**
     * Created by V12; email and backup path default to empty strings, and id is the only key.
     */
    private static final String CREATE_TABLE_ACCOUNT = "CREATE TABLE IF NOT EXISTS "+ TABLE_ACCOUNT +" (" +
            KEY_ID +" INTEGER PRIMARY KEY UNIQUE, " +
            EMAIL +" TEXT DEFAULT '', " +
            DB_BACKUP_PATH +" TEXT DEFAULT '');";

    /**
     * The invoice number is UNIQUE, so the REPLACE INTO in V11 overwrites an existing row for the
     * same invoice instead of adding a second one.
     */
    private static final String CREATE_ORDER_TABLE = "CREATE TABLE IF NOT EXISTS " + ORDER_TABLE + " (" +
            KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ORDER_INVOICE_NO + " TEXT UNIQUE, " +
            ORDER_KOT_NO + " TEXT DEFAULT '', " +
            ORDER_POS_NAME + " TEXT, " +
            ORDER_CASHIER + " TEXT, " +
            ORDER_TARGET_ID + " TEXT, " +
            ORDER_MASTER_KEY + " TEXT, " +
            ORDER_CUSTOMER + " TEXT, " +
            ORDER_TYPE + " TEXT, " +
            ORDER_DESCRIPTION + " TEXT, " +
            ORDER_STATUS + " INTEGER, " +
            ORDER_TABLE_NAME + " TEXT DEFAULT '');";

    // Create KOT Set Table
    private static final String CREATE_KOT_SET_TABLE = "CREATE TABLE IF NOT EXISTS " + KOT_SET_TABLE + " (" +
            KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            INVOICE_NO + " TEXT, " +
            KOT_SET_ID + " TEXT, " +
            KOT_SET_OPENED_DATE_TIME + " TEXT DEFAULT CURRENT_TIMESTAMP, " +
            KOT_SET_STATUS + " INTEGER DEFAULT 0, " +
            KOT_SET_LAST_UPDATE_DATE_TIME + " TEXT DEFAULT CURRENT_TIMESTAMP, " +
            KOT_SET_COMPLETION_STATUS + " INTEGER DEFAULT 0, " +
            KOT_SET_COMPLETED_DATE_TIME + " TEXT DEFAULT NULL, " +
            KOT_SET_REMOVE_COUNT_DOWN + " INTEGER DEFAULT 0, " +
            "UNIQUE(" + INVOICE_NO + ", " + KOT_SET_ID + "));";

    // Create KOT Items Table
    private static final String CREATE_ITEM_TABLE = "CREATE TABLE IF NOT EXISTS " + ITEM_TABLE + " (" +
            KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ITEM_INVOICE_NO + " TEXT , " +
            ITEM_KOT_SET_ID + " TEXT DEFAULT '', " +
            ITEM_KOT_NO + " TEXT, " +
            ITEM_LINE_ID + " TEXT, " +
            ITEM_STATUS + " TEXT, " +
            ITEM_CODE + " TEXT, " +
            ITEM_NAME + " TEXT, " +
            ITEM_QTY + " DOUBLE DEFAULT 0, " +
            ITEM_KOT_NOTE + " TEXT, " +
            ITEM_REMARK + " TEXT, " +
            ITEM_COMPLETION_STATUS + " INTEGER DEFAULT 0," +
            "UNIQUE("+ITEM_INVOICE_NO+","+ITEM_KOT_SET_ID+","+ITEM_LINE_ID+"));";


    /**
     * The id is set explicitly, not auto-incremented; the migration helpers read and write the row
     * with id 1. target_id, display_ip and display_name are added later by ALTER statements.
     */
    private static final String CREATE_DISPLAY_TABLE = "CREATE TABLE IF NOT EXISTS "+DISPLAY_TABLE+"(" +
            KEY_ID +" INTEGER PRIMARY KEY UNIQUE," +
            DISPLAY_ID +" TEXT DEFAULT ''," +
            DISPLAY_KEY +" TEXT DEFAULT ''," +
            MASTER_KEY +" TEXT DEFAULT '' )";
    /**
     * Only the base columns are listed here; master key, finish status, order source, finish and
     * update times, last order status, customer name and POS name are added afterwards by ALTER in
     * both onCreate and onUpgrade.
     */
    private static final String CREATE_HEADER_TABLE = "CREATE TABLE IF NOT EXISTS " + KOT_HEADER_TABLE + "(" +
            KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            KOT_NO + " TEXT UNIQUE," +
            INVOICE_NO + " TEXT," +
            ORDER_ID + " TEXT," +
            COMMENT_HEADER + " TEXT," +
            DATE_TIME + " TEXT," +
            KOT_STATUS + " INTEGER DEFAULT 0," +
            KOT_TABLE_NAME + " TEXT DEFAULT ''," +
            CASHIER + " TEXT," +
            POS_IP + " TEXT DEFAULT ''," +
            TARGET_ID + " TEXT DEFAULT ''," +
            UNIQUE_ID + " TEXT DEFAULT ''," +
            ORDER_TYPE + " TEXT);";

    /**
     * Holds one display address and name per id; V11 adds columns of the same names to
     * display_table.
     */
    private static final String CREATE_IP_TABLE =" CREATE TABLE IF NOT EXISTS "+TABLE_IP+"(" +
            KEY_ID+" INTEGER PRIMARY KEY UNIQUE," +
            DISPLAY_IP+" TEXT  DEFAULT ''," +
            DISPLAY_NAME+" TEXT  DEFAULT '')";
    /**
     * One row per logged entry: KOT number, JSON payload, error text and time, each defaulting to
     * an empty string.
     */
    private static final String CREATE_LOG_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_LOGS+"(" +
            KEY_ID +" INTEGER PRIMARY KEY UNIQUE,"+KOT_NO+" TEXT DEFAULT ''," +
            JSON+" TEXT DEFAULT ''," +
            ERROR+" TEXT DEFAULT '' ," +
            DATE_TIME+" TEXT DEFAULT '' )";

    /**
     * Item quantity is INTEGER here, while the item table that V11 copies it into stores it as
     * DOUBLE.
     */
    private static final String CREATE_BUCKET_TABLE = "CREATE TABLE IF NOT EXISTS "+KOT_BUCKET_TABLE+"(" +
            KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            KOT_NO+" TEXT ," +
            ROW_ID+" TEXT ," +
            ITEM_CODE+" TEXT ," +
            ITEM_NAME+" TEXT ," +
            ITEM_QTY+" INTEGER DEFAULT 0," +
            ITEM_NOTE+" TEXT," +
            COMMENT_BUCKET+" TEXT, " +
            ADDON+" TEXT DEFAULT '')";

    /**
     * The master key is UNIQUE, so a plain insert of a key that is already present fails.
     */
    private static final String CREATE_MASTER_IP_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_MASTER_IP+"(" +
            KEY_ID+" INTEGER PRIMARY KEY," +
            MASTER_IP+" TEXT DEFAULT ''," +
            MASTER_KEY+" TEXT DEFAULT '' UNIQUE)";
    /**
     * UNIQUE on (addon code, line id, KOT number); the selected quantity is stored as text with a
     * default of '0'.
     */
    private static final String CREATE_ORDER_ADDONS_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_ORDER_ITEM_ADDONS+"" +
            "(" +
            KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            ADDON_CODE+" TEXT,"+
            ADDON_NAME+" TEXT,"+
            KOT_NO+" TEXT DEFAULT ''," +
            LINE_ID+" TEXT DEFAULT ''," +
            ADDON_PRICE+" TEXT DEFAULT ''," +
            DATE_TIME+" TEXT DEFAULT ''," +
            SELECT_QTY+" TEXT DEFAULT '0',"+
            "UNIQUE("+ADDON_CODE+","+LINE_ID+","+KOT_NO+"));";

    /**
     * Quantity is INTEGER here, so V11 copies the text select_qty values into a numeric column;
     * the UNIQUE triple makes REPLACE INTO overwrite duplicates.
     */
    private static final String CREATE_ADDON_TABLE = "CREATE TABLE IF NOT EXISTS "+ADDON_TABLE+"" +
            " (" +
            KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            ADDON_INVOICE_NO+" TEXT , "+
            ADDON_LINE_ID+" TEXT , "+
            ADDON_CODE+" TEXT , "+
            ADDON_NAME+" TEXT DEFAULT '', "+
            ADDON_QTY+" INTEGER DEFAULT 0, "+
            "UNIQUE("+ADDON_CODE+","+ADDON_LINE_ID+","+ADDON_INVOICE_NO+"));";

    /**
     * The null cursor factory means the default cursors are used; the application context keeps
     * the helper from holding the caller's activity.
     */
    public DbHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized, so concurrent first calls create only one helper; later calls return it
     * whatever context they pass.
     */
    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null) {
            Log.e("DBHELPER", "Creating new DbHelper singleton");
            // Use the ApplicationContext to avoid holding an Activity context.
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Runs only when the file has no stored version. Each ALTER must follow the CREATE of its
     * table, and V11 must come after all of them, because its SELECTs read columns that the ALTERs
     * and V10 add.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //create kot_header table
        sqLiteDatabase.execSQL(CREATE_HEADER_TABLE);
        //create bucket table
        sqLiteDatabase.execSQL(CREATE_BUCKET_TABLE);
        //create display table
        sqLiteDatabase.execSQL(CREATE_DISPLAY_TABLE);
        //create IP_Table
        sqLiteDatabase.execSQL(CREATE_IP_TABLE);
        // Created here so a new install has the same table that the version 6 upgrade step
        // creates.
        sqLiteDatabase.execSQL(CREATE_MASTER_IP_TABLE);
        // These ALTER statements repeat the version 6, 7 and 8 upgrade steps so a new install ends
        // with those columns too.
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + MASTER_KEY + " TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + FINISH_SUCCESS_STATUS + " INTEGER DEFAULT 0");
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + ORDER_FROM + " TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_BUCKET_TABLE + " ADD COLUMN " + ITEM_STATUS + " TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_BUCKET_TABLE + " ADD COLUMN " + ITEM_FINISH + " TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + FINISH_DATE_TIME + " TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + LAST_UPDATE_DATE_TIME + " TEXT DEFAULT ''");
        // The addon and log tables, as created by the version 7 upgrade step.
        sqLiteDatabase.execSQL(CREATE_ORDER_ADDONS_TABLE);
        sqLiteDatabase.execSQL(CREATE_LOG_TABLE);
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + LAST_ORDER_STATUS + " TEXT DEFAULT ''");
        // A new install has no display rows yet, so unlike the version 8 upgrade step,
        // updateTargetIdBelowV8 is not called.
        sqLiteDatabase.execSQL("ALTER TABLE " + DISPLAY_TABLE + " ADD COLUMN " + TARGET_ID + " TEXT DEFAULT ''");

        // On a new install the header, bucket and addon tables are empty, so V11's copy statements
        // insert nothing; it still creates the order, item, KOT set and addon tables.
        V9(sqLiteDatabase);
        V10(sqLiteDatabase);
        V11(sqLiteDatabase);
        V12(sqLiteDatabase);
    }

    /**
     * The blocks have no else, so a database stored at version 4 runs every block from 5 to 12 in
     * order. SQLite rejects ADD COLUMN for a column that already exists, so each column must
     * belong to exactly one threshold. The framework runs this inside a transaction, so an
     * exception leaves the stored version unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Databases older than version 5 had a bucket table without the addon column.
        if (oldVersion<5)
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_BUCKET_TABLE + " ADD COLUMN " + ADDON + " TEXT DEFAULT ''");
        if (oldVersion<6){
            sqLiteDatabase.execSQL(CREATE_MASTER_IP_TABLE);
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + MASTER_KEY + " TEXT DEFAULT ''");
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + FINISH_SUCCESS_STATUS + " TEXT DEFAULT '0'");
        }
        if (oldVersion<7){
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + ORDER_FROM + " TEXT DEFAULT ''");
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_BUCKET_TABLE + " ADD COLUMN " + ITEM_STATUS + " TEXT DEFAULT ''");
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_BUCKET_TABLE + " ADD COLUMN " + ITEM_FINISH + " TEXT DEFAULT ''");
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + FINISH_DATE_TIME + " TEXT DEFAULT ''");
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + LAST_UPDATE_DATE_TIME + " TEXT DEFAULT ''");
            sqLiteDatabase.execSQL(CREATE_ORDER_ADDONS_TABLE);
            sqLiteDatabase.execSQL(CREATE_LOG_TABLE);
        }
        if(oldVersion<8){
            sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + LAST_ORDER_STATUS + " TEXT DEFAULT ''");
            sqLiteDatabase.execSQL("ALTER TABLE " + DISPLAY_TABLE + " ADD COLUMN " + TARGET_ID + " TEXT DEFAULT ''");
            // Runs after target_id is added to display_table, because it writes into that column.
            updateTargetIdBelowV8(sqLiteDatabase);
        }
        if (oldVersion<9)
            V9(sqLiteDatabase);
        if(oldVersion<10) {
            V10(sqLiteDatabase);
        }
        if(oldVersion<11) {
            V11(sqLiteDatabase);
        }
        if(oldVersion<12) {
            V12(sqLiteDatabase);
        }
    }

    /**
     * Copies display_ip and display_name from row 1 of table_ip onto row 1 of display_table, which
     * changes nothing if that display row is absent. The DROP sits outside the try, so table_ip is
     * dropped even when the copy throws.
     */
    private void removeIpTableAndMoveDataToDisplayTable(SQLiteDatabase sqLiteDatabase) {
        try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM table_ip WHERE id = 1", null)) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String display_ip = cursor.getString(cursor.getColumnIndexOrThrow("display_ip"));
                String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                ContentValues values = new ContentValues();
                values.put("display_ip", display_ip);
                values.put("display_name", display_name);
                sqLiteDatabase.update(DbHelper.DISPLAY_TABLE, values, "id = 1", null);
            }
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error in removeIpTableAndMoveDataToDisplayTable", e);
        }

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_ip");
    }

    /**
     * Adds the customer name to headers and the remark to bucket rows.
     */
    private void V9(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + CUSTOMER_NAME + " TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_BUCKET_TABLE + " ADD COLUMN " + ITEM_REMARK + " TEXT DEFAULT ''");
    }

    /**
     * V11 selects this POS name column from the header table, so this step must run before it.
     */
    private void V10(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("ALTER TABLE " + KOT_HEADER_TABLE + " ADD COLUMN " + POS_NAME + " TEXT DEFAULT ''");
    }

    /**
     * Moves the legacy header, bucket and addon data into the newer order, item, KOT set and addon
     * tables. The legacy tables are kept, and display_table first gains the IP and name columns.
     */
    private void V11(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("ALTER TABLE " + DISPLAY_TABLE + " ADD COLUMN " + DISPLAY_IP + " TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("ALTER TABLE " + DISPLAY_TABLE + " ADD COLUMN " + DISPLAY_NAME + " TEXT DEFAULT ''");

        // Step 1: Create the new Order table (order_table)
        sqLiteDatabase.execSQL(CREATE_ORDER_TABLE);

        // Step 2: Copy data from header table to order_table
        // Using DbHelper constants for column names.
        String insertOrderSql = "REPLACE INTO " + ORDER_TABLE + " (" +
                ORDER_INVOICE_NO + ", " + ORDER_KOT_NO + ", " + ORDER_POS_NAME + ", " + ORDER_CASHIER + ", " +
                ORDER_MASTER_KEY + ", " + ORDER_TYPE + ", " + ORDER_DESCRIPTION + ", " + ORDER_STATUS + ", " +
                ORDER_TABLE_NAME + ") " +
                "SELECT " + KOT_NO + ", " + KOT_NO + ", " + POS_NAME + ", " + CASHIER + ", " +
                MASTER_KEY + ", " + ORDER_TYPE + ", " + COMMENT_HEADER + ", " + "0" + ", " +
                KOT_TABLE_NAME + " FROM " + KOT_HEADER_TABLE + " " +
                "WHERE " + LAST_ORDER_STATUS + " = 1";
        // Copies only headers whose last_order_status equals 1. kot_no fills both the invoice and
        // the KOT number, and the status starts at 0. Example: header "K1" becomes order ("K1",
        // "K1", status 0).
        sqLiteDatabase.execSQL(insertOrderSql);

        // Step 3: Create the new Item table (item_table)
        sqLiteDatabase.execSQL(CREATE_ITEM_TABLE);

        // Step 4: Copy data from bucket table to item_table
        // Using DbHelper constants for column names.
        String insertItemSql = "REPLACE INTO " + ITEM_TABLE +
                " (" + ITEM_INVOICE_NO + ", " + ITEM_KOT_SET_ID + ", " + ITEM_KOT_NO + ", " + ITEM_LINE_ID + ", " + ITEM_STATUS + ", " + ITEM_CODE + ", " + ITEM_NAME + ", " + ITEM_QTY + ", " + ITEM_KOT_NOTE + ", " + ITEM_REMARK + ")" +
                " SELECT " + KOT_NO + ", " + KOT_NO + ", " + KOT_NO + ", " + ROW_ID + ", " + ITEM_STATUS + ", " + ITEM_CODE + ", " + ITEM_NAME + ", " + ITEM_QTY + ", " + ITEM_NOTE + ", " + COMMENT_BUCKET +
                " FROM " + KOT_BUCKET_TABLE;
        // Copies every bucket row, with no status filter. kot_no fills the invoice, the set id and
        // the KOT number; row_id becomes the line id; the note and comment become the KOT note and
        // remark. Example: bucket ("K1", row "3") becomes item ("K1", "K1", "K1", "3"), and a
        // later row with the same KOT and row replaces it.
        sqLiteDatabase.execSQL(insertItemSql);

        // Step 5: Create the new KOT Set table (kot_set_table)
        sqLiteDatabase.execSQL(CREATE_KOT_SET_TABLE);

        // Step 6: Copy data from header table to kot_set_table
        // Using DbHelper constants for column names.
        String insertKotSetSql = "REPLACE INTO " + KOT_SET_TABLE + " (" +
                INVOICE_NO + ", " + KOT_SET_ID + ", " +
                KOT_SET_OPENED_DATE_TIME + ", " + KOT_SET_STATUS + ", " +
                KOT_SET_LAST_UPDATE_DATE_TIME + ", " + KOT_SET_COMPLETION_STATUS + ") " +
                "SELECT " +
                KOT_NO + ", " + KOT_NO + ", " +
                DATE_TIME + ", " + "0" + ", " +
                LAST_UPDATE_DATE_TIME + ", " + "0" + " " +
                "FROM " + KOT_HEADER_TABLE + " " +
                "WHERE " + LAST_ORDER_STATUS + " = 1";
        // Creates one KOT set per copied header, keyed (kot_no, kot_no). Its opened time comes
        // from date_time and its last update from last_update_date_time, so the CURRENT_TIMESTAMP
        // defaults do not apply here; status and completion start at 0.
        sqLiteDatabase.execSQL(insertKotSetSql);

        // Step 7: Create the new addon table (addon_table)
        sqLiteDatabase.execSQL(CREATE_ADDON_TABLE);

        // Step 8: Copy data from table_order_addon to addon_table
        // Using DbHelper constants for column names.
        String insertAddonTableSql = "REPLACE INTO " + ADDON_TABLE +
                " (" + ADDON_CODE + ", " + ADDON_NAME + ", " + ADDON_INVOICE_NO + ", " + ADDON_LINE_ID + ", " + ADDON_QTY + ")" +
                " SELECT " + ADDON_CODE + ", " + ADDON_NAME + ", " + KOT_NO + ", " + LINE_ID + ", " + SELECT_QTY +
                " FROM " + TABLE_ORDER_ITEM_ADDONS;
        // The old KOT number becomes the addon invoice, and line_id becomes the addon line. A
        // duplicate (code, line, invoice) triple keeps only the last row copied.
        sqLiteDatabase.execSQL(insertAddonTableSql);
    }

    /**
     * IF NOT EXISTS lets this run even when the account table is already present.
     */
    private void V12(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_ACCOUNT);
    }

    /**
     * Takes display_key from the display row with the lowest id, splits it at "D", and writes the
     * second piece as target_id on row id 1. Example: "M2D7" splits into ["M2", "7"], which stores
     * "7". A key with no "D", or a null key, throws; the exception is caught and logged, and the
     * upgrade goes on.
     */
    public void updateTargetIdBelowV8(SQLiteDatabase sqLiteDatabase) {
        try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT display_key FROM display_table ORDER BY id" +
                " LIMIT 1", null)) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String display_key = cursor.getString(cursor.getColumnIndexOrThrow("display_key"));
                String[] key = display_key.split("D");
                Log.d(TAG, "updateTargetIdBelowV8: " + key[1]);
                ContentValues values = new ContentValues();
                values.put(DbHelper.TARGET_ID, key[1]);
                sqLiteDatabase.update(DbHelper.DISPLAY_TABLE, values, "id = 1", null);
            }
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error in updateTargetIdBelowV8", e);
        }
    }
    /**
     * The logged Exception carries a stack trace showing who closed the helper; super.close then
     * closes the helper's open database.
     */
    @Override
    public synchronized void close() {
        Log.e("DBHELPER", "DbHelper.close() called!", new Exception("Close trace"));
        super.close();
    }
}
