/*
 * Holds one live TV channel entry as a plain data object that Gson maps to and from JSON, with
 * each public field bound to the JSON key in its @SerializedName. It holds display data (name,
 * icon, category, language), playback data (link, source, DRM scheme and license URL) and request
 * values (us_ag, refe, orig, cook), plus a favourite flag. Objects come from the no-argument
 * constructor, which Gson or callers then fill field by field, or from the all-argument
 * constructor. The getters and setters only read or write the matching field and hold no shared
 * state.
 */
package app.livetv;

import com.google.gson.annotations.SerializedName;

public class RecentLiveTvItem {
    /**
     * This default is kept when an object is built with the no-argument constructor and the JSON
     * has no "us_ag" key, because Gson then leaves the initialised value alone; the all-argument
     * constructor always overwrites it, even with null.
     */
    @SerializedName("us_ag")
    public String us_ag = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36";

    @SerializedName("visibility")
    public String visibility;

    @SerializedName("cook")
    public String cook;

    @SerializedName("channelCategoryId")
    public int channelCategoryId;

    @SerializedName("refe")
    public String refe;

    @SerializedName("icon")
    public String icon;

    @SerializedName("link")
    public String link;

    @SerializedName("source")
    public String source;

    @SerializedName("drm_license_url")
    public String drm_license_url;

    @SerializedName("orig")
    public String orig;

    @SerializedName("name")
    public String name;

    /**
     * Unlike the other fields, this one is read through isFav() rather than a get-prefixed getter.
     */
    @SerializedName("isFav")
    public boolean isFav;

    @SerializedName("channelLanguageId")
    public int channelLanguageId;

    @SerializedName("id")
    public int id;

    @SerializedName("drm_scheme")
    public String drm_scheme;

    @SerializedName("lang")
    public String lang;

    @SerializedName("category")
    public String category;

    @SerializedName("channel_id")
    public int channel_id;

    /**
     * Gson calls this constructor when it exists, so field initialisers such as the us_ag default
     * take effect before the JSON values are written.
     */
    public RecentLiveTvItem() {
    }

    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrig(String orig) {
        this.orig = orig;
    }

    public void setRefe(String refe) {
        this.refe = refe;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUs_ag(String us_ag) {
        this.us_ag = us_ag;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public int getChannelCategoryId() {
        return channelCategoryId;
    }

    public int getChannelId() {
        return channel_id;
    }

    public int getChannelLanguageId() {
        return channelLanguageId;
    }

    public String getCook() {
        return cook;
    }

    public String getDrmLicenseUrl() {
        return drm_license_url;
    }

    public String getDrmScheme() {
        return drm_scheme;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Several getters differ from their field names: getLanguage returns lang, getOrigin returns
     * orig, getReferer returns refe and getUserAgent returns us_ag, so code searching by field
     * name must look for these getters.
     */
    public String getLanguage() {
        return lang;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return orig;
    }

    public String getReferer() {
        return refe;
    }

    public String getSource() {
        return source;
    }

    public String getUserAgent() {
        return us_ag;
    }

    public String getVisibility() {
        return visibility;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelCategoryId(int channelCategoryId) {
        this.channelCategoryId = channelCategoryId;
    }

    /**
     * The parameter is named channel_id to match the field, while the method name uses camel case
     * like getChannelId.
     */
    public void setChannelId(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannelLanguageId(int channelLanguageId) {
        this.channelLanguageId = channelLanguageId;
    }

    public void setCook(String cook) {
        this.cook = cook;
    }

    public void setDrmLicenseUrl(String drm_license_url) {
        this.drm_license_url = drm_license_url;
    }

    public void setDrmScheme(String drm_scheme) {
        this.drm_scheme = drm_scheme;
    }

    @Override
    public String toString() {
        // The label text differs from the class name, and isFav is not printed; every other field
        // is printed as name = 'value', so null strings appear as 'null' and ints as their digits.
        return
                "RoomRecentLiveTVModelItem{" +
                        "us_ag = '" + us_ag + '\'' +
                        ",visibility = '" + visibility + '\'' +
                        ",cook = '" + cook + '\'' +
                        ",channelCategoryId = '" + channelCategoryId + '\'' +
                        ",refe = '" + refe + '\'' +
                        ",icon = '" + icon + '\'' +
                        ",link = '" + link + '\'' +
                        ",source = '" + source + '\'' +
                        ",drm_license_url = '" + drm_license_url + '\'' +
                        ",orig = '" + orig + '\'' +
                        ",name = '" + name + '\'' +
                        ",channelLanguageId = '" + channelLanguageId + '\'' +
                        ",lang = '" + lang + '\'' +
                        ",category = '" + category + '\'' +
                        ",channel_id = '" + channel_id + '\'' +
                        ",drm_scheme = '" + drm_scheme + '\'' +
                        "}";
    }

    /**
     * Arguments are positional and their order, starting isFav, us_ag, id, does not match the
     * field declaration order, so callers must follow this parameter list; for example passing
     * us_ag second sets the user-agent field.
     */
    public RecentLiveTvItem(boolean isFav, String us_ag, int id, String visibility, String cook, int channelCategoryId, String refe, String icon, String link, String source, String drm_license_url, String orig, String name, int channelLanguageId, String lang, String category, int channel_id, String drm_scheme) {
        this.isFav = isFav;
        this.us_ag = us_ag;
        this.id = id;
        this.visibility = visibility;
        this.cook = cook;
        this.channelCategoryId = channelCategoryId;
        this.refe = refe;
        this.icon = icon;
        this.link = link;
        this.source = source;
        this.drm_license_url = drm_license_url;
        this.orig = orig;
        this.name = name;
        this.channelLanguageId = channelLanguageId;
        this.lang = lang;
        this.category = category;
        this.channel_id = channel_id;
        this.drm_scheme = drm_scheme;
    }
}
