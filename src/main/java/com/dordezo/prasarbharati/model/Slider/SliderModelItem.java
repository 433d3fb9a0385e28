/*
 * Holds one slider entry that Gson parses from JSON: sixteen fields, each bound through
 * SerializedName to one JSON key, with a getter and setter for every field and a constructor that
 * takes all of them. When parsing, Gson by default does not run that constructor, so a String
 * field whose key is absent stays null and an int field stays 0. Instances are plain mutable
 * holders with no validation and no shared state.
 */
package com.dordezo.prasarbharati.model.Slider;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class SliderModelItem {

    /**
     * The strings given to SerializedName keep underscores that the field names drop, such as "us_ag",
     * "drm_license_url" and "channel_id". Renaming a field does not change these strings.
     */
    @SerializedName("us_ag")
    private String usAg;

    @SerializedName("visibility")
    private String visibility;

    @SerializedName("cook")
    private String cook;

    /**
     * The three int fields, channelCategoryId, channelLanguageId and channelId, expect JSON
     * numbers; Gson still reads a quoted "12" as 12, but text that is not a number makes parsing
     * fail.
     */
    @SerializedName("channelCategoryId")
    private int channelCategoryId;

    @SerializedName("refe")
    private String refe;

    @SerializedName("icon")
    private String icon;

    @SerializedName("link")
    private String link;

    @SerializedName("source")
    private String source;

    @SerializedName("drm_license_url")
    private String drmLicenseUrl;

    @SerializedName("orig")
    private String orig;

    @SerializedName("name")
    private String name;

    @SerializedName("channelLanguageId")
    private int channelLanguageId;

    @SerializedName("lang")
    private String lang;

    @SerializedName("category")
    private String category;

    @SerializedName("channel_id")
    private int channelId;

    @SerializedName("drm_scheme")
    private String drmScheme;

    /**
     * Assigns every field in declaration order; thirteen parameters are Strings, so swapping two
     * of them still compiles and silently stores each value in the wrong field. Because the class
     * has no no-argument constructor, Gson by default builds parsed instances without calling this
     * one.
     */
    public SliderModelItem(String usAg, String visibility, String cook, int channelCategoryId, String refe, String icon, String link, String source, String drmLicenseUrl, String orig, String name, int channelLanguageId, String lang, String category, int channelId, String drmScheme) {
        this.usAg = usAg;
        this.visibility = visibility;
        this.cook = cook;
        this.channelCategoryId = channelCategoryId;
        this.refe = refe;
        this.icon = icon;
        this.link = link;
        this.source = source;
        this.drmLicenseUrl = drmLicenseUrl;
        this.orig = orig;
        this.name = name;
        this.channelLanguageId = channelLanguageId;
        this.lang = lang;
        this.category = category;
        this.channelId = channelId;
        this.drmScheme = drmScheme;
    }

    public String getUsAg() {
        return usAg;
    }

    /**
     * Setters store the argument as given, with no null or format check.
     */
    public void setUsAg(String usAg) {
        this.usAg = usAg;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getCook() {
        return cook;
    }

    public void setCook(String cook) {
        this.cook = cook;
    }

    public int getChannelCategoryId() {
        return channelCategoryId;
    }

    public void setChannelCategoryId(int channelCategoryId) {
        this.channelCategoryId = channelCategoryId;
    }

    public String getRefe() {
        return refe;
    }

    public void setRefe(String refe) {
        this.refe = refe;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDrmLicenseUrl() {
        return drmLicenseUrl;
    }

    public void setDrmLicenseUrl(String drmLicenseUrl) {
        this.drmLicenseUrl = drmLicenseUrl;
    }

    public String getOrig() {
        return orig;
    }

    public void setOrig(String orig) {
        this.orig = orig;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChannelLanguageId() {
        return channelLanguageId;
    }

    public void setChannelLanguageId(int channelLanguageId) {
        this.channelLanguageId = channelLanguageId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns 0 rather than null when channel_id was missing from the JSON, so a missing id cannot
     * be told apart from a real id of 0.
     */
    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * Returns null when drm_scheme was absent from the parsed JSON.
     */
    public String getDrmScheme() {
        return drmScheme;
    }

    public void setDrmScheme(String drmScheme) {
        this.drmScheme = drmScheme;
    }
}
