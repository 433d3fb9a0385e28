/*
 * Holds one entry decoded by Gson from a JSON object. Each private field is bound to a JSON key
 * through @SerializedName, so field names and keys differ in several places: id maps to Autoid,
 * us_ag to usAg, channel_id to channelId, and drm_license_url and drm_scheme to camelCase. Getters
 * and setters only read and write the fields, and toString prints them under their JSON key names
 * for logging.
 */
package com.dordezo.prasarbharati.model.GridTVModel;

import com.google.gson.annotations.SerializedName;

public class GridLiveTVModelItem {

    /**
     * The JSON key id lands in Autoid, so renaming the field needs no JSON change, but the
     * annotation value must stay id; if the key is missing it stays 0, like every int field here.
     */
    @SerializedName("id")
    private int Autoid;

    @SerializedName("us_ag")
    private String usAg;

    @SerializedName("visibility")
    private String visibility;

    @SerializedName("cook")
    private String cook;

    /**
     * channelCategoryId, channelLanguageId and channelId are ints, so the JSON value must be
     * numeric; an absent key leaves 0, which cannot be told apart from a real 0.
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

    /**
     * String fields such as drmLicenseUrl and drmScheme stay null when their key is missing, so
     * readers of these getters need null checks.
     */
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

    /**
     * Kept apart from Autoid: the JSON carries both id and channel_id, and this class holds them
     * as two independent values.
     */
    @SerializedName("channel_id")
    private int channelId;

    @SerializedName("drm_scheme")
    private String drmScheme;

    /**
     * Returns the value read from the JSON key id.
     */
    public int getAutoid(){
        return Autoid;
    }

    public String getCategory(){
        return category;
    }

    public int getChannelCategoryId(){
        return channelCategoryId;
    }

    public int getChannelId(){
        return channelId;
    }

    public int getChannelLanguageId(){
        return channelLanguageId;
    }

    public String getCook(){
        return cook;
    }

    public String getDrmLicenseUrl(){
        return drmLicenseUrl;
    }

    public String getDrmScheme(){
        return drmScheme;
    }

    public String getIcon(){
        return icon;
    }

    public String getLang(){
        return lang;
    }

    public String getLink(){
        return link;
    }

    public String getName(){
        return name;
    }

    public String getOrig(){
        return orig;
    }

    public String getRefe(){
        return refe;
    }

    public String getSource(){
        return source;
    }

    public String getUsAg(){
        return usAg;
    }

    public String getVisibility(){
        return visibility;
    }

    public void setAutoid(int Autoid){
        this.Autoid = Autoid;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public void setChannelCategoryId(int channelCategoryId){
        this.channelCategoryId = channelCategoryId;
    }

    public void setChannelId(int channelId){
        this.channelId = channelId;
    }

    public void setChannelLanguageId(int channelLanguageId){
        this.channelLanguageId = channelLanguageId;
    }

    public void setCook(String cook){
        this.cook = cook;
    }

    public void setDrmLicenseUrl(String drmLicenseUrl){
        this.drmLicenseUrl = drmLicenseUrl;
    }

    public void setDrmScheme(String drmScheme){
        this.drmScheme = drmScheme;
    }

    public void setIcon(String icon){
        this.icon = icon;
    }

    public void setLang(String lang){
        this.lang = lang;
    }

    public void setLink(String link){
        this.link = link;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setOrig(String orig){
        this.orig = orig;
    }

    public void setRefe(String refe){
        this.refe = refe;
    }

    public void setSource(String source){
        this.source = source;
    }

    public void setUsAg(String usAg){
        this.usAg = usAg;
    }

    public void setVisibility(String visibility){
        this.visibility = visibility;
    }

    /**
     * Labels each value with its JSON key name rather than the field name and wraps every value in
     * single quotes, ints included. It leaves out Autoid, so two items that differ only in id
     * print the same.
     */
    @Override
    public String toString(){
        return
                "GridLiveTVModelItem{" +
                        "us_ag = '" + usAg + '\'' +
                        ",visibility = '" + visibility + '\'' +
                        ",cook = '" + cook + '\'' +
                        ",channelCategoryId = '" + channelCategoryId + '\'' +
                        ",refe = '" + refe + '\'' +
                        ",icon = '" + icon + '\'' +
                        ",link = '" + link + '\'' +
                        ",source = '" + source + '\'' +
                        ",drm_license_url = '" + drmLicenseUrl + '\'' +
                        ",orig = '" + orig + '\'' +
                        ",name = '" + name + '\'' +
                        ",channelLanguageId = '" + channelLanguageId + '\'' +
                        ",lang = '" + lang + '\'' +
                        ",category = '" + category + '\'' +
                        ",channel_id = '" + channelId + '\'' +
                        ",drm_scheme = '" + drmScheme + '\'' +
                        "}";
    }
}
