/*
 * greenDAO open helper whose onCreate comes from DaoMaster. Any schema version change drops every
 * table and recreates it, so all stored contacts, messages and browsing history are lost on
 * upgrade.
 */
package com.drarodor.androidbaselibrary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorronia.fangfaner.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库帮助类：建表由DaoMaster完成，升级时重建全部表
 */
public class BaseOpenHelper extends DaoMaster.OpenHelper {

    public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag adds IF EXISTS, so a table missing from the old schema does not fail the
        // drop.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
