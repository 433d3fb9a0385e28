/*
 * Plain holder for a title string and three int offsets, filled and read through its setters and
 * getters, with no annotations or logic.
 */
package com.dordezo.prasarbharati.model;

public class JioCatchModel {
    private String JIO_CATCH_TITLE;
    /**
     * Unset offsets read as 0 and an unset title as null, so callers cannot tell a missing offset
     * from a set 0.
     */
    private int offsetvalue;
    private int offsetvalued;
    private int offsetvaluem;

    public String getJIO_CATCH_TITLE() {
        return JIO_CATCH_TITLE;
    }

    public int getOffsetvalue() {
        return offsetvalue;
    }

    public int getOffsetvalued() {
        return offsetvalued;
    }

    public int getOffsetvaluem() {
        return offsetvaluem;
    }

    public void setJIO_CATCH_TITLE(String JIO_CATCH_TITLE) {
        this.JIO_CATCH_TITLE = JIO_CATCH_TITLE;
    }

    public void setOffsetvalue(int offsetvalue) {
        this.offsetvalue = offsetvalue;
    }

    public void setOffsetvalued(int offsetvalued) {
        this.offsetvalued = offsetvalued;
    }

    public void setOffsetvaluem(int offsetvaluem) {
        this.offsetvaluem = offsetvaluem;
    }
}
