package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * <pre>
 *     desc  : dp 与 px 转换
 * </pre>
 */
public class DensityUtil {

    /**
     * dp 转 px，按 context 的屏幕密度，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px，不需要 Context 时使用系统的屏幕密度
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
