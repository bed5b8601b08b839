/*
 * Copies a database bundled as a raw resource into the app's database path the first time it is
 * opened, then opens that file with SQLite and keeps the handle in one field. openDatabase() must
 * run before the handle is usable, and closeDatabase() releases it; calling close before any open
 * does nothing. If copying fails, the partly written file is removed so the next open starts the
 * copy again.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * sqlite工具类
 */
public class DBManager {

    private static final int BUFFER_SIZE = 400000;

    private final String mDbName;
    private final int mDbRaw;
    private final Context mContext;

    /**
     * Null until openDatabase() succeeds; it becomes null again if the copy hits an I/O error.
     */
    private SQLiteDatabase database;

    public DBManager(Context context, String dbName, int id) {
        this.mContext = context;
        this.mDbName = dbName;
        this.mDbRaw = id;
    }

    /**
     *  关闭连接
     */
    public void closeDatabase() {
        if (database != null)
            database.close();
    }

    /**
     * 连接数据库
     */
    public void openDatabase() {
        if (mContext == null) {
            ToastUtils.showLong("异常，Context为空");
            return;
        }
        String path = mContext.getDatabasePath(mDbName).getAbsolutePath();
        this.database = this.openDatabase(path);
    }

    private SQLiteDatabase openDatabase(String databaseFilename) {
        try {
            final String pathDoc =
                    mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
            File dirFirstFile = new File(pathDoc);
            if (!dirFirstFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dirFirstFile.mkdirs();
            }

            File dbFile = new File(databaseFilename);
            // The copy runs only when no file exists yet, so an existing database, including rows
            // written to it later, is kept as is.
            if (!dbFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dbFile.createNewFile();

                InputStream inputStream = mContext.getResources().openRawResource(mDbRaw);//获取raw下面的文件
                FileOutputStream outputStream = new FileOutputStream(databaseFilename);
                byte[] buffer = new byte[BUFFER_SIZE];
                int count;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // count bytes actually read.
                while ((count = inputStream.read(buffer)) > 0){
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
            return SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
        } catch (FileNotFoundException e) {
            Log.e("Database", "File not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("Database", "IO exception");
            e.printStackTrace();
        }
        //noinspection ResultOfMethodCallIgnored
        new File(databaseFilename).delete();
        return null;
    }
}
