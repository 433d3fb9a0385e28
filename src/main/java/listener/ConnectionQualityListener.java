/*
 * A single callback carrying the new quality class and the averaged bandwidth figure.
 */
package listener;

import com.androidnetworking.common.ConnectionQuality;

/**
 * Told when the measured connection quality changes, with the average bandwidth in kbps.
 */
public interface ConnectionQualityListener {
    void onQualityChanged(ConnectionQuality quality, int averageKbps);
}
