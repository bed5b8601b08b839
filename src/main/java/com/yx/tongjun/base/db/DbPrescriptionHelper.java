/*
 * Serves prescription rows from a bundled SQLite file and merges update batches into it. Each
 * lookup builds entities through getPrescription, which runs createDatabase, opens the file by
 * path, maps sixteen columns of every row and closes the connection before returning. No cache is
 * kept, so every lookup reads the file again.
 */
package com.yx.tongjun.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.model.PreInformationEntity;
import app.util.DBManager;

import com.yx.tongjun.util.R;

import java.util.ArrayList;
import java.util.List;

public class DbPrescriptionHelper {
    public static final String DB_NAME = "prescription.db";
    public static final int DB_RAW_FILE = R.raw.prescription;
    private final Context mContext;

    public DbPrescriptionHelper(Context context) {
        mContext = context;
    }

    /**
     * Opened and closed before every direct open by path in this class.
     */
    private void createDatabase(Context context) {
        DBManager dbManager = new DBManager(context, DB_NAME, DB_RAW_FILE);
        dbManager.openDatabase();
        dbManager.closeDatabase();
    }

    /**
     * Shared reader for both lookups, which use SELECT * so every mapped column is present. It
     * always returns a list, which is empty when nothing matches.
     */
    private List<PreInformationEntity> getPrescription(String sql, String[] selectionArgs) {
        createDatabase(mContext);
        List<PreInformationEntity> preInformationEntityList = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        String sql_query = sql;
        Cursor cursor = db.rawQuery(sql_query, selectionArgs);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    PreInformationEntity entity = new PreInformationEntity();
                    entity.setPid(cursor.getString(cursor.getColumnIndex("pid")));
                    entity.setPname(cursor.getString(cursor.getColumnIndex("pname")));
                    entity.setPtime(cursor.getString(cursor.getColumnIndex("ptime")));
                    entity.setPctx(cursor.getString(cursor.getColumnIndex("pctx")));
                    entity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                    entity.setCruded_json(cursor.getString(cursor.getColumnIndex("cruded_json")));
                    entity.setP_name_kg(cursor.getString(cursor.getColumnIndex("p_name_kg")));
                    entity.setType(cursor.getString(cursor.getColumnIndex("type")));
                    entity.setSpecial_number(cursor.getString(cursor.getColumnIndex("special_number")));
                    entity.setIsdel(cursor.getString(cursor.getColumnIndex("isdel")));
                    entity.setPc_id(cursor.getString(cursor.getColumnIndex("pc_id")));
                    entity.setIsforkeli(cursor.getString(cursor.getColumnIndex("isforkeli")));
                    entity.setPre_is_commonly(cursor.getString(cursor.getColumnIndex("pre_is_commonly")));
                    entity.setIs_new_run(cursor.getString(cursor.getColumnIndex("is_new_run")));
                    entity.setVer(cursor.getString(cursor.getColumnIndex("ver")));
                    entity.setBrand_id(cursor.getString(cursor.getColumnIndex("brand_id")));
                    preInformationEntityList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return preInformationEntityList;
    }

    /**
     * Returns the highest ver in the prescription table; for stored versions 3, 7 and 5 it returns
     * 7. It returns -1 when the cursor is null or has no row, and 0 when any exception is thrown,
     * so the two fallbacks differ.
     */
    public int getDatabaseVer() {
        createDatabase(mContext);
        int v = 0;
        try {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
            Cursor cursor = db.rawQuery("SELECT MAX(ver) FROM prescription", null);
            // -1 when no version could be read
            int max = -1;
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    max = cursor.getInt(0);
                }
                cursor.close();
            }
            db.close();
            v = max;
        } catch (Exception e) {
            v = 0;
        }
        return v;
    }

    public List<PreInformationEntity> getPrescriptionByPcid(String pcid) {
        // Only rows whose isdel equals 0 are returned, and pc_id must match exactly.
        String sql = "SELECT * FROM prescription WHERE pc_id=? AND isdel=0";
        return getPrescription(sql, new String[]{String.valueOf(pcid)});
    }

    public List<PreInformationEntity> getPrescriptionByPname(String p_name) {
        // Substring match: for "abc" the pattern is "%abc%". A null name becomes "%null%", and any
        // % or _ inside the name acts as a wildcard. SQLite LIKE ignores ASCII case by default.
        String sql = "SELECT * FROM prescription WHERE pname LIKE ? AND isdel=0";
        return getPrescription(sql, new String[]{"%" + p_name + "%"});
    }

    /**
     * Null or empty input returns before the file is touched. Otherwise each row is replaced by
     * pid: all deletes run first, then all inserts, in one transaction, so one failing statement
     * rolls back the whole batch. Null fields are stored as the text "null" by String.valueOf.
     */
    public void updateDatabase(List<PreInformationEntity> preInformationEntities) {
        if (preInformationEntities == null || preInformationEntities.size() == 0) {
            return;
        }
        createDatabase(mContext);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        db.beginTransaction();
        try {
            //delete
            for (PreInformationEntity entity : preInformationEntities) {
                db.execSQL("DELETE FROM prescription WHERE pid=?", new Object[]{String.valueOf(entity.getPid())});
            }
            //insert
            for (PreInformationEntity entity : preInformationEntities) {
                db.execSQL("INSERT INTO prescription(pid, pname, ptime, pctx, uid, cruded_json, p_name_kg, type, special_number, isdel, pc_id, isforkeli, pre_is_commonly, is_new_run, ver, brand_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{
                        String.valueOf(entity.getPid()),
                        String.valueOf(entity.getPname()),
                        String.valueOf(entity.getPtime()),
                        String.valueOf(entity.getPctx()),
                        String.valueOf(entity.getUid()),
                        String.valueOf(entity.getCruded_json()),
                        String.valueOf(entity.getP_name_kg()),
                        String.valueOf(entity.getType()),
                        String.valueOf(entity.getSpecial_number()),
                        String.valueOf(entity.getIsdel()),
                        String.valueOf(entity.getPc_id()),
                        String.valueOf(entity.getIsforkeli()),
                        String.valueOf(entity.getPre_is_commonly()),
                        String.valueOf(entity.getIs_new_run()),
                        String.valueOf(entity.getVer()),
                        String.valueOf(entity.getBrand_id())});
            }
            // Reached only when every delete and insert has succeeded; endTransaction then
            // commits.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        db.close();
    }
}
