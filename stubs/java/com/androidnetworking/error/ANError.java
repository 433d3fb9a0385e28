package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's ANError (the library is not served): the error a
 * request ends with.
 */
public class ANError extends Exception {
}
