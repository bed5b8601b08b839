/*
 * Keeps a local SQLite file with two tables, herbsinfo and drugNo, and offers version reads, bulk
 * row replacement, ranked keyword searches and a usage counter over them. Each public database
 * method first calls createDatabase, which runs DBManager on the file and then checks the schema
 * through migrateIfNeeded. Each method then opens its own connection and closes it before
 * returning, so no handle is shared between calls. Most SQL is built as text with quotes doubled
 * by escapeQuotes; only addHerbsUsedCount and tableExists bind arguments. When the migration adds
 * columns, it sets two SharedPreferences flags, which stay readable through the isResync methods
 * until the clear methods reset them.
 */
package com.yx.tongjun.base.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.data.model.HerbsInformationEntity;
import app.util.DBManager;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.util.R;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the Context, which it uses both for the database path and for preferences; no
 * database handle is kept between calls.
 */
public class DbHerbsHelper {
    /**
     * File name resolved through Context.getDatabasePath in every method, so all queries use one
     * file in the app's private database directory.
     */
    public final static String DB_NAME = "herbsinfo2.db";
    /**
     * Raw resource that createDatabase hands to DBManager together with DB_NAME.
     */
    final public static int DB_RAW_FILE = R.raw.herbsinfo;

    private final Context mContext;

    public DbHerbsHelper(Context context){
        this.mContext = context;
    }

    /**
     * Returns the highest ver in herbsinfo. The result is -1 when createDatabase fails or the
     * cursor has no row, and 0 when opening or querying throws, because the exception is swallowed
     * and ver keeps its start value.
     */
    public int getHerbsDatabaseVer(){
        if(!createDatabase(mContext)){
            return -1;
        }
        int ver = 0;
        try {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                    mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
            String sql = "SELECT MAX(ver) from herbsinfo";
            Cursor c = db.rawQuery(sql, null);
            int maxVer = -1;
            // Both while loops end in break, so they act as if statements: at most the first
            // column of the first row is read.
            while (c != null) {
                while (c.moveToNext()) {
                    maxVer = c.getInt(0);
                    break;
                }
                break;
            }
            if (c != null) {
                c.close();
            }
            db.close();
            ver = maxVer;
        } catch (Exception e) {

        }
        return ver;
    }

    /**
     * Follows the same result rules as getHerbsDatabaseVer, but reads the drugNo table.
     */
    public int getDrugNoDatabaseVer(){
        if(!createDatabase(mContext)){
            return -1;
        }
        int ver = 0;
        try {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                    mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
            String sql = "SELECT MAX(ver) from drugNo";
            Cursor c = db.rawQuery(sql, null);
            int maxVer = -1;
            while (c != null) {
                while (c.moveToNext()) {
                    maxVer = c.getInt(0);
                    break;
                }
                break;
            }
            if (c != null) {
                c.close();
            }
            db.close();
            ver = maxVer;
        } catch (Exception e) {

        }
        return ver;
    }

    /**
     * Returns every drugNo row whose name, simple spelling, pinyin or alias columns contain
     * keyword, in the order SQLite yields them. Returns an empty list when createDatabase fails.
     */
    public List<HerbsInformationEntity> getAndSearchDrugNo(String keyword) {
        List<HerbsInformationEntity> list = new ArrayList<>();
        if (!createDatabase(mContext)) {
            return list;
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        // Doubling quotes keeps keyword inside the string literal, so dang'gui becomes the pattern
        // '%dang''gui%'. A % or _ in keyword still acts as a LIKE wildcard, and a null keyword
        // becomes the text null in each pattern. SQLite's LIKE ignores case only for ASCII
        // letters.
        keyword = escapeQuotes(keyword);
        String sql = "SELECT * FROM drugNo WHERE (h_name LIKE '%" + keyword
                + "%' OR simple_spelling LIKE '%" + keyword + "%' OR full_pinyin LIKE '%" + keyword
                + "%' OR alias LIKE '%" + keyword + "%' OR alias_jianpin LIKE '%" + keyword + "%' OR alias_full_pinyin LIKE '%"+keyword+"%')";
        Cursor c = db.rawQuery(sql, null);
        // The outer loop and the moveToFirst loop both end in break, so each runs at most once:
        // the first row is mapped, then moveToNext maps the rest, and an empty cursor adds
        // nothing.
        while (c != null) {
            while (c.moveToFirst()) {
                HerbsInformationEntity entity = new HerbsInformationEntity();
                entity.setDid(c.getString(c.getColumnIndex("did")));
                entity.setH_name(c.getString(c.getColumnIndex("h_name")));
                entity.setSimple_spelling(c.getString(c.getColumnIndex("simple_spelling")));
                entity.setFull_pinyin(c.getString(c.getColumnIndex("full_pinyin")));
                entity.setAlias(c.getString(c.getColumnIndex("alias")));
                entity.setAlias_jianpin(c.getString(c.getColumnIndex("alias_jianpin")));
                entity.setAlias_full_pinyin(c.getString(c.getColumnIndex("alias_full_pinyin")));
                entity.setUnit(c.getString(c.getColumnIndex("unit")));
                entity.setVer(c.getString(c.getColumnIndex("ver")));
                entity.setNo(c.getString(c.getColumnIndex("no")));
                entity.setIsnewstandard(c.getString(c.getColumnIndex("isnewstandard")));
                entity.setConversion(c.getString(c.getColumnIndex("conversion")));
                entity.setDefault_tisanes_type(c.getString(c.getColumnIndex("default_tisanes_type")));
                entity.setDefault_tisanes_time(c.getString(c.getColumnIndex("default_tisanes_time")));
                list.add(entity);
                // Continues from the first row, so the list size equals the cursor's row count and
                // no row is read twice.
                while (c.moveToNext()) {
                    entity = new HerbsInformationEntity();
                    entity.setDid(c.getString(c.getColumnIndex("did")));
                    entity.setH_name(c.getString(c.getColumnIndex("h_name")));
                    entity.setSimple_spelling(c.getString(c.getColumnIndex("simple_spelling")));
                    entity.setFull_pinyin(c.getString(c.getColumnIndex("full_pinyin")));
                    entity.setAlias(c.getString(c.getColumnIndex("alias")));
                    entity.setAlias_jianpin(c.getString(c.getColumnIndex("alias_jianpin")));
                    entity.setAlias_full_pinyin(c.getString(c.getColumnIndex("alias_full_pinyin")));
                    entity.setUnit(c.getString(c.getColumnIndex("unit")));
                    entity.setVer(c.getString(c.getColumnIndex("ver")));
                    entity.setNo(c.getString(c.getColumnIndex("no")));
                    entity.setIsnewstandard(c.getString(c.getColumnIndex("isnewstandard")));
                    entity.setConversion(c.getString(c.getColumnIndex("conversion")));
                    entity.setDefault_tisanes_type(c.getString(c.getColumnIndex("default_tisanes_type")));
                    entity.setDefault_tisanes_time(c.getString(c.getColumnIndex("default_tisanes_time")));
                    list.add(entity);
                }
                break;
            }
            break;
        }
        if (c != null) {
            c.close();
        }
        db.close();
        return list;
    }
    
    /**
     * Replaces herbsinfo rows keyed by id with the given entities, using one DELETE and one
     * multi-row INSERT. A null or empty list, or a createDatabase failure, returns without
     * touching the file.
     */
    public void updateHerbsDatabase(List<HerbsInformationEntity> elist) {
        if (elist == null || elist.size() == 0) {
            return;
        }
        if (!createDatabase(mContext)) {
            return;
        }
        // This connection is closed inside replaceRows, not in this method.
        SQLiteDatabase sqlLiteDB = SQLiteDatabase.openOrCreateDatabase(
                mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM herbsinfo WHERE id IN(");
        StringBuilder sb1 = new StringBuilder();
        sb1.append("INSERT INTO herbsinfo(id, h_name, jianpin, full_pinyin, `alias`, alias_jianpin, alias_full_pinyin, unit, "
                + "isdel, h_isgrain, h_ctx, brand_id, ver, h_grain_price, `no`, py_id, h_price, isnewstandard, conversion, default_tisanes_type, default_tisanes_time) VALUES ");
        // i runs from 1 to size and reads index i-1, so each entity is visited once in list order.
        // Each pass adds one key to the DELETE list and one value tuple to the INSERT, both
        // followed by a trailing comma that is trimmed later.
        for (int i = 1; i <= elist.size(); i++) {
            HerbsInformationEntity medicine = elist.get(i - 1);
            // quote goes through String.valueOf, so a null id becomes the text 'null', not SQL
            // NULL.
            sb.append(quote(medicine.getId())).append(",");
            // Values must follow the column order in the INSERT header. nullOrQuote writes SQL
            // NULL for a null or empty alias, isnewstandard or conversion. quoteOrEmpty writes ''
            // for the tisanes fields, matching the NOT NULL DEFAULT '' definition that
            // migrateIfNeeded gives those columns.
            sb1.append("(").append(quote(medicine.getId())).append(",")
                    .append(quote(medicine.getH_name())).append(",")
                    .append(quote(medicine.getJianpin())).append(",")
                    .append(quote(medicine.getFull_pinyin())).append(",")
                    .append(nullOrQuote(medicine.getAlias())).append(",")
                    .append(nullOrQuote(medicine.getAlias_jianpin())).append(",")
                    .append(nullOrQuote(medicine.getAlias_full_pinyin())).append(",")
                    .append(quote(medicine.getUnit())).append(",")
                    .append(quote(medicine.getIsdel())).append(",")
                    .append(quote(medicine.getH_isgrain())).append(",")
                    .append(quote(medicine.getH_ctx())).append(",")
                    .append(quote(medicine.getBrand_id())).append(",")
                    .append(quote(medicine.getVer())).append(",")
                    .append(quote(medicine.getH_grain_price())).append(",")
                    .append(quote(medicine.getNo())).append(",")
                    .append(quote(medicine.getPy_id())).append(",")
                    .append(quote(medicine.getH_price())).append(",")
                    .append(nullOrQuote(medicine.getIsnewstandard())).append(",")
                    .append(nullOrQuote(medicine.getConversion())).append(",")
                    .append(quoteOrEmpty(medicine.getDefault_tisanes_type())).append(",")
                    .append(quoteOrEmpty(medicine.getDefault_tisanes_time())).append("),");
        }
        // Despite its name, this is the DELETE statement. With ids 7 and 9 it reads DELETE FROM
        // herbsinfo WHERE id IN('7','9',); before the next line removes the comma ahead of the
        // closing bracket.
        String insertSql = sb.append(");").toString();
        // replaceAll takes a regular expression, which is why the bracket is escaped.
        insertSql = insertSql.replaceAll(",\\)", ")");
        replaceRows(sqlLiteDB, insertSql, sb1);
    }

    /**
     * Uses the same replace scheme as updateHerbsDatabase, but on drugNo and keyed by no: every
     * existing row sharing a no with the list is deleted before the new rows are inserted.
     */
    public void updateDrugNoDatabase(List<HerbsInformationEntity> elist) {
        if (elist == null || elist.size() == 0) {
            return;
        }
        if (!createDatabase(mContext)) {
            return;
        }
        SQLiteDatabase sqlLiteDB = SQLiteDatabase.openOrCreateDatabase(
                mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM drugNo WHERE no IN(");
        StringBuilder sb1 = new StringBuilder();
        sb1.append("INSERT INTO drugNo(h_name, simple_spelling, full_pinyin, `alias`, alias_jianpin, alias_full_pinyin, unit, ver, no, "
                + "create_time, update_time, isnewstandard, conversion, default_tisanes_type, default_tisanes_time) VALUES ");
        for (int i = 1; i <= elist.size(); i++) {
            HerbsInformationEntity medicine = elist.get(i - 1);
            // The key here is no, which is also written as a column value below; this INSERT lists
            // no id column.
            sb.append(quote(medicine.getNo())).append(",");
            // Fields follow the column order of the header. create_time and update_time go through
            // quote, so a null one is stored as the text 'null'.
            sb1.append("(").append(quote(medicine.getH_name())).append(",")
                    .append(quote(medicine.getSimple_spelling())).append(",")
                    .append(quote(medicine.getFull_pinyin())).append(",")
                    .append(nullOrQuote(medicine.getAlias())).append(",")
                    .append(nullOrQuote(medicine.getAlias_jianpin())).append(",")
                    .append(nullOrQuote(medicine.getAlias_full_pinyin())).append(",")
                    .append(quote(medicine.getUnit())).append(",")
                    .append(quote(medicine.getVer())).append(",")
                    .append(quote(medicine.getNo())).append(",")
                    .append(quote(medicine.getCreate_time())).append(",")
                    .append(quote(medicine.getUpdate_time())).append(",")
                    .append(nullOrQuote(medicine.getIsnewstandard())).append(",")
                    .append(nullOrQuote(medicine.getConversion())).append(",")
                    .append(quoteOrEmpty(medicine.getDefault_tisanes_type())).append(",")
                    .append(quoteOrEmpty(medicine.getDefault_tisanes_time())).append("),");
        }
        // Builds the DELETE statement; the same cleanup as in updateHerbsDatabase turns
        // IN('a','b',); into IN('a','b');.
        String insertSql = sb.append(");").toString();
        insertSql = insertSql.replaceAll(",\\)", ")");
        replaceRows(sqlLiteDB, insertSql, sb1);
    }

    /**
     * Runs the DELETE, then the INSERT whose VALUES list ends with "),", in one transaction, and
     * closes the database. Old rows with the same keys are deleted first, so the INSERT acts as a
     * replace and never collides with an existing row.
     */
    private static void replaceRows(SQLiteDatabase sqlLiteDB, String deleteSql, StringBuilder insertSql) {
        // If either statement throws, endTransaction runs without setTransactionSuccessful, so
        // SQLite rolls back the DELETE as well and the old rows remain. The exception still
        // reaches the caller, after the connection is closed.
        sqlLiteDB.beginTransaction();
        try {
            sqlLiteDB.execSQL(deleteSql);
            // The builder passed in is appended to in place, so it carries the extra semicolon
            // after this call.
            String updatesql = insertSql.append(";").toString();
            // "),;" becomes ");".
            updatesql = updatesql.substring(0, updatesql.length() - 2) + ";";
            sqlLiteDB.execSQL(updatesql);
            sqlLiteDB.setTransactionSuccessful();
        } finally {
            sqlLiteDB.endTransaction();
            sqlLiteDB.close();
        }
    }

    /**
     * Adds one to ref_count for each herbsinfo row whose id is in ids. Both herbsinfo searches
     * sort by ref_count first, so herbs counted here rank higher afterwards.
     */
    public void addHerbsUsedCount(String[] ids) {
        if (ids == null || ids.length <= 0) {
            return;
        }
        List<String> clist = new ArrayList<>();
        // Null and empty ids are dropped, so {"3", "", "5"} leaves clist as [3, 5].
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            clist.add(id);
        }
        // Returning before createDatabase means the file is not opened when no ids are left.
        if (clist.isEmpty()) {
            return;
        }
        if (!createDatabase(mContext)) {
            return;
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        // Builds one ? per id, joined by commas, so two ids give WHERE id in (?,?). The values are
        // bound rather than spliced in, so they need no quoting. A repeated id still adds only
        // one, because IN matches each row once.
        String sql = "UPDATE herbsinfo SET ref_count=ref_count+1 WHERE id in ("
                + TextUtils.join(",", Collections.nCopies(clist.size(), "?")) + ")";
        db.execSQL(sql, clist.toArray());
        db.close();
    }

     /**
      * Substring search over non-deleted herbsinfo rows of the given py_id. data_type must not be
      * null. The value "6" limits h_isgrain to 1 or 2 and also filters on brand_id; any other
      * value limits h_isgrain to 0 or 1 and ignores brand_id.
      */
     public List<HerbsInformationEntity> getAndSearchHerbs(String keyword, String data_type, String py_id, String brand_id) {
        List<HerbsInformationEntity> list = new ArrayList<>();
        if (!createDatabase(mContext)) {
            return list;
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        String sql="";
        if(data_type.equals("6")){
            // In MessageFormat a doubled quote prints one quote, so ''{0}'' yields the escaped
            // keyword wrapped in SQL quotes. INSTR gives a 1-based position, or 0 when the keyword
            // is absent, and it matches case-sensitively. The CASE turns 0 into 1000, so a column
            // without the keyword sorts after any column that has it. Example: for keyword dg,
            // jianpin dgs scores 1 and adg scores 2, so with equal ref_count the dgs row comes
            // first.
            sql=MessageFormat.format("SELECT* ,(CASE INSTR (jianpin,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (jianpin,''{0}'') END) AS jianpin_index," +
                    "(CASE INSTR (full_pinyin,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (full_pinyin,''{0}'') END) AS full_pinyin_index," +
                    "(CASE INSTR (h_name,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (h_name,''{0}'') END) AS h_name_index," +
                    "(CASE INSTR (alias,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (alias,''{0}'') END) AS alias_index," +
                    "(CASE INSTR (alias_jianpin,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (alias_jianpin,''{0}'') END) AS alias_jianpin_index," +
                    "(CASE INSTR (alias_full_pinyin,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (alias_full_pinyin,''{0}'') END) AS alias_full_pinyin_index " +
                    "FROM herbsinfo WHERE h_isgrain IN (1,2) " +
                    "AND (INSTR (jianpin,''{0}'')> 0 OR INSTR (full_pinyin,''{0}'')> 0 OR INSTR (h_name,''{0}'')> 0 " +
                    "OR INSTR (alias,''{0}'')> 0 OR INSTR (alias_jianpin,''{0}'')> 0 OR INSTR (alias_full_pinyin,''{0}'')> 0) " +
                    "AND isdel=0 AND py_id=''{1}'' AND brand_id=''{2}''" +
                    "ORDER BY ref_count DESC,jianpin_index,full_pinyin_index,h_name_index,alias_index,alias_jianpin_index,alias_full_pinyin_index",
                    escapeQuotes(keyword), escapeQuotes(py_id), escapeQuotes(brand_id));
        }else{
            // Uses the same ranking as the data_type 6 query, with only two format arguments
            // because brand_id is not used.
            sql=MessageFormat.format("SELECT* ,(CASE INSTR (jianpin,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (jianpin,''{0}'') END) AS jianpin_index," +
                    "(CASE INSTR (full_pinyin,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (full_pinyin,''{0}'') END) AS full_pinyin_index," +
                    "(CASE INSTR (h_name,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (h_name,''{0}'') END) AS h_name_index," +
                    "(CASE INSTR (alias,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (alias,''{0}'') END) AS alias_index," +
                    "(CASE INSTR (alias_jianpin,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (alias_jianpin,''{0}'') END) AS alias_jianpin_index," +
                    "(CASE INSTR (alias_full_pinyin,''{0}'') WHEN 0 THEN 1000 ELSE INSTR (alias_full_pinyin,''{0}'') END) AS alias_full_pinyin_index " +
                    "FROM herbsinfo WHERE h_isgrain IN (0,1) " +
                    "AND (INSTR (jianpin,''{0}'')> 0 OR INSTR (full_pinyin,''{0}'')> 0 OR INSTR (h_name,''{0}'')> 0 " +
                    "OR INSTR (alias,''{0}'')> 0 OR INSTR (alias_jianpin,''{0}'')> 0 OR INSTR (alias_full_pinyin,''{0}'')> 0) AND isdel=0 AND py_id=''{1}'' " +
                    "ORDER BY ref_count DESC,jianpin_index,full_pinyin_index,h_name_index,alias_index,alias_jianpin_index,alias_full_pinyin_index",
                    escapeQuotes(keyword), escapeQuotes(py_id));
        }
        // Rows are mapped as in getAndSearchDrugNo: the break-ended loops read the first row, then
        // moveToNext reads the rest, keeping the ORDER BY ranking.
        Cursor c = db.rawQuery(sql,null);
        while (c != null) {
            while (c.moveToFirst()) {
                HerbsInformationEntity entity = new HerbsInformationEntity();
                entity.setId(c.getString(c.getColumnIndex("id")));
                entity.setH_name(c.getString(c.getColumnIndex("h_name")));
                entity.setJianpin(c.getString(c.getColumnIndex("jianpin")));
                entity.setFull_pinyin(c.getString(c.getColumnIndex("full_pinyin")));
                entity.setAlias(c.getString(c.getColumnIndex("alias")));
                entity.setAlias_jianpin(c.getString(c.getColumnIndex("alias_jianpin")));
                entity.setAlias_full_pinyin(c.getString(c.getColumnIndex("alias_full_pinyin")));
                entity.setH_price(c.getString(c.getColumnIndex("h_price")));
                entity.setH_ctx(c.getString(c.getColumnIndex("h_ctx")));
                entity.setUnit(c.getString(c.getColumnIndex("unit")));
                entity.setH_grain_price(c.getString(c.getColumnIndex("h_grain_price")));
                entity.setH_isgrain(c.getString(c.getColumnIndex("h_isgrain")));
                entity.setPy_id(c.getString(c.getColumnIndex("py_id")));
                entity.setVer(c.getString(c.getColumnIndex("ver")));
                entity.setIsdel(c.getString(c.getColumnIndex("isdel")));
                entity.setBrand_id(c.getString(c.getColumnIndex("brand_id")));
                entity.setNo(c.getString(c.getColumnIndex("no")));
                entity.setIsnewstandard(c.getString(c.getColumnIndex("isnewstandard")));
                entity.setConversion(c.getString(c.getColumnIndex("conversion")));
                entity.setDefault_tisanes_type(c.getString(c.getColumnIndex("default_tisanes_type")));
                entity.setDefault_tisanes_time(c.getString(c.getColumnIndex("default_tisanes_time")));
                list.add(entity);
                while (c.moveToNext()) {
                    entity = new HerbsInformationEntity();
                    entity.setId(c.getString(c.getColumnIndex("id")));
                    entity.setH_name(c.getString(c.getColumnIndex("h_name")));
                    entity.setJianpin(c.getString(c.getColumnIndex("jianpin")));
                    entity.setFull_pinyin(c.getString(c.getColumnIndex("full_pinyin")));
                    entity.setAlias(c.getString(c.getColumnIndex("alias")));
                    entity.setAlias_jianpin(c.getString(c.getColumnIndex("alias_jianpin")));
                    entity.setAlias_full_pinyin(c.getString(c.getColumnIndex("alias_full_pinyin")));
                    entity.setH_price(c.getString(c.getColumnIndex("h_price")));
                    entity.setH_ctx(c.getString(c.getColumnIndex("h_ctx")));
                    entity.setUnit(c.getString(c.getColumnIndex("unit")));
                    entity.setH_grain_price(c.getString(c.getColumnIndex("h_grain_price")));
                    entity.setH_isgrain(c.getString(c.getColumnIndex("h_isgrain")));
                    entity.setPy_id(c.getString(c.getColumnIndex("py_id")));
                    entity.setVer(c.getString(c.getColumnIndex("ver")));
                    entity.setIsdel(c.getString(c.getColumnIndex("isdel")));
                    entity.setBrand_id(c.getString(c.getColumnIndex("brand_id")));
                    entity.setNo(c.getString(c.getColumnIndex("no")));
                    entity.setIsnewstandard(c.getString(c.getColumnIndex("isnewstandard")));
                    entity.setConversion(c.getString(c.getColumnIndex("conversion")));
                    entity.setDefault_tisanes_type(c.getString(c.getColumnIndex("default_tisanes_type")));
                    entity.setDefault_tisanes_time(c.getString(c.getColumnIndex("default_tisanes_time")));
                    list.add(entity);
                }
                break;
            }
            break;
        }
        if (c != null) {
            c.close();
        }
        db.close();
        return list;
    }

    /**
     * Works like getAndSearchHerbs, but a row must equal the keyword exactly in jianpin,
     * full_pinyin or h_name. The same data_type split chooses the h_isgrain set and whether
     * brand_id filters.
     */
    public List<HerbsInformationEntity> getAndSearchHerbsPrecise(String keyword, String data_type, String py_id, String brand_id) {
        List<HerbsInformationEntity> list = new ArrayList<>();
        if (!createDatabase(mContext)) {
            return list;
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        String sql ="";
        if(data_type.equals("6")){
            // Each comparison yields 1 on a match and 0 otherwise, using SQLite's default
            // case-sensitive comparison. Sorting them DESC puts a jianpin match ahead of a match
            // on h_name alone when ref_count ties.
            sql=MessageFormat.format("SELECT* ,(jianpin = ''{0}'') AS jianpin_index," +
                    "(full_pinyin = ''{0}'') AS full_pinyin_index," +
                    "(h_name = ''{0}'') AS h_name_index," +
                    "(alias = ''{0}'') AS alias_index," +
                    "(alias_jianpin = ''{0}'') AS alias_jianpin_index," +
                    "(alias_full_pinyin = ''{0}'') AS alias_full_pinyin_index " +
                    "FROM herbsinfo WHERE h_isgrain IN (1,2) " +
                    "AND (jianpin = ''{0}'' OR full_pinyin = ''{0}'' OR h_name = ''{0}'')" +
                    "AND isdel=0 AND py_id=''{1}'' AND brand_id=''{2}''" +
                    "ORDER BY ref_count DESC,jianpin_index DESC,full_pinyin_index DESC,h_name_index DESC",
                    escapeQuotes(keyword), escapeQuotes(py_id), escapeQuotes(brand_id));
        }else{
            sql=MessageFormat.format("SELECT* ,(jianpin = ''{0}'') AS jianpin_index," +
                    "(full_pinyin = ''{0}'') AS full_pinyin_index," +
                    "(h_name = ''{0}'') AS h_name_index," +
                    "(alias = ''{0}'') AS alias_index," +
                    "(alias_jianpin = ''{0}'') AS alias_jianpin_index," +
                    "(alias_full_pinyin = ''{0}'') AS alias_full_pinyin_index " +
                    "FROM herbsinfo WHERE h_isgrain IN (0,1) " +
                    "AND (jianpin = ''{0}'' OR full_pinyin = ''{0}'' OR h_name = ''{0}'' )" +
                    "AND isdel=0 AND py_id=''{1}'' " +
                    "ORDER BY ref_count DESC,jianpin_index DESC,full_pinyin_index DESC,h_name_index DESC",
                    escapeQuotes(keyword), escapeQuotes(py_id));
        }
        // Rows are mapped with the same first-row-then-moveToNext pattern as the other searches,
        // so the ranking order is kept.
        Cursor c = db.rawQuery(sql, null);
        while (c != null) {
            while (c.moveToFirst()) {
                HerbsInformationEntity entity = new HerbsInformationEntity();
                entity.setId(c.getString(c.getColumnIndex("id")));
                entity.setH_name(c.getString(c.getColumnIndex("h_name")));
                entity.setJianpin(c.getString(c.getColumnIndex("jianpin")));
                entity.setFull_pinyin(c.getString(c.getColumnIndex("full_pinyin")));
                entity.setAlias(c.getString(c.getColumnIndex("alias")));
                entity.setAlias_jianpin(c.getString(c.getColumnIndex("alias_jianpin")));
                entity.setAlias_full_pinyin(c.getString(c.getColumnIndex("alias_full_pinyin")));
                entity.setH_price(c.getString(c.getColumnIndex("h_price")));
                entity.setH_ctx(c.getString(c.getColumnIndex("h_ctx")));
                entity.setUnit(c.getString(c.getColumnIndex("unit")));
                entity.setH_grain_price(c.getString(c.getColumnIndex("h_grain_price")));
                entity.setH_isgrain(c.getString(c.getColumnIndex("h_isgrain")));
                entity.setPy_id(c.getString(c.getColumnIndex("py_id")));
                entity.setVer(c.getString(c.getColumnIndex("ver")));
                entity.setIsdel(c.getString(c.getColumnIndex("isdel")));
                entity.setBrand_id(c.getString(c.getColumnIndex("brand_id")));
                entity.setNo(c.getString(c.getColumnIndex("no")));
                entity.setIsnewstandard(c.getString(c.getColumnIndex("isnewstandard")));
                entity.setConversion(c.getString(c.getColumnIndex("conversion")));
                entity.setDefault_tisanes_type(c.getString(c.getColumnIndex("default_tisanes_type")));
                entity.setDefault_tisanes_time(c.getString(c.getColumnIndex("default_tisanes_time")));
                list.add(entity);
                while (c.moveToNext()) {
                    entity = new HerbsInformationEntity();
                    entity.setId(c.getString(c.getColumnIndex("id")));
                    entity.setH_name(c.getString(c.getColumnIndex("h_name")));
                    entity.setJianpin(c.getString(c.getColumnIndex("jianpin")));
                    entity.setFull_pinyin(c.getString(c.getColumnIndex("full_pinyin")));
                    entity.setAlias(c.getString(c.getColumnIndex("alias")));
                    entity.setAlias_jianpin(c.getString(c.getColumnIndex("alias_jianpin")));
                    entity.setAlias_full_pinyin(c.getString(c.getColumnIndex("alias_full_pinyin")));
                    entity.setH_price(c.getString(c.getColumnIndex("h_price")));
                    entity.setH_ctx(c.getString(c.getColumnIndex("h_ctx")));
                    entity.setUnit(c.getString(c.getColumnIndex("unit")));
                    entity.setH_grain_price(c.getString(c.getColumnIndex("h_grain_price")));
                    entity.setH_isgrain(c.getString(c.getColumnIndex("h_isgrain")));
                    entity.setPy_id(c.getString(c.getColumnIndex("py_id")));
                    entity.setVer(c.getString(c.getColumnIndex("ver")));
                    entity.setIsdel(c.getString(c.getColumnIndex("isdel")));
                    entity.setBrand_id(c.getString(c.getColumnIndex("brand_id")));
                    entity.setNo(c.getString(c.getColumnIndex("no")));
                    entity.setIsnewstandard(c.getString(c.getColumnIndex("isnewstandard")));
                    entity.setConversion(c.getString(c.getColumnIndex("conversion")));
                    entity.setDefault_tisanes_type(c.getString(c.getColumnIndex("default_tisanes_type")));
                    entity.setDefault_tisanes_time(c.getString(c.getColumnIndex("default_tisanes_time")));
                    list.add(entity);
                }
                break;
            }
            break;
        }
        if (c != null) {
            c.close();
        }
        db.close();
        return list;
    }

    /**
     * 创建数据库，当数据库不存在时，创建数据库
     */
    private boolean createDatabase(Context context) {
        // Returns true only when DBManager opens and closes without error and the migration check
        // finishes. Any exception shows a toast, prints the stack trace and returns false, which
        // each public caller answers with -1, an empty list or an early return.
        boolean ret = false;
        try {
            File dbFile = context.getDatabasePath(DB_NAME);
            DBManager manager =new DBManager(context,DB_NAME, DB_RAW_FILE);
            manager.openDatabase();
            manager.closeDatabase();

            // A second, plain connection runs the migration check, so every public call confirms
            // the added columns exist before running its own SQL.
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbFile.getAbsolutePath(), null);
            migrateIfNeeded(database);
            database.close();
            ret = true;
        } catch (Exception e) {
            ToastUtils.showLong("操作数据库失败，请稍后重试");
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Preferences file that holds the two resync flags.
     */
    private static final String PREFS_NAME = "herb_db_prefs";
    private static final String KEY_RESYNC_HERBS = "resync_herbsinfo";
    private static final String KEY_RESYNC_DRUGNO = "resync_drugno";

    /**
     * Reads the herbsinfo flag; it is false when it has never been written.
     */
    public boolean isResyncHerbsPending(){
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_RESYNC_HERBS, false);
    }

    /**
     * Reads the drugNo flag, which is false by default.
     */
    public boolean isResyncDrugNoPending(){
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_RESYNC_DRUGNO, false);
    }

    /**
     * Writes with apply: the disk write happens asynchronously, but later reads through
     * SharedPreferences see false at once.
     */
    public void clearResyncHerbs(){
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_RESYNC_HERBS, false).apply();
    }

    /**
     * Resets only the drugNo flag and leaves the herbsinfo flag unchanged.
     */
    public void clearResyncDrugNo(){
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_RESYNC_DRUGNO, false).apply();
    }

    /**
     * Version at or above which migrateIfNeeded returns at once; it is compared with the file's
     * user_version.
     */
    private static final int SCHEMA_VERSION = 2;

    /***
     * 后续再加新字段：
     * 1.修改此处DB_VERSION的值
     * 2.改变SCHEMA_VERSION的值
     * 3、表内新字段在对应版本的if内，写addColumnIfMissing()代码
     */
    private void migrateIfNeeded(SQLiteDatabase db){
        /*- 2对应表内添加字段的版本*/
        final int DB_VERSION = 2;
        // getVersion reads SQLite's user_version stored in the file, so once version 2 is
        // committed, every later call returns here without checking columns.
        int ver = db.getVersion();
        if(ver >= SCHEMA_VERSION){
            return;
        }else if(ver < DB_VERSION){
            // The column adds, the version bump and the flag write share one transaction. If an
            // ALTER throws, the version stays below 2, createDatabase catches the exception and
            // returns false, and the next call tries again.
            db.beginTransaction();
            try{
                // DB_VERSION is fixed at 2, so this test is always true whenever this branch is
                // reached.
                if(DB_VERSION >= 2){
                    /*-  添加herbsinfo、drugNo表新增字段*/
                    addColumnIfMissing(db, "herbsinfo", "default_tisanes_type", "varchar(20) NOT NULL DEFAULT ''");
                    addColumnIfMissing(db, "herbsinfo", "default_tisanes_time", "varchar(20) NOT NULL DEFAULT ''");
                    addColumnIfMissing(db, "drugNo", "default_tisanes_type", "varchar(20) NOT NULL DEFAULT ''");
                    addColumnIfMissing(db, "drugNo", "default_tisanes_time", "varchar(20) NOT NULL DEFAULT ''");
                }
                /*- 每个版本都需要记住更新下版本号*/
                db.setVersion(DB_VERSION);
                // Flags both tables because rows stored before these columns existed hold only the
                // '' default in them.
                markResyncNeeded();
                db.setTransactionSuccessful();
            }finally{
                db.endTransaction();
            }
        }
    }

    /**
     * Adds column with the given definition unless table is absent or already has a column of that
     * name, compared ignoring case. table and column are spliced into SQL, so callers pass fixed
     * names such as those in migrateIfNeeded.
     */
    private void addColumnIfMissing(SQLiteDatabase db, String table, String column, String definition){
        if(!tableExists(db, table)) return;
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        boolean exists = false;
        while(c.moveToNext()){
            String name = c.getString(1);
            if(column.equalsIgnoreCase(name)){
                exists = true;
                break;
            }
        }
        c.close();
        if(!exists){
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + definition);
        }
    }

    /**
     * Returns true when sqlite_master lists a table with exactly this name; the name is bound as
     * an argument.
     */
    private boolean tableExists(SQLiteDatabase db, String table){
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
        boolean ok = c.moveToNext();
        c.close();
        return ok;
    }

    /**
     * Sets both flags in one edit so they are written together; each stays true until
     * clearResyncHerbs or clearResyncDrugNo resets it.
     */
    private void markResyncNeeded(){
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_RESYNC_HERBS, true).putBoolean(KEY_RESYNC_DRUGNO, true).apply();
    }

    /**
     * Null or empty becomes the bare keyword NULL; anything else is escaped and quoted, so O'x
     * becomes 'O''x'.
     */
    private String nullOrQuote(String value){
        return (value == null || value.isEmpty()) ? "NULL" : ("'" + escapeQuotes(value) + "'");
    }

    /**
     * Works like nullOrQuote but yields the empty literal '' instead of NULL, for the NOT NULL
     * tisanes columns.
     */
    private String quoteOrEmpty(String value){
        return (value == null || value.isEmpty()) ? "''" : ("'" + escapeQuotes(value) + "'");
    }

    /**
     * Accepts any object through String.valueOf, so numbers are sent as quoted text and null as
     * 'null'.
     */
    private String quote(Object value){
        return "'" + escapeQuotes(String.valueOf(value)) + "'";
    }

    /** Doubles single quotes so the value can sit inside an SQL string literal. */
    private String escapeQuotes(String value){
        // Returns null for a null value, which callers that concatenate it turn into the text
        // null.
        return value == null ? null : value.replace("'", "''");
    }

}
