/*
 * Supplies province, city and area data for address pickers from a bundled SQLite file, and writes
 * update batches back into it. Reads go through getAddress(), which walks provinces, then the
 * cities of each province, then the areas of each city. It fills six static lists whose indices
 * line up: entry i of the province lists matches list i of the city lists, and inner list j there
 * holds the areas of city j. Because those lists are static, all instances share one cache. Only
 * getProvinceList and getProvinceNameList fill it, so one of them must be called before the city,
 * area or name-matrix getters return anything. Writes replace rows by id, with one transaction per
 * table, and every public method that opens the file runs createDatabase first.
 */
package com.yx.tongjun.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.model.address.AddressEntity;
import app.data.model.address.AreaEntity;
import app.data.model.address.CityEntity;
import app.data.model.address.ProvinceEntity;
import app.data.request.PatientAddressReqVO;
import app.data.request.UpdateDBAddressReqVO;
import app.util.DBManager;

import com.yx.tongjun.util.R;

import java.util.ArrayList;
import java.util.List;

public class DbAddressHelper {
    public static final String DB_NAME = "address.db";
    public static final int DB_RAW_FILE = R.raw.address;

    private final Context mContext;

    /**
     * Names only, kept parallel to the entity lists below so that a picker position and the chosen
     * entity share indices; they are static, so they outlive any one instance and nothing here
     * clears them.
     */
    private static final ArrayList<String> mProvinceNameList = new ArrayList<>();
    private static final ArrayList<ArrayList<String>> mProvinceCityNameList = new ArrayList<>();
    private static final ArrayList<ArrayList<ArrayList<String>>> mProvinceCityAreaNameList = new ArrayList<>();

    private static final ArrayList<ProvinceEntity> mProvinceList = new ArrayList<>();
    private static final ArrayList<ArrayList<CityEntity>> mCityList = new ArrayList<>();
    private static final ArrayList<ArrayList<ArrayList<AreaEntity>>> mAreaList = new ArrayList<>();

    public DbAddressHelper(Context context) {
        mContext = context;
    }

    /**
     * Opens and closes a DBManager for this name and raw resource; every path in this class that
     * opens the file through getDatabasePath calls this first.
     */
    private void createDatabase(Context context) {
        DBManager dbManager = new DBManager(context, DB_NAME, DB_RAW_FILE);
        dbManager.openDatabase();
        dbManager.closeDatabase();
    }

    /**
     * Appends to the static lists rather than replacing them, so it relies on its callers to run
     * it only while the cache is empty; a second run would add every province again. With an empty
     * province table nothing is added, and the next getter call queries again.
     */
    private void getAddress() {
        createDatabase(mContext);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);

        /**
         * 省
         */
        //升序
        String sql_query_province = "SELECT * FROM province ORDER BY code_p ASC";
        // Sorting provinces by code_p fixes the index order that every parallel list follows.
        Cursor cursor = db.rawQuery(sql_query_province, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ProvinceEntity p = new ProvinceEntity();
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));
                    p.setCode_p(cursor.getString(cursor.getColumnIndex("code_p")));
                    p.setName(cursor.getString(cursor.getColumnIndex("name")));
                    p.setVer(cursor.getString(cursor.getColumnIndex("ver")));

                    // Per-province buffers; they are added to the static lists even when the
                    // province has no cities, so indices stay aligned with mProvinceList.
                    ArrayList<String> citys = new ArrayList<>();
                    ArrayList<ArrayList<String>> areas = new ArrayList<>();

                    ArrayList<CityEntity> city = new ArrayList<>();
                    ArrayList<ArrayList<AreaEntity>> area = new ArrayList<>();

                    /**
                     * 市
                     */
                    //升序
                    String sql_query_city = "SELECT * FROM city WHERE code_p=? ORDER BY code_c ASC";
                    // One city query per province and one area query per city, all on the same
                    // connection, which is closed only after the outer loop ends.
                    Cursor cursor_city = db.rawQuery(sql_query_city, new String[]{String.valueOf(p.getCode_p())});
                    if (cursor_city != null) {
                        if (cursor_city.moveToFirst()) {
                            do {
                                CityEntity c = new CityEntity();
                                c.setId(cursor_city.getString(cursor_city.getColumnIndex("id")));
                                c.setCode_c(cursor_city.getString(cursor_city.getColumnIndex("code_c")));
                                c.setName(cursor_city.getString(cursor_city.getColumnIndex("name")));
                                c.setCode_p(cursor_city.getString(cursor_city.getColumnIndex("code_p")));
                                c.setVer(cursor_city.getString(cursor_city.getColumnIndex("ver")));

                                city.add(c);
                                citys.add(c.getName());

                                ArrayList<String> a_string = new ArrayList<>();
                                ArrayList<AreaEntity> a = new ArrayList<>();
                                /**
                                 * 区
                                 */
                                //升序
                                String sql_query_area = "SELECT * FROM area WHERE code_c=? ORDER BY code_a ASC";
                                Cursor cursor_area = db.rawQuery(sql_query_area, new String[]{String.valueOf(c.getCode_c())});
                                if (cursor_area != null) {
                                    if (cursor_area.moveToFirst()) {
                                        do {
                                            AreaEntity a_ = new AreaEntity();
                                            a_.setId(cursor_area.getString(cursor_area.getColumnIndex("id")));
                                            a_.setCode_a(cursor_area.getString(cursor_area.getColumnIndex("code_a")));
                                            a_.setName(cursor_area.getString(cursor_area.getColumnIndex("name")));
                                            a_.setCode_c(cursor_area.getString(cursor_area.getColumnIndex("code_c")));
                                            a_.setVer(cursor_area.getString(cursor_area.getColumnIndex("ver")));

                                            a.add(a_);
                                            a_string.add(a_.getName());
                                        } while (cursor_area.moveToNext());
                                    }
                                    cursor_area.close();
                                }
                                // Added for every city, even one with no areas, so areas.get(j)
                                // always belongs to city j.
                                areas.add(a_string);
                                area.add(a);
                            } while (cursor_city.moveToNext());
                        }
                        cursor_city.close();
                    }
                    // These adds come after the city loop, so all six lists grow by exactly one
                    // entry together for each province row.
                    mProvinceNameList.add(p.getName());
                    mProvinceCityNameList.add(citys);
                    mProvinceCityAreaNameList.add(areas);

                    mProvinceList.add(p);
                    mCityList.add(city);
                    mAreaList.add(area);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
    }

    /**
     * Replaces each given area row: all deletes by id run first, then all inserts, inside one
     * transaction, so any failing statement rolls back every change in this call. Null fields are
     * written as the text "null" by String.valueOf. The static cache is not touched, so lists
     * already loaded keep the old names.
     */
    private void updateAreaDatabase(List<AreaEntity> areaEntityList) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        db.beginTransaction();
        try {
            //delete
            for (AreaEntity entity : areaEntityList) {
                db.execSQL("DELETE FROM area WHERE id=?", new Object[]{String.valueOf(entity.getId())});
            }

            //insert
            for (AreaEntity entity : areaEntityList) {
                db.execSQL("INSERT INTO area(id, code_a, ver, code_c, name) VALUES (?, ?, ?, ?, ?)", new Object[]{
                        String.valueOf(entity.getId()),
                        String.valueOf(entity.getCode_a()),
                        String.valueOf(entity.getVer()),
                        String.valueOf(entity.getCode_c()),
                        String.valueOf(entity.getName())});
            }
            // Without this mark, endTransaction below rolls the batch back instead of committing
            // it.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        db.close();
    }

    /**
     * Same delete-then-insert by id as the area update, for city rows with their code_p parent
     * link.
     */
    private void updateCityDatabase(List<CityEntity> cityEntityList) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        db.beginTransaction();
        try {
            //delete
            for (CityEntity entity : cityEntityList) {
                db.execSQL("DELETE FROM city WHERE id=?", new Object[]{String.valueOf(entity.getId())});
            }

            //insert
            for (CityEntity entity : cityEntityList) {
                db.execSQL("INSERT INTO city(id, code_c, name, ver, code_p) VALUES (?, ?, ?, ?, ?)", new Object[]{
                        String.valueOf(entity.getId()),
                        String.valueOf(entity.getCode_c()),
                        String.valueOf(entity.getName()),
                        String.valueOf(entity.getVer()),
                        String.valueOf(entity.getCode_p())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        db.close();
    }

    /**
     * Same pattern for province rows, which carry no parent code.
     */
    private void updateProvinceDatabase(List<ProvinceEntity> provinceEntityList) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        db.beginTransaction();
        try {
            //delete
            for (ProvinceEntity entity : provinceEntityList) {
                db.execSQL("DELETE FROM province WHERE id=?", new Object[]{String.valueOf(entity.getId())});
            }

            //insert
            for (ProvinceEntity entity : provinceEntityList) {
                db.execSQL("INSERT INTO province(id, code_p, name, ver) VALUES (?, ?, ?, ?)", new Object[]{
                        String.valueOf(entity.getId()),
                        String.valueOf(entity.getCode_p()),
                        String.valueOf(entity.getName()),
                        String.valueOf(entity.getVer())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        db.close();
    }

    /**
     * Returns the shared cache as is; it stays empty until getProvinceList or getProvinceNameList
     * has loaded it.
     */
    public ArrayList<ArrayList<ArrayList<AreaEntity>>> getAreaList() {
        return mAreaList;
    }

    public ArrayList<ArrayList<CityEntity>> getCityList() {
        return mCityList;
    }

    /**
     * Builds one request object holding the highest ver of province, city and area. Each field
     * becomes the larger of the object's starting value and the query result; for example, a
     * starting 0 and a table maximum of 12 give 12.
     */
    public UpdateDBAddressReqVO getDatabaseVer() {
        createDatabase(mContext);
        UpdateDBAddressReqVO vo = new UpdateDBAddressReqVO();
        try {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
            Cursor cursor = db.rawQuery("SELECT MAX(ver) FROM province", null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    int v = cursor.getInt(0);
                    vo.setpVer(Math.max(vo.getpVer(), v));
                }
                cursor.close();
            }
            Cursor cursor1 = db.rawQuery("SELECT MAX(ver) FROM city", null);
            if (cursor1 != null) {
                if (cursor1.moveToNext()) {
                    int v = cursor1.getInt(0);
                    vo.setcVer(Math.max(vo.getcVer(), v));
                }
                cursor1.close();
            }
            Cursor cursor2 = db.rawQuery("SELECT MAX(ver) FROM area", null);
            if (cursor2 != null) {
                if (cursor2.moveToNext()) {
                    int v = cursor2.getInt(0);
                    vo.setaVer(Math.max(vo.getaVer(), v));
                }
                cursor2.close();
            }
            db.close();
        } catch (Exception e) {
            // Any failure in the block reports all three versions as 0, discarding any already
            // read.
            vo.setpVer(0);
            vo.setcVer(0);
            vo.setaVer(0);
        }
        return vo;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getProvinceCityAreaNameList() {
        return mProvinceCityAreaNameList;
    }

    public ArrayList<ArrayList<String>> getProvinceCityNameList() {
        return mProvinceCityNameList;
    }

    /**
     * Lazy entry point to the cache: it loads from the file only when the list is empty, then
     * returns the shared list itself, so a caller that modifies it changes what every instance
     * sees.
     */
    public ArrayList<ProvinceEntity> getProvinceList() {
        if (mProvinceList.size() == 0) {
            getAddress();
        }
        return mProvinceList;
    }

    /**
     * Same lazy load as getProvinceList; either call fills all six lists.
     */
    public ArrayList<String> getProvinceNameList() {
        if (mProvinceNameList.size() == 0) {
            getAddress();
        }
        return mProvinceNameList;
    }

    /**
     * Applies a batch table by table, province, then city, then area, each in its own transaction,
     * so a failure in a later table leaves earlier tables already committed. All three lists must
     * be non-null because size() is called on each; an empty list skips its table.
     */
    public void updateDatabase(AddressEntity addressEntity) {
        createDatabase(mContext);
        List<ProvinceEntity> provinceEntityList = addressEntity.getProvince();
        if (provinceEntityList.size() > 0) {
            updateProvinceDatabase(provinceEntityList);
        }
        List<CityEntity> cityEntityList = addressEntity.getCity();
        if (cityEntityList.size() > 0) {
            updateCityDatabase(cityEntityList);
        }
        List<AreaEntity> areaEntityList = addressEntity.getArea();
        if (areaEntityList.size() > 0) {
            updateAreaDatabase(areaEntityList);
        }
    }

    /**
     * Looks up the codes for a full name triple by joining province to city on code_p and city to
     * area on code_c, with all three names matched exactly.
     */
    public PatientAddressReqVO getAddress(String p_name, String c_name, String a_name) {
        createDatabase(mContext);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(DB_NAME).getAbsolutePath(), null);
        String sql_query = "SELECT province.code_p,city.code_c,area.code_a " +
                "FROM province " +
                "JOIN city ON province.code_p=city.code_p " +
                "JOIN area ON city.code_c=area.code_c " +
                "WHERE province.name=? " +
                "AND city.name=? " +
                "AND area.name=?;";
        // names are bound as parameters; null is bound as the text "null"
        Cursor cursor = db.rawQuery(sql_query, new String[]{
                String.valueOf(p_name), String.valueOf(c_name), String.valueOf(a_name)});
        PatientAddressReqVO patientAddressReqVO = null;
        if (cursor != null) {
            // Each row overwrites the previous result, so with several matches the last row
            // returned wins; with no match the method returns null.
            if (cursor.moveToFirst()) {
                do {
                    patientAddressReqVO = new PatientAddressReqVO();
                    patientAddressReqVO.setCode_p(cursor.getString(cursor.getColumnIndex("code_p")));
                    patientAddressReqVO.setCode_c(cursor.getString(cursor.getColumnIndex("code_c")));
                    patientAddressReqVO.setCode_a(cursor.getString(cursor.getColumnIndex("code_a")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return patientAddressReqVO;
    }
}
