/*
 * Plain data holder for one favourite channel, readable through public fields or through getter
 * and setter pairs that touch the same fields. The SerializedName keys fix the JSON names, which
 * in places differ from the Java names, so Gson output keeps the keys written below.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A favourite live-TV channel: one row of the RoomLiveTVModelItem table (see LiveTvDaoImpl), and
 * the Gson form that travels in the player's data_model extra. Laid out like RecentLiveTvItem.
 */
public class FavoriteTv {
    /**
     * Gson key us_ag; starts as a desktop browser user-agent string, which the no-arg constructor
     * keeps and the full constructor replaces with its argument.
     */
    @SerializedName("us_ag")
    public String usAg = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36";

    /**
     * The JSON key is "id", not autoid; it is a separate value from channelId, which is stored
     * under channel_id.
     */
    @SerializedName("id")
    public int autoid;

    @SerializedName("visibility")
    public String visibility;

    @SerializedName("cook")
    public String cook;

    /**
     * Category and language come both as ids (channelCategoryId, channelLanguageId) and as the
     * strings category and lang; setting one does not change the other.
     */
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
    public String drmLicenseUrl;

    /**
     * The JSON key is "isFav" while the field is fav, so the getter follows the isFav naming.
     */
    @SerializedName("isFav")
    public boolean fav;

    @SerializedName("orig")
    public String orig;

    @SerializedName("name")
    public String name;

    @SerializedName("channelLanguageId")
    public int channelLanguageId;

    @SerializedName("lang")
    public String lang;

    @SerializedName("category")
    public String category;

    @SerializedName("channel_id")
    public int channelId;

    @SerializedName("drm_scheme")
    public String drmScheme;

    /**
     * Leaves every field at its default, usAg at the string above and the ints at 0; Gson can fill
     * an instance built this way.
     */
    public FavoriteTv() {
    }

    /**
     * Arguments are positional and several Strings sit side by side. fav comes first and usAg
     * second, the reverse of the field order, so a swapped pair of Strings still compiles.
     */
    public FavoriteTv(boolean fav, String usAg, int autoid, String visibility, String cook, int channelCategoryId, String refe, String icon, String link, String source, String drmLicenseUrl, String orig, String name, int channelLanguageId, String lang, String category, int channelId, String drmScheme) {
        this.fav = fav;
        // A null here replaces the default user-agent string; the field is not refilled.
        this.usAg = usAg;
        this.autoid = autoid;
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

    public void setUsAg(String usAg) {
        this.usAg = usAg;
    }

    /**
     * Returns the value stored under the "id" key.
     */
    public int getAutoid() {
        return autoid;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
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

    /**
     * Reads the value stored under "isFav".
     */
    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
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
     * Returns channel_id, not the "id" value that getAutoid returns.
     */
    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getDrmScheme() {
        return drmScheme;
    }

    public void setDrmScheme(String drmScheme) {
        this.drmScheme = drmScheme;
    }
}
