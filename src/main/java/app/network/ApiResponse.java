/*
 * Wraps one network call's result as either a data value or an ANError. The raw OkHttp Response
 * can be attached later with setOkHttpResponse. forData and forError choose the constructor, and
 * isSuccess is true exactly when error is null.
 */
package app.network;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public class ApiResponse<T> {
    public final T data;
    public final ANError error;

    public Response okHttpResponse;

    public static <T> ApiResponse<T> forError(ANError error){
        return new ApiResponse<>(error);
    }

    public static <T> ApiResponse<T> forData(T data){
        return new ApiResponse<>(data);
    }

    public ANError getError() {
        return error;
    }

    public Response getOkHttpResponse() {
        return okHttpResponse;
    }

    public ApiResponse(ANError error) {
        data=null;
        this.error = error;
    }

    public ApiResponse(T data){
        this.data=data;
        error=null;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess(){
        return error==null;
    }

    public void setOkHttpResponse(Response okHttpResponse) {
        this.okHttpResponse = okHttpResponse;
    }
}
