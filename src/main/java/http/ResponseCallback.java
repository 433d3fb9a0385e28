package http;

/**
 * The callback a network response was delivered through; app.network.ApiResponse keeps it with
 * the data or the error.
 */
public interface ResponseCallback {
}
