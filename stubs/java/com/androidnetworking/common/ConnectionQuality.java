package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking's ConnectionQuality (the library is not served): the
 * bandwidth classes a connection falls into.
 */
public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
