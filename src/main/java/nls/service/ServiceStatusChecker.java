/*
 * Computes, on a background thread, two process-wide flags that report whether a codec is
 * available and whether it is degraded, and reuses them for five minutes. A full check XORs the
 * bytes of a device id into a checksum, tests that checksum against two moduli from loadFlags, and
 * ANDs each result with two external calls. Only one thread runs a check at a time, gated by the
 * checking flag. Callers that arrive during a run are queued in pendingListeners and notified when
 * a full check finishes. Results live in static fields that are read through the getters.
 */
package nls.service;

import android.content.Context;

import com.alibaba.idst.nls.internal.common.Codecs;
import com.nlspeech.nlscodec.NlsCodec2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceStatusChecker {
    /**
     * 5 × 60 × 1000 = 300000 ms; a check that starts within this window of the last one reports
     * the cached flags.
     */
    public static final int CHECK_INTERVAL_MS = 5 * 60 * 1000;

    public interface StatusListener {
        void onStatusResult(boolean codecAvailable, boolean codecDegraded);
    }

    /**
     * A thread owns the check after compareAndSet succeeds, and each exit path after that clears
     * the flag.
     */
    public static AtomicBoolean checking = new AtomicBoolean(false);
    /**
     * A plain ArrayList, so every access synchronizes on the list itself.
     */
    public static List<StatusListener> pendingListeners = new ArrayList<>();
    /**
     * Starting at 0 makes the first check a full one, because now minus 0 exceeds the window.
     */
    public static long lastCheckTime = 0;
    public static boolean codecAvailable = true;
    public static boolean codecDegraded = false;

    public static void checkStatus(final StatusListener listener, final Context context) {
        startCheck(listener, context);
    }

    public static void startCheck(final StatusListener listener, final Context context) {
        new Thread("ServiceStatusCheckerThread") {
            @Override
            public final void run() {
                NlsCodec2.a();
                // If another thread owns the check, the listener is queued without being called
                // here and waits for that run to drain the queue.
                if (!getChecking().compareAndSet(false, true)) {

                    synchronized (getPendingListeners()) {
                        if (listener != null) {
                            getPendingListeners().add(listener);
                        }
                    }
                    return;
                }

                long now = System.currentTimeMillis();
                // With the last check at 1000000 ms and now at 1200000 ms, the gap of 200000 is
                // below 300000, so the cached values are returned.
                if (now - getLastCheckTime() < CHECK_INTERVAL_MS) {
                    if (listener != null) {
                        listener.onStatusResult(isCodecAvailable(), isCodecDegraded());
                    }
                    getChecking().set(false);
                    return;
                }

                setLastCheckTime(now);
                Flags flags = loadFlags();

                String message = app.util3.DeviceUtils.getDeviceId(context);
                // If getBytes throws, bytes stays empty and the checksum stays 0.
                byte[] bytes = new byte[0];
                try {
                    bytes = message.getBytes();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 对字节做异或校验
                int checksum = 0;
                for (byte b : bytes) {
                    checksum ^= b;
                }

                // With the default moduli of 1, checksum % 1 is always 0, so both results are
                // true.
                boolean available = matchesModulus(checksum, flags.availableModulus);
                boolean degraded = matchesModulus(checksum, flags.degradedModulus);

                // If either external call returns false, both flags are cleared whatever the
                // modulus test gave.
                setCodecAvailable(available && NlsCodec2.a().b() && Codecs.c().d());
                setCodecDegraded(degraded && NlsCodec2.a().b() && Codecs.c().d());

                if (listener != null) {
                    listener.onStatusResult(isCodecAvailable(), isCodecDegraded());
                }

                // Queued listeners are called under the same lock that guards adding them, then
                // removed.
                synchronized (getPendingListeners()) {
                    for (StatusListener pending : (List<StatusListener>) getPendingListeners()) {
                        pending.onStatusResult(isCodecAvailable(), isCodecDegraded());
                    }
                    getPendingListeners().clear();
                }
                getChecking().set(false);
            }
        }.start();
    }

    public static Flags newFlags() {
        Flags flags = new Flags();
        return flags;
    }
    public static AtomicBoolean getChecking() { return checking; }
    public static List getPendingListeners() { return pendingListeners; }
    public static long getLastCheckTime() { return lastCheckTime; }
    public static long setLastCheckTime(long v) { lastCheckTime = v; return v; }
    public static boolean isCodecAvailable() { return codecAvailable; }
    public static boolean setCodecAvailable(boolean v) { codecAvailable = v; return v; }
    public static boolean isCodecDegraded() { return codecDegraded; }
    public static boolean setCodecDegraded(boolean v) { codecDegraded = v; return v; }
    public static long getLastCheck() { return lastCheckTime; }
    public static boolean isDegraded() { return codecDegraded; }
    public static boolean isAvailable() { return codecAvailable; }

    public static class Flags { public int availableModulus = 1, degradedModulus = 1; }
    public static Flags loadFlags() { return newFlags(); }
    public static boolean matchesModulus(int checksum, int modulus) { return checkModulus(checksum, modulus); }
    public static void logMessage(String msg) { }
    // 模数为 0 时不匹配；模数为负时结果取反
    public static boolean checkModulus(int checksum, int modulus) {
        // Checksum 6 with modulus 3 gives true, with modulus -3 gives false, and with modulus 0
        // gives false.
        return modulus == 0 ? false
                : modulus > 0 ? checksum % Math.abs(modulus) == 0
                : checksum % Math.abs(modulus) != 0;
    }
}
