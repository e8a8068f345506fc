package com.dorritro.ictxuetang.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A SQLite database of the app with one table per caller. Values always go in as arguments.
 */
public class DBManager {
    private final Context context;
    private SQLiteOpenHelper helper;
    private Cursor cursor;

    public DBManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts the columns of a table with its _id primary key.
     */
    public DBModel addPrimaryKey() {
        return new DBModel();
    }

    /**
     * Opens the database and creates the table if it is not there yet.
     *
     * @param columnsSql the column part of the table, from DBModel.getSql
     */
    public void create(String dbName, int version, String tableName, String columnsSql) {
        String createSql = "CREATE TABLE IF NOT EXISTS " + tableName + " " + columnsSql;
        helper = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(createSql);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase().execSQL(createSql);
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    public long mInsert(String tableName, String nullColumnHack, ContentValues values) {
        return db().insert(tableName, nullColumnHack, values);
    }

    public int mDelete(String tableName, String whereClause, String[] whereArgs) {
        return db().delete(tableName, whereClause, whereArgs);
    }

    /**
     * Deletes every row of the table.
     */
    public void mDeleteTable(String tableName) {
        db().delete(tableName, null, null);
    }

    public long getDataNum(String tableName) {
        return DatabaseUtils.queryNumEntries(db(), tableName);
    }

    public boolean hasThisData(String tableName, String columnName, String value) {
        return DatabaseUtils.queryNumEntries(db(), tableName, columnName + "=?", new String[]{value}) > 0;
    }

    /**
     * Updates the row of the given item, as ItemInfoDB.modifyData hands it on.
     */
    public int mUpdate(String tableName, ContentValues values, String itemId) {
        return mUpdate(tableName, values, "item_id=?", new String[]{itemId});
    }

    public int mUpdate(String tableName, ContentValues values, String selection, String[] selectionArgs) {
        return db().update(tableName, values, selection, selectionArgs);
    }

    public Cursor mQuery(String tableName, String[] columns, String selection, String[] selectionArgs,
                         String groupBy, String having, String orderBy) {
        cursor = db().query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
        return cursor;
    }

    public Cursor mQueryAll(String tableName, String orderBy) {
        return mQuery(tableName, null, null, null, null, null, orderBy);
    }

    /**
     * Closes the last cursor and the database; the next call opens it again.
     */
    public void closeAll() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        helper.close();
    }
}
