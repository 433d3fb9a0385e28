/*
 * Top-level Gson target for the news response: the result key maps to a Result that holds the item
 * list, and code holds the number sent beside it, or 0 when absent.
 */
package com.dordezo.prasarbharati.model.news;

import com.google.gson.annotations.SerializedName;

public class News {

    @SerializedName("result")
    private Result result;

    @SerializedName("code")
    private int code;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Calls Result.toString, which prints every ItemsItem in turn, so the string can be very long.
     */
    @Override
    public String toString() {
        return
                "News{" +
                        "result = '" + result + '\'' +
                        ",code = '" + code + '\'' +
                        "}";
    }
}
