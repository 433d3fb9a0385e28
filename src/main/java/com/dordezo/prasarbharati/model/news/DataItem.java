/*
 * Maps one news record from JSON to a mutable object through Gson's SerializedName bindings, with
 * a getter and setter for each field and a toString that prints them all. Two similar keys are
 * kept apart: "_id" fills the field id, read by getId, while "id" fills newsid, read by getNewsId.
 * Values of a similar kind differ in type, since isActive-style fields are int, redirect is
 * boolean and isXpressviewAvailable is a String, so each must be read through its own type. The
 * five-argument constructor builds a partial record in code, while parsed records take their
 * values from the JSON.
 */
package com.dordezo.prasarbharati.model.news;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class DataItem {

    /**
     * Every numeric field is a primitive int, so a key missing from the JSON leaves 0, which looks
     * the same as a real 0.
     */
    @SerializedName("briefWordCount")
    private int briefWordCount;

    @SerializedName("catPubCombo")
    private int catPubCombo;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("comscoreId")
    private int comscoreId;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("day")
    private String day;

    @SerializedName("description")
    private String description;

    @SerializedName("detailType")
    private String detailType;

    @SerializedName("entryDate")
    private String entryDate;

    /**
     * Gson reads this key as an int, so a value above 2147483647, such as the 13-digit
     * 1700000000000, makes parsing fail, while 1700000000 fits.
     */
    @SerializedName("epoch")
    private int epoch;

    @SerializedName("headline")
    private String headline;

    /**
     * Bound to the key "_id", not "id"; getId and setId use this field, and toString prints it as
     * "_id".
     */
    @SerializedName("_id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName("imageType")
    private String imageType;

    /**
     * A nested JSON object is parsed into ImgSize by the same Gson rules; the field stays null if
     * the key is absent.
     */
    @SerializedName("imgSize")
    private ImgSize imgSize;

    /**
     * Held as an int, so Gson needs a number here; a JSON true or false for this key makes parsing
     * fail.
     */
    @SerializedName("isActive")
    private int isActive;

    @SerializedName("is_active_fp")
    private int isActiveFp;

    @SerializedName("isImageConverted")
    private int isImageConverted;

    @SerializedName("isNewsBrief")
    private int isNewsBrief;

    /**
     * Unlike the int fields beside it, this field is a String, so Gson keeps the value as text,
     * and a JSON number or boolean is stored as its printed form.
     */
    @SerializedName("isXpressviewAvailable")
    private String isXpressviewAvailable;

    /**
     * Elements have no declared type, so Gson gives strings as String, numbers as Double and
     * objects as maps; callers must cast each element.
     */
    @SerializedName("keywords")
    private List<Object> keywords;

    @SerializedName("languageId")
    private int languageId;

    @SerializedName("languageName")
    private String languageName;

    @SerializedName("link")
    private String link;

    @SerializedName("logo")
    private String logo;

    @SerializedName("newsHash")
    private String newsHash;

    /**
     * Bound to the key "id", while the field named id takes "_id"; getNewsId and setNewsId use
     * this field, and toString labels it "id".
     */
    @SerializedName("id")
    private int newsid;

    /**
     * origImageUrl and originalImageUrl come from two separate keys and are never copied into each
     * other; the constructor fills only originalImageUrl.
     */
    @SerializedName("origImageUrl")
    private String origImageUrl;

    @SerializedName("originalImageUrl")
    private String originalImageUrl;

    @SerializedName("publicationId")
    private int publicationId;

    @SerializedName("publicationName")
    private String publicationName;

    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("publisherKeywords")
    private String publisherKeywords;

    @SerializedName("quad")
    private String quad;

    /**
     * Stays false when the key is absent; its getter is isRedirect rather than getRedirect.
     */
    @SerializedName("redirect")
    private boolean redirect;

    @SerializedName("redisSetKey")
    private String redisSetKey;

    @SerializedName("rssSummary")
    private String rssSummary;

    @SerializedName("rssUrl")
    private String rssUrl;

    @SerializedName("showBrief")
    private int showBrief;

    @SerializedName("summary")
    private String summary;

    @SerializedName("tags")
    private String tags;

    @SerializedName("tinyLink")
    private String tinyLink;

    @SerializedName("type")
    private String type;

    @SerializedName("uniqueKey")
    private String uniqueKey;

    @SerializedName("urlId")
    private int urlId;

    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * Sets only headline, originalImageUrl, publicationName, tinyLink and epoch, so every other
     * String, including origImageUrl, is null, every other int is 0 and redirect is false. epoch
     * is the last parameter but is assigned first; the order has no effect because each line
     * writes a different field. Because the class has no no-argument constructor, Gson by default
     * creates parsed instances without calling this constructor.
     */
    public DataItem(String headline, String originalImageUrl, String publicationName, String tinyLink, int epoch) {
        this.epoch = epoch;
        this.originalImageUrl = originalImageUrl;
        this.headline = headline;
        this.tinyLink = tinyLink;
        this.publicationName = publicationName;
    }

    public int getBriefWordCount() {
        return briefWordCount;
    }

    public int getCatPubCombo() {
        return catPubCombo;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getComscoreId() {
        return comscoreId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailType() {
        return detailType;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public int getEpoch() {
        return epoch;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Returns the "_id" value; the "id" key is read through getNewsId.
     */
    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageType() {
        return imageType;
    }

    public ImgSize getImgSize() {
        return imgSize;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsActiveFp() {
        return isActiveFp;
    }

    public int getIsImageConverted() {
        return isImageConverted;
    }

    public int getIsNewsBrief() {
        return isNewsBrief;
    }

    public String getIsXpressviewAvailable() {
        return isXpressviewAvailable;
    }

    public List<Object> getKeywords() {
        return keywords;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLink() {
        return link;
    }

    public String getLogo() {
        return logo;
    }

    public String getNewsHash() {
        return newsHash;
    }

    /**
     * Returns the value parsed from the "id" key, held in the field newsid.
     */
    public int getNewsId() {
        return newsid;
    }

    public String getOrigImageUrl() {
        return origImageUrl;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublisherKeywords() {
        return publisherKeywords;
    }

    public String getQuad() {
        return quad;
    }

    public String getRedisSetKey() {
        return redisSetKey;
    }

    public String getRssSummary() {
        return rssSummary;
    }

    public String getRssUrl() {
        return rssUrl;
    }

    public int getShowBrief() {
        return showBrief;
    }

    public String getSummary() {
        return summary;
    }

    public String getTags() {
        return tags;
    }

    public String getTinyLink() {
        return tinyLink;
    }

    public String getType() {
        return type;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public int getUrlId() {
        return urlId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isRedirect() {
        return redirect;
    }

    /**
     * Setters store values as given, with no range, null or format check.
     */
    public void setBriefWordCount(int briefWordCount) {
        this.briefWordCount = briefWordCount;
    }

    public void setCatPubCombo(int catPubCombo) {
        this.catPubCombo = catPubCombo;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setComscoreId(int comscoreId) {
        this.comscoreId = comscoreId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setEpoch(int epoch) {
        this.epoch = epoch;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Writes the field bound to "_id"; setNewsId writes the one bound to "id".
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImgSize(ImgSize imgSize) {
        this.imgSize = imgSize;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsActiveFp(int isActiveFp) {
        this.isActiveFp = isActiveFp;
    }

    public void setIsImageConverted(int isImageConverted) {
        this.isImageConverted = isImageConverted;
    }

    public void setIsNewsBrief(int isNewsBrief) {
        this.isNewsBrief = isNewsBrief;
    }

    public void setIsXpressviewAvailable(String isXpressviewAvailable) {
        this.isXpressviewAvailable = isXpressviewAvailable;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getKeywords.
     */
    public void setKeywords(List<Object> keywords) {
        this.keywords = keywords;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNewsHash(String newsHash) {
        this.newsHash = newsHash;
    }

    public void setNewsId(int newsid) {
        this.newsid = newsid;
    }

    public void setOrigImageUrl(String origImageUrl) {
        this.origImageUrl = origImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublisherKeywords(String publisherKeywords) {
        this.publisherKeywords = publisherKeywords;
    }

    public void setQuad(String quad) {
        this.quad = quad;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public void setRedisSetKey(String redisSetKey) {
        this.redisSetKey = redisSetKey;
    }

    public void setRssSummary(String rssSummary) {
        this.rssSummary = rssSummary;
    }

    public void setRssUrl(String rssUrl) {
        this.rssUrl = rssUrl;
    }

    public void setShowBrief(int showBrief) {
        this.showBrief = showBrief;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTinyLink(String tinyLink) {
        this.tinyLink = tinyLink;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setUrlId(int urlId) {
        this.urlId = urlId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Builds one line that lists every field, labelled with its JSON key rather than its Java
     * name, so newsid appears as "id", id as "_id" and isActiveFp as "is_active_fp", in an order
     * that differs from declaration order. Each value sits in single quotes whatever its type, so
     * null prints as 'null' and an epoch of 5 as epoch = '5'. keywords is printed by the list's
     * own toString and imgSize by ImgSize's.
     */
    @Override
    public String toString() {
        // Concatenation turns each int into decimal text and each boolean into true or false;
        // nothing is escaped, so a quote inside a value is printed as it is.
        return
                "DataItem{" +
                        "redisSetKey = '" + redisSetKey + '\'' +
                        ",is_active_fp = '" + isActiveFp + '\'' +
                        ",keywords = '" + keywords + '\'' +
                        ",briefWordCount = '" + briefWordCount + '\'' +
                        ",isNewsBrief = '" + isNewsBrief + '\'' +
                        ",link = '" + link + '\'' +
                        ",publishDate = '" + publishDate + '\'' +
                        ",description = '" + description + '\'' +
                        ",epoch = '" + epoch + '\'' +
                        ",comscoreId = '" + comscoreId + '\'' +
                        ",isActive = '" + isActive + '\'' +
                        ",type = '" + type + '\'' +
                        ",urlId = '" + urlId + '\'' +
                        ",categoryName = '" + categoryName + '\'' +
                        ",languageName = '" + languageName + '\'' +
                        ",showBrief = '" + showBrief + '\'' +
                        ",detailType = '" + detailType + '\'' +
                        ",originalImageUrl = '" + originalImageUrl + '\'' +
                        ",createdAt = '" + createdAt + '\'' +
                        ",origImageUrl = '" + origImageUrl + '\'' +
                        ",isImageConverted = '" + isImageConverted + '\'' +
                        ",videoUrl = '" + videoUrl + '\'' +
                        ",logo = '" + logo + '\'' +
                        ",id = '" + newsid + '\'' +
                        ",day = '" + day + '\'' +
                        ",headline = '" + headline + '\'' +
                        ",imageType = '" + imageType + '\'' +
                        ",newsHash = '" + newsHash + '\'' +
                        ",redirect = '" + redirect + '\'' +
                        ",summary = '" + summary + '\'' +
                        ",image = '" + image + '\'' +
                        ",tinyLink = '" + tinyLink + '\'' +
                        ",isXpressviewAvailable = '" + isXpressviewAvailable + '\'' +
                        ",entryDate = '" + entryDate + '\'' +
                        ",imgSize = '" + imgSize + '\'' +
                        ",uniqueKey = '" + uniqueKey + '\'' +
                        ",languageId = '" + languageId + '\'' +
                        ",rssSummary = '" + rssSummary + '\'' +
                        ",rssUrl = '" + rssUrl + '\'' +
                        ",tags = '" + tags + '\'' +
                        ",quad = '" + quad + '\'' +
                        ",catPubCombo = '" + catPubCombo + '\'' +
                        ",_id = '" + id + '\'' +
                        ",publicationId = '" + publicationId + '\'' +
                        ",publicationName = '" + publicationName + '\'' +
                        ",publisherKeywords = '" + publisherKeywords + '\'' +
                        ",categoryId = '" + categoryId + '\'' +
                        "}";
    }
}
