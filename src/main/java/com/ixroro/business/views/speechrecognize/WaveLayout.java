/*
 * Horizontal strip of WaveItem bars that animates sound levels. feedLevel and feedSamples turn
 * input into amplitudes on the executor and put them into amplitudeQueue. The consumer task from
 * startConsumer takes one about every 28 ms and posts it to uiHandler, whose main-thread
 * handleMessage calls addWave to insert a bar at index 0 and drop the oldest bars that no longer
 * fit. start creates the executor and must come before any feeding. stop sets stopped, shuts the
 * executor down and clears the queue and list, and reset also removes the views.
 */
package com.ixroro.business.views.speechrecognize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixroro.business.widget.R;

import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class WaveLayout extends LinearLayout {

    /**
     * 绘画线条的宽度
     */
    public float waveWidth;
    public Context context;
    public Paint centerLinePaint;
    public int centerLineX = -1;
    public int waveColor;
    public boolean showCenterLine;
    public ExecutorService executor;
    /**
     * 样式的属性集合
     */
    public TypedArray styledAttrs;
    /**
     * 波纹集合
     */
    public LinkedList<WaveItem> waveItems = new LinkedList<>();
    public final Object lock = new Object();

    public final LinkedBlockingQueue<Integer> amplitudeQueue = new LinkedBlockingQueue<>();
    /**
     * Volatile because worker threads read it while start and stop write it from the caller's
     * thread.
     */
    public volatile boolean stopped;

    /**
     * 运行在主线程
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only the message code posted by startConsumer is handled, and amplitudes still
            // waiting in the handler are dropped once stopped.
            if (msg.what == 55) {
                if (stopped) {
                    return;
                }
                int amplitude = (int) msg.obj;
                addWave(amplitude);
            }
        }
    };

    /**
     * 停止生成并清空数据
     */
    public void stop() {
        stopped = true;
        if (executor != null) {
            // shutdownNow interrupts the consumer blocked in take; the consumer swallows the
            // exception, sees stopped and exits.
            executor.shutdownNow();
        }
        uiHandler.removeCallbacksAndMessages(null);
        waveItems.clear();
        amplitudeQueue.clear();
    }

    public WaveLayout(Context context) {
        this(context, null);
    }

    public WaveLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WaveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        readAttrs(attrs);
        // With gravity END the bars pack against the right edge, and since new bars go in at index
        // 0 the row grows leftward.
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        if (showCenterLine) {
            centerLinePaint = new Paint();
            centerLinePaint.setColor(waveColor);
            centerLinePaint.setStrokeWidth(1);
            centerLinePaint.setAntiAlias(true);
            centerLinePaint.setFilterBitmap(true);
            centerLinePaint.setStyle(Paint.Style.FILL);
            setWillNotDraw(false);
        }
    }

    /**
     * 读取属性
     */
    public final void readAttrs(AttributeSet attrs) {
        if (attrs != null) {
            styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.WaveLayout);

            waveWidth = styledAttrs.getDimension(R.styleable.WaveLayout_waveLayout_width, dp2px(getContext(), 4));
            waveColor = styledAttrs.getColor(R.styleable.WaveLayout_waveLayout_color, 0xff3EA1FE);
            showCenterLine = styledAttrs.getBoolean(R.styleable.WaveLayout_waveLayout_showCenterLine, false);
            styledAttrs.recycle();
        } else {
            waveWidth = dp2px(getContext(), 4);
            waveColor = 0xff3EA1FE;
        }
    }

    /**
     * 将 dp 转换为 px
     *
     * @param context 上下文
     * @param value   dp值，对应该view上的带有dp单位的值
     * @return int 返回px值
     */
    public static int dp2px(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * 重置绘画内容
     */
    public void reset() {
        stop();
        removeAllViews();
        if (showCenterLine) {
            centerLineX = 0;
            invalidate();
        }
    }

    /**
     * 生成一条波纹
     *
     * @param amplitude 振幅
     */
    public void addWave(int amplitude) {
        WaveItem waveItem = new WaveItem(context, amplitude);

        waveItem.setColor(waveColor);

        waveItem.setWidth(waveWidth);
        waveItems.addFirst(waveItem);

        // Caps the list at the number of whole slots in the view, removing the oldest bars from
        // the end; 600 px wide with 10 px slots keeps 60 bars. Before layout the width is 0, so
        // every bar, including the new one, is removed and nothing is added.
        while (waveItems.size() > ((getWidth() / waveItem.getMeasureWidth()))) {
            if (waveItems.size() > 0) {
                removeView(waveItems.removeLast());
            }
        }

        if (waveItems.size() > 0 && waveItems.getFirst() != null && waveItems.getFirst().getParent() == null) {
            addView(waveItems.getFirst(), 0);
        }

        if (showCenterLine) {
            // The line ends one slot left of the bars: width 600, 5 bars and 10 px slots give 600
            // - 60 = 540. Once the row is full the value goes negative and the line stops being
            // drawn.
            centerLineX = getWidth() - (waveItems.size() + 1) * waveItem.getMeasureWidth();
            if (centerLineX >= 0) invalidate();
        }

    }

    /**
     * 开始生成
     */
    public void start() {

        // A new pool of four threads is created on every start. One thread runs the consumer loop,
        // and the others are left for feed tasks.
        executor = Executors.newFixedThreadPool(4);

        stopped = false;
        removeAllViews();
        startConsumer();

        if (showCenterLine) {
            centerLineX = getWidth();
            invalidate();
        }
    }

    /**
     * 会一次加入多个样本采样数据
     *
     * @param volume 声音大小
     */
    public void feedLevel(final int volume) {

        final int spread = 50;

        final int[] heightArr = new int[spread];

        for (int i = 0; i < spread; i++) {
            // Each of the 50 values is volume plus a random 0 to 9, floored at 0.
            int startAmplitude = (int) (new Random().nextInt((10)) + volume);
            if (startAmplitude <= 0) {
                startAmplitude = 0;
            }
            heightArr[i] = startAmplitude;
        }

        if (stopped) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }

                int offset = 1;
                int DIV = 2;
                int size = amplitudeQueue.size();
                // The more amplitudes already queued, the fewer are added. Queue size 0 gives
                // offset 10 and step 5, so indices 1, 6, ..., 46 add 10 values. Size 5 gives
                // offset 2, step 25 and 2 values. Above 10, offset 1 and step 50 add only index 1.
                if (size <= DIV) {
                    offset = DIV * 5 - size;
                } else if (size > DIV * 5) {
                    offset = 1;
                } else {
                    offset = DIV;
                }

                int currentCacheSpread = spread / offset;

                for (int i = 1; i < spread; i += currentCacheSpread) {
                    try {
                        amplitudeQueue.put(heightArr[i]);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }

        });
    }

    /**
     * 根据 PCM 采样数据生成波纹振幅
     *
     * @param samples 采样数据
     */
    public void feedSamples(final short[] samples) {
        if (stopped) {
            return;
        }
        if (samples == null) {
            return;
        }

        final int length = samples.length;

        executor.execute(new Runnable() {
            @Override
            public void run() {

                if (stopped) {
                    return;
                }

                int offset = 1;
                int DIV = 2;
                final int size = amplitudeQueue.size();

                if (size <= DIV) {
                    offset = DIV * 5 - size;
                } else if (size > DIV * 5) {
                    offset = 1;
                } else {
                    offset = DIV;
                }

                // Same backlog rule as feedLevel, with max keeping the step at least 1 for short
                // buffers; sampling starts a tenth of the way into the buffer.
                int currentCacheSpread = Math.max(1, length / offset);

                for (int i = length / 10; i < length; i += currentCacheSpread) {

                    byte[] buffer = toBytes(samples[i]);

                    int LDataIn = 0;
                    // Rejoins the two bytes with the high byte sign-extended, so LDataOut equals
                    // samples[i].
                    LDataIn |= (buffer[1] << 8);
                    LDataIn |= (buffer[0] & 0xff);

                    float baseDataOut = 0;
                    int sealevel = 10000;

                    short LDataOut = (short) LDataIn;

                    // Scales a sample by the view height. Height 142 gives a divisor of 10000 /
                    // 100 = 100, so a sample of 5000 becomes 50, New1 = 71 + 50 = 121 and New2 =
                    // 142 - 121 = 21.
                    baseDataOut = LDataOut / (sealevel / (float) (getHeight() - 12 * 3 - 6));
                    float fDataOutNew1 = getHeight() / 2 + baseDataOut;
                    float fDataOutNew2 = getHeight() - fDataOutNew1;

                    // Both values are clamped to [21, height - 22]. In the example New1 drops to
                    // 120 and the stored amplitude is 120 - 21 = 99.
                    if (fDataOutNew1 < 21) {
                        fDataOutNew1 = 21;
                    }

                    if (fDataOutNew1 > (getHeight() - 21 - 1)) {
                        fDataOutNew1 = getHeight() - 21 - 1;
                    }

                    if (fDataOutNew2 < 21) {
                        fDataOutNew2 = 21;
                    }

                    if (fDataOutNew2 > (getHeight() - 21 - 1)) {
                        fDataOutNew2 = getHeight() - 21 - 1;
                    }

                    float currentAmplitude = Math.abs(fDataOutNew1 - fDataOutNew2);

                    try {
                        amplitudeQueue.put((int) currentAmplitude);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 从 PCM 数据队列 amplitudeQueue 获取数据，取完之后在ui线程中重新绘制View
     */
    public final void startConsumer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (stopped) {
                        return;
                    }
                    synchronized (lock) {
                        try {
                            // take blocks until an amplitude arrives. Nothing notifies the lock,
                            // so wait(28) acts only as a delay of about 28 ms between bars.
                            Integer amplitude = amplitudeQueue.take();
                            uiHandler.obtainMessage(55, amplitude).sendToTarget();
                            lock.wait(28);
                        } catch (Exception ignore) {
                            // 线程被取消
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs along the vertical middle from the left edge to centerLineX, just short of
        // the bars.
        if (showCenterLine && centerLineX >= 0) {
            canvas.drawLine(0, getHeight() * 0.5f, centerLineX, getHeight() * 0.5f, centerLinePaint);
        }
    }

    /**
     * 将 short 按低字节在前拆分为两个字节
     */
    public byte[] toBytes(short i) {
        byte[] result = new byte[2];
        for (int j = 0; j < result.length; j++) {
            // Low byte first: 0x1234 gives {0x34, 0x12}.
            result[j] = (byte) (i & 0xff);
            i = (short) (i >> 8);
        }
        return result;
    }

}
