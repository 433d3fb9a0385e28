/*
 * Estimates network speed from transfer samples and sorts it into a ConnectionQuality level.
 * addSample keeps a running average in kilobits per second over groups of up to five samples. It
 * recomputes quality after the second sample while quality is still UNKNOWN, and after every fifth
 * sample. A change is reported to the listener on a network IO executor. getInstance lazily
 * creates one shared monitor.
 */
package app.network;

import com.androidnetworking.common.ConnectionQuality;

import executor.AppExecutors;
import listener.ConnectionQualityListener;

public class ConnectionQualityMonitor {
    /**
     * volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile ConnectionQualityMonitor instance;

    public ConnectionQuality quality = ConnectionQuality.UNKNOWN;
    public int runningAverage = 0;
    public int sampleCount = 0;

    public int lastAverage = 0;
    public ConnectionQualityListener listener;

    public static ConnectionQualityMonitor getInstance() {
        if (instance == null) {
            synchronized (ConnectionQualityMonitor.class) {
                if (instance == null) {
                    instance = new ConnectionQualityMonitor();
                }
            }
        }
        return instance;
    }

    public synchronized void addSample(long bytes, long timeInMillis) {
        // ignore empty or very small samples
        if (timeInMillis == 0 || bytes < 20000) {
            return;
        }
        // Example: 100000 bytes in 400 ms gives 250 bytes per ms, times 8 is 2000 kbps, which is
        // classed as EXCELLENT.
        double bandwidth = (bytes * 1.0 / timeInMillis) * 8;
        if (bandwidth < 10) {
            return;
        }
        // (bytes / millis) * 8 = kilobits per second = bandwidth

        runningAverage = (int) ((runningAverage * sampleCount + bandwidth) / (sampleCount + 1));
        // The running average above is an incremental mean truncated to int. Example: an average
        // of 100 over 2 samples plus a new 400 gives (200 + 400) / 3 = 200.
        sampleCount++;

        if (sampleCount == 5 || (quality == ConnectionQuality.UNKNOWN && sampleCount == 2)) {
            ConnectionQuality previousQuality = quality;
            // lastAverage keeps the classified value because runningAverage may be reset below
            // before the listener runs.
            lastAverage = runningAverage;
            if (runningAverage <= 0) {
                quality = ConnectionQuality.UNKNOWN;
            } else if (runningAverage < 150) {
                quality = ConnectionQuality.POOR;
            } else if (runningAverage < 550) {
                quality = ConnectionQuality.MODERATE;

            } else if (runningAverage < 2000) {
                quality = ConnectionQuality.GOOD;

            } else if (runningAverage >= 2000) {
                quality = ConnectionQuality.EXCELLENT;
            }
            // running average should be for every five samples
            if (sampleCount == 5) {
                runningAverage = 0;
                sampleCount = 0;
            }
            // The callback reads the quality and lastAverage fields when it runs on the executor
            // thread; the values are not copied here.
            if (quality != previousQuality && listener != null) {
                AppExecutors.getInstance().getExecutorSupplier().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQualityChanged(quality, lastAverage);
                    }
                });
            }
        }
    }
}
