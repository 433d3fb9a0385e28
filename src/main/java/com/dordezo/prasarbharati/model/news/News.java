package com.dordezo.prasarbharati.model.news;

import lc.c_2;

/**
 * Top-level wrapper. code stays 0 and result stays null until they are set.
 */
public class News {

    @c_2("result")
    private Result result;

    @c_2("code")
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

    @Override
    public String toString() {
        return
                "News{" +
                        "result = '" + result + '\'' +
                        ",code = '" + code + '\'' +
                        "}";
    }
}
