/*
 * Keeps course item records for users in a local database and converts them to and from ItemInfo
 * objects. The constructor builds the column schema through DBManager and asks it to create the
 * table named TABLE_HOME_PAGE in CourseItem.db. It also reads the current user from preferences
 * once. Every data method then works on the tableName given by the caller. Rows go in as
 * ContentValues from convertMolde2Values and come back through convertCursor2Model, with both
 * queries sorted by activity_id ascending.
 */
package com.dorritro.ictxuetang.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.model.ItemInfo;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.SpUtil;

import java.util.ArrayList;

public class ItemInfoDB {

    public static final String TABLE_HOME_PAGE = "course_url_table";
    private final String TAG = "GridViewDB";
    private DBManager mDBManager;
    private String dbName = "CourseItem.db";
    private int version = 1;
    /**
     * The table addressed by every insert, delete, update and query here, taken from the
     * constructor argument.
     */
    private String tableName = null;
    private ArrayList<ItemInfo> localDataInfos = new ArrayList<>();
    /**
     * Parsed from the JSON stored under Constant.UserInfo. delData reads its user id, so stored
     * user info must exist before deleting.
     */
    private UserModel userModel;

    public ItemInfoDB(Context mContext, String tableName) {
        mDBManager = new DBManager(mContext);
        // A primary key, eleven text columns and two integer columns. These names must match the
        // keys used in convertMolde2Values and convertCursor2Model, or values will land in or be
        // read from missing columns.
        DBModel maindb_model = mDBManager.addPrimaryKey()
                .addText("promotion_id")
                .addText("other_url")
                .addText("item_id")
                .addText("item_name")
                .addText("file_path")
                .addText("item_url")
                .addText("activity_id")
                .addText("activity_course_id")
                .addText("list_name")
                .addText("user_id")
                .addText("icon_url")
                .addInteger("status")
                .addInteger("size");
        // Creates the table under the fixed TABLE_HOME_PAGE name using the SQL generated from the
        // model above, at version 1.
        mDBManager.create(dbName, version, TABLE_HOME_PAGE, maindb_model.getSql());
        this.tableName = tableName;
        userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);


    }


    /**
     * Same as calling the constructor, so each call opens a new DBManager and re-reads the user
     * from preferences.
     */
    public static ItemInfoDB init(Context context, String tableName) {
        return new ItemInfoDB(context, tableName);
    }


    /**
     * 增加一条数据源
     *
     * @param values 需要添加的数据源
     */
    public void addData(ContentValues values) {
        mDBManager.mInsert(tableName, "item_id", values);
        Log.i(TAG, "delData:增加了一条数据 ");
    }


    /**
     * 删除当前用户的一条本地数据源
     *
     * @param itemID 课程id
     */
    public void delData(String itemID) {
        // Both conditions must match, so a row with the same item id saved under another user id
        // is kept.
        mDBManager.mDelete(tableName, "item_id=? and user_id=?", new String[]{itemID, userModel.getUserId()});
        Log.i(TAG, "delData:删除了一条数据 ");
    }


    //删除数据库中的表格
    public void delTable() {
        mDBManager.mDeleteTable(tableName);
    }


    /**
     * 查看该表是否为空
     *
     * @return 该表格中是否没有数据
     */
    public boolean isEmptyTable() {
        // A count of zero or less counts as empty.
        return mDBManager.getDataNum(tableName) <= 0;
    }

    /**
     * 查看数据库中是否存在该条数据
     *
     * @param conditionName  列名
     * @param conditionValue 数据
     * @return 是否存在
     */
    public boolean hasThisData(String conditionName, String conditionValue) {
        return mDBManager.hasThisData(tableName, conditionName, conditionValue);
    }

    public boolean hasThisItemID(String itemId) {
        // Matches item_id alone, so a row belonging to any user makes this true, unlike delData.
        return mDBManager.hasThisData(tableName, "item_id", itemId);
    }

    /**
     * 编辑其中一条数据
     */
    public void modifyData(ContentValues values, String itemID) {
        mDBManager.mUpdate(tableName, values, itemID);
        Log.i(TAG, "modifyData: 修改了一条数据");
    }

    public void updateData(ContentValues values, String selection, String[] selectionArgs) {
        // The caller supplies the full WHERE clause with ? placeholders, for example "item_id=?
        // and user_id=?" with two matching arguments.
        mDBManager.mUpdate(tableName, values, selection, selectionArgs);
        Log.i(TAG, "modifyData: 修改了一条数据");
    }

    public ArrayList<ItemInfo> queryData(String selection, String[] selectionArgs) {
        // Null columns selects every column; null group and having leave rows ungrouped; results
        // are ordered like findAllData.
        Cursor cursor = mDBManager.mQuery(tableName, null, selection, selectionArgs, null, null, "activity_id asc");
        ArrayList<ItemInfo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(convertCursor2Model(cursor));
        }
        // Closing happens only after every row has been copied into ItemInfo objects, since cursor
        // data can't be read once closed.
        mDBManager.closeAll();
        return list;
    }

    /**
     * 查找本地的所有数据源
     *
     * @return 本地存在的所有数据
     */
    public ArrayList<ItemInfo> findAllData() {
        ArrayList<ItemInfo> list = new ArrayList<>();
        // Returns rows of every user, with no user_id filter.
        Cursor cursor = mDBManager.mQueryAll(tableName, "activity_id asc");
        while (cursor.moveToNext()) {
            ItemInfo entity = convertCursor2Model(cursor);
            list.add(entity);
        }
        mDBManager.closeAll();
        return list;
    }

    /**
     * ItemInfo to ContentValues
     */
    public static ContentValues convertMolde2Values(ItemInfo itemInfo) {
        // Field names differ from column names: getCourseId goes to item_id, getTitle to
        // item_name, getThumbUrl to icon_url and getTotalSize to size.
        ContentValues values = new ContentValues();
        values.put("item_id", itemInfo.getCourseId());
        values.put("item_name", itemInfo.getTitle());
        values.put("file_path", itemInfo.getFilePath());
        values.put("item_url", itemInfo.getUrl());
        values.put("activity_id", itemInfo.getActivityId());
        values.put("user_id", itemInfo.getUserId());
        values.put("icon_url", itemInfo.getThumbUrl());
        values.put("status", itemInfo.getStatus());
        values.put("activity_course_id", itemInfo.getActivityCourseId());
        values.put("list_name", itemInfo.getListName());
        values.put("size", itemInfo.getTotalSize());
        values.put("promotion_id", itemInfo.getPromotionId());
        values.put("other_url", itemInfo.getOtherUrl());
        return values;
    }

    /**
     * cursor to itemInfo
     */
    public static ItemInfo convertCursor2Model(Cursor cursor) {
        // Each column is found by name, so column order in the table does not matter; an absent
        // column gives index -1.
        String itemID = cursor.getString(cursor.getColumnIndex("item_id"));
        String itemName = cursor.getString(cursor.getColumnIndex("item_name"));
        String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
        String itemUrl = cursor.getString(cursor.getColumnIndex("item_url"));
        String activityID = cursor.getString(cursor.getColumnIndex("activity_id"));
        String userID = cursor.getString(cursor.getColumnIndex("user_id"));
        String icon_url = cursor.getString(cursor.getColumnIndex("icon_url"));
        Integer status = cursor.getInt(cursor.getColumnIndex("status"));
        String activityCourseId = cursor.getString(cursor.getColumnIndex("activity_course_id"));
        String listName = cursor.getString(cursor.getColumnIndex("list_name"));
        int size = cursor.getInt(cursor.getColumnIndex("size"));
        String other_url = cursor.getString(cursor.getColumnIndex("other_url"));
        String promotion_id = cursor.getString(cursor.getColumnIndex("promotion_id"));
        ItemInfo entity = new ItemInfo();
        entity.setCourseId(itemID);
        entity.setTitle(itemName);
        entity.setFilePath(filePath);
        entity.setUrl(itemUrl);
        entity.setActivityId(activityID);
        entity.setUserId(userID);
        entity.setThumbUrl(icon_url);
        entity.setStatus(status);
        entity.setActivityCourseId(activityCourseId);
        entity.setListName(listName);
        entity.setTotalSize(size);
        entity.setPromotionId(promotion_id);
        entity.setOtherUrl(other_url);
        return entity;
    }


}
