/*
 * Cubic Bezier segment held as four points. The curve is evaluated one axis at a time, and its
 * length is approximated from sample points.
 */
package com.yx.tongjun.widgets;

public class Bezier   {

    /**起点*/
    public TimedPoint startPoint;
    /**控制点*/
    public TimedPoint control1;
    /**控制点*/
    public TimedPoint control2;
    /**终点*/
    public TimedPoint endPoint;

    public Bezier(
            TimedPoint start, TimedPoint control1, TimedPoint control2, TimedPoint end) {
        this.startPoint = start;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = end;
    }

    /**
     * 获取曲线长度
     */
    public float length() {
        // Samples t = 0, 0.1, ..., 1 (eleven points) and sums the ten straight chords between
        // neighbours, so the result is at most the true arc length.
        float steps = 10;
        float length = 0;
        double cx, cy, px = 0, py = 0, xDiff, yDiff;
        for (int i = 0; i <= steps; i++) {
            float t = (i / steps);
            cx = point(t, startPoint.x, control1.x, control2.x, endPoint.x);
            cy = point(t, startPoint.y, control1.y, control2.y, endPoint.y);
            if (i > 0) {
                xDiff = cx - px;
                yDiff = cy - py;
                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }
            px = cx;
            py = cy;
        }
        return length;
    }

    /**
     * 贝塞尔公式
     * */
    public double point(float time, float start, float control1, float control2, float end) {
        // Bernstein weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3; at t = 0.5 they are 0.125,
        // 0.375, 0.375 and 0.125, and t = 0 or 1 returns exactly the start or end value.
        return  (start *    (1.0 - time) *  (1.0 - time) *  (1.0 - time))
                + (3.0 *    control1 *      (1.0 - time) *  (1.0 - time) *  time)
                + (3.0 *    control2 *      (1.0 - time) *  time *          time)
                + (end *    time *          time *          time);
    }
}
