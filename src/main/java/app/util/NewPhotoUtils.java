package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <pre>
 *     desc  : 图片压缩工具类
 * </pre>
 * compressImage reads the picture at a reduced size (at most about 480 x 800 px), turns it
 * upright by its EXIF orientation and writes it as JPEG (quality 60) to a new file in the app's
 * cache directory ("compress/"), leaving the original untouched.
 */
public class NewPhotoUtils {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;
    private static final int QUALITY = 60;

    /**
     * 压缩图片，返回压缩后文件的路径
     * A path that cannot be decoded as an image (missing file, or the path of a content Uri) is
     * returned unchanged, so callers can always build a File from the result.
     */
    public static String compressImage(String filePath) {
        if (filePath == null) {
            return "";
        }
        Bitmap bitmap = getSmallBitmap(filePath);
        if (bitmap == null) {
            LogUtils.e("图片无法读取，未压缩：" + filePath);
            return filePath;
        }
        int degree = readPictureDegree(filePath);
        if (degree != 0) {
            bitmap = rotateBitmap(bitmap, degree);
        }
        File dir = new File(com.blankj.utilcode.util.Utils.getApp().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File outFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            LogUtils.e("保存压缩图片失败：" + e);
            return filePath;
        }
        return outFile.getAbsolutePath();
    }

    /**
     * 按 MAX_WIDTH x MAX_HEIGHT 计算采样率读取图片
     */
    private static Bitmap getSmallBitmap(String filePath) {
        if (!new File(filePath).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.max(1, Math.min(heightRatio, widthRatio));
        }
        return inSampleSize;
    }

    /**
     * 读取照片的旋转角度（EXIF）
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
