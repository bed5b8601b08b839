package com.yx.tongjun.widgets;

/**
 * A touch point of a signature stroke with the time it was recorded.
 */
public class TimedPoint {
    public final float x;
    public final float y;
    /** 记录时间（毫秒） */
    public final long timestamp;

    public TimedPoint(float x, float y) {
        this(x, y, System.currentTimeMillis());
    }

    public TimedPoint(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    /**
     * Straight-line distance in pixels.
     */
    public float distanceTo(TimedPoint point) {
        float dx = point.x - x;
        float dy = point.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Speed in pixels per millisecond from the earlier point to this one. Two points in the same
     * millisecond count as one millisecond apart, so the speed stays finite.
     */
    public float velocityFrom(TimedPoint start) {
        long diff = timestamp - start.timestamp;
        if (diff <= 0) {
            diff = 1;
        }
        return start.distanceTo(this) / diff;
    }
}
