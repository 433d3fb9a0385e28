/*
 * Feeds a connection quality monitor three download samples and waits for its listener, checking
 * that a tiny first sample is ignored, that one kept sample leaves the quality UNKNOWN, and that a
 * second sample reports MODERATE with the two rates averaged.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.androidnetworking.common.ConnectionQuality;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ConnectionQualityMonitorTest {

    @Test
    public void twoSamplesGiveTheListenerAFirstQuality() throws InterruptedException {
        ConnectionQualityMonitor monitor = new ConnectionQualityMonitor();
        CountDownLatch told = new CountDownLatch(1);
        // The array carries the quality and rate out of the lambda, which cannot assign local
        // variables, and the latch lets the test wait up to five seconds until the listener has
        // run.
        Object[] heard = new Object[2];
        monitor.listener = (quality, averageKbps) -> {
            heard[0] = quality;
            heard[1] = averageKbps;
            told.countDown();
        };

        monitor.addSample(1000, 10);       // too small: dropped
        monitor.addSample(50000, 1000);    // 400 kbps
        assertEquals(ConnectionQuality.UNKNOWN, monitor.quality);
        monitor.addSample(60000, 1000);    // 480 kbps, average 440

        assertTrue(told.await(5, TimeUnit.SECONDS));
        assertEquals(ConnectionQuality.MODERATE, heard[0]);
        assertEquals(440, heard[1]);
    }
}
