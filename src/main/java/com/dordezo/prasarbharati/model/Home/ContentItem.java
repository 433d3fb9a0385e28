/*
 * Holds one content entry of a home section, decoded by Gson from the same key set as
 * GridLiveTVModelItem (id, us_ag, link, the drm keys and the rest). Unlike that model it
 * implements Serializable and gives usAg a default string. An entry built by Gson or by the
 * no-argument constructor therefore carries that value until the JSON or setUsAg replaces it.
 * HomeModelItem holds a list of these.
 */
package com.dordezo.prasarbharati.model.Home;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization covers every field as it is, since all of them are Strings or ints.
 */
public class ContentItem implements Serializable {

    /**
     * Gson builds this class through its implicit no-argument constructor, so this initializer
     * runs first and survives whenever the JSON has no us_ag key; a present key overwrites it.
     */
    @SerializedName("us_ag")
    private String usAg="Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36";

    @SerializedName("visibility")
    private String visibility;

    @SerializedName("cook")
    private String cook;

    /**
     * The int fields keep 0 when their keys are missing, and every String field other than usAg
     * stays null.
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

    /**
     * channel_id and id are separate keys held in channelId and Autoid; neither is derived from
     * the other.
     */
    @SerializedName("channel_id")
    private int channelId;

    @SerializedName("drm_scheme")
    private String drmScheme;

    /**
     * Mapped from JSON key id; the explicit 0 equals Java's default, so an entry without id and
     * one with id 0 look the same.
     */
    @SerializedName("id")
    private int Autoid=0;

    public int getAutoid()
    {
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

    /**
     * The parameter is lowercase autoid, so the capitalized field is assigned without this.
     */
    public void setAutoid(int autoid) {
        Autoid = autoid;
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

    /**
     * Passing null here clears the default set at construction, and nothing restores it
     * afterwards.
     */
    public void setUsAg(String usAg){
        this.usAg = usAg;
    }

    public void setVisibility(String visibility){
        this.visibility = visibility;
    }

    /**
     * Prints values under their JSON key names in single quotes, omits Autoid, and shows the usAg
     * default when the JSON did not set it.
     */
    @Override
    public String toString(){
        return
                "ContentItem{" +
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
