package com.yx.tongjun.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Signature pad. Finger strokes are smoothed into Bezier curves whose width follows the speed:
 * fast strokes are thin, slow ones thick. The strokes are kept in a transparent bitmap the size
 * of the view.
 */
public class SignatureView extends View {

    /** 速度平滑系数：新速度只占 1 - VELOCITY_FILTER_WEIGHT */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    private final List<TimedPoint> mPoints = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** 笔画最细和最粗的宽度（像素） */
    private final float mMinWidth;
    private final float mMaxWidth;

    private float mLastVelocity;
    private float mLastWidth;
    private boolean mIsEmpty = true;

    private Bitmap mSignatureBitmap;
    private Canvas mSignatureCanvas;
    /** 布局完成前设置的签名图，等有了尺寸再画上 */
    private Bitmap mPendingBitmap;

    private OnSignedListener mOnSignedListener;

    /**
     * onSigned when the pad goes from blank to signed, onClear when it is wiped.
     */
    public interface OnSignedListener {
        void onSigned();

        void onClear();
    }

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMinWidth = 2 * density;
        mMaxWidth = 5 * density;
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        mOnSignedListener = listener;
    }

    public boolean isEmpty() {
        return mIsEmpty;
    }

    /**
     * Wipes the pad and tells the listener through onClear.
     */
    public void clear() {
        mPoints.clear();
        mLastVelocity = 0;
        mLastWidth = (mMinWidth + mMaxWidth) / 2;
        mPendingBitmap = null;
        if (mSignatureBitmap != null) {
            mSignatureBitmap.eraseColor(Color.TRANSPARENT);
        }
        setIsEmpty(true);
        invalidate();
    }

    /**
     * The signature on a white background, the size of the view. A view that has not been laid
     * out yet gives a 1x1 white bitmap.
     */
    public Bitmap getSignatureBitmap() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (mSignatureBitmap != null) {
            canvas.drawBitmap(mSignatureBitmap, 0, 0, mBitmapPaint);
        }
        return result;
    }

    /**
     * Shows a saved signature, scaled to fit the pad and centred. Null clears the pad. Before
     * the view has a size the bitmap is kept and drawn once it has one.
     */
    public void setSignatureBitmap(Bitmap signature) {
        if (signature == null) {
            clear();
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            mPendingBitmap = signature;
            return;
        }
        clear();
        ensureSignatureBitmap();
        RectF src = new RectF(0, 0, signature.getWidth(), signature.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        mSignatureCanvas.drawBitmap(signature, matrix, mBitmapPaint);
        setIsEmpty(false);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // 尺寸变化时保留已写的内容
        Bitmap old = mSignatureBitmap;
        mSignatureBitmap = null;
        ensureSignatureBitmap();
        if (old != null) {
            mSignatureCanvas.drawBitmap(old, 0, 0, mBitmapPaint);
        }
        if (mPendingBitmap != null) {
            Bitmap pending = mPendingBitmap;
            mPendingBitmap = null;
            setSignatureBitmap(pending);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 书写时不让外层滚动控件抢走事件
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mPoints.clear();
                mLastVelocity = 0;
                mLastWidth = (mMinWidth + mMaxWidth) / 2;
                TimedPoint start = new TimedPoint(x, y);
                mPoints.add(start);
                // 单击也留下一个点
                drawDot(start, mLastWidth);
                setIsEmpty(false);
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint(x, y));
                break;
            case MotionEvent.ACTION_UP:
                addPoint(new TimedPoint(x, y));
                finishStroke();
                break;
            case MotionEvent.ACTION_CANCEL:
                finishStroke();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSignatureBitmap != null) {
            canvas.drawBitmap(mSignatureBitmap, 0, 0, mBitmapPaint);
        }
    }

    private void setIsEmpty(boolean empty) {
        if (mIsEmpty == empty) {
            return;
        }
        mIsEmpty = empty;
        if (mOnSignedListener != null) {
            if (empty) {
                mOnSignedListener.onClear();
            } else {
                mOnSignedListener.onSigned();
            }
        }
    }

    /**
     * Each new point completes the curve between the two points before it: the segment from
     * p[n-3] to p[n-2] gets its control points from its neighbours p[n-4] and p[n-1].
     */
    private void addPoint(TimedPoint point) {
        if (mPoints.isEmpty()) {
            mPoints.add(point);
            return;
        }
        TimedPoint last = mPoints.get(mPoints.size() - 1);
        // 原地不动的点不参与计算
        if (last.x == point.x && last.y == point.y) {
            return;
        }
        mPoints.add(point);
        int n = mPoints.size();
        if (n >= 3) {
            TimedPoint before = n >= 4 ? mPoints.get(n - 4) : mPoints.get(n - 3);
            drawSegment(before, mPoints.get(n - 3), mPoints.get(n - 2), mPoints.get(n - 1));
        }
        // 只需保留最近的四个点
        if (mPoints.size() > 4) {
            mPoints.remove(0);
        }
    }

    /**
     * Draws the last open segment of the stroke, whose end has no following point.
     */
    private void finishStroke() {
        int n = mPoints.size();
        if (n >= 2) {
            TimedPoint before = n >= 3 ? mPoints.get(n - 3) : mPoints.get(n - 2);
            TimedPoint end = mPoints.get(n - 1);
            drawSegment(before, mPoints.get(n - 2), end, end);
        }
        mPoints.clear();
    }

    /**
     * Catmull-Rom style control points turn the segment p1-p2 into a cubic Bezier that joins the
     * neighbouring segments smoothly.
     */
    private void drawSegment(TimedPoint p0, TimedPoint p1, TimedPoint p2, TimedPoint p3) {
        TimedPoint c1 = new TimedPoint(p1.x + (p2.x - p0.x) / 6f, p1.y + (p2.y - p0.y) / 6f, p1.timestamp);
        TimedPoint c2 = new TimedPoint(p2.x - (p3.x - p1.x) / 6f, p2.y - (p3.y - p1.y) / 6f, p2.timestamp);
        Bezier curve = new Bezier(p1, c1, c2, p2);

        float velocity = p2.velocityFrom(p1);
        velocity = VELOCITY_FILTER_WEIGHT * velocity + (1 - VELOCITY_FILTER_WEIGHT) * mLastVelocity;
        float newWidth = strokeWidth(velocity);
        addBezier(curve, mLastWidth, newWidth);
        mLastVelocity = velocity;
        mLastWidth = newWidth;
    }

    private float strokeWidth(float velocity) {
        return Math.max(mMaxWidth / (velocity + 1), mMinWidth);
    }

    /**
     * The curve is drawn as a dot per pixel of length, the width moving from startWidth to
     * endWidth along it.
     */
    private void addBezier(Bezier curve, float startWidth, float endWidth) {
        ensureSignatureBitmap();
        if (mSignatureCanvas == null) {
            return;
        }
        float widthDelta = endWidth - startWidth;
        int steps = (int) Math.ceil(curve.length());
        if (steps < 1) {
            steps = 1;
        }
        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            float tt = t * t;
            float ttt = tt * t;
            float x = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            mPaint.setStrokeWidth(startWidth + ttt * widthDelta);
            mSignatureCanvas.drawPoint(x, y, mPaint);
        }
    }

    private void drawDot(TimedPoint point, float width) {
        ensureSignatureBitmap();
        if (mSignatureCanvas == null) {
            return;
        }
        mPaint.setStrokeWidth(width);
        mSignatureCanvas.drawPoint(point.x, point.y, mPaint);
    }

    private void ensureSignatureBitmap() {
        if (mSignatureBitmap == null && getWidth() > 0 && getHeight() > 0) {
            mSignatureBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mSignatureCanvas = new Canvas(mSignatureBitmap);
        }
    }
}
