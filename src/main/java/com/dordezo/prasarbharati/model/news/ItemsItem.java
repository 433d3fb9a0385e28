/*
 * Holds one news entry from a feed that Gson decodes; each entry is an element of the items list
 * in Result, which sits under the result key of News. Gson fills each private field by reflection
 * from the JSON key named in its @SerializedName annotation, so a Java field name never has to
 * match the wire name. Any key absent from the JSON leaves its field at the Java default: null for
 * strings, lists and nested objects, 0 for int and false for the boolean. The getters and setters
 * only read and write the fields, and toString prints every field in declaration order.
 */
package com.dordezo.prasarbharati.model.news;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemsItem {

    /**
     * Each element is decoded as a DataItem; the field stays null, not empty, when the key is
     * missing, so code that iterates it must check for null first.
     */
    @SerializedName("data")
    private List<DataItem> data;

    /**
     * The element type is Object, so Gson picks a generic Java type for each element: JSON strings
     * become String, numbers become Double, objects become maps and arrays become lists.
     */
    @SerializedName("keywords")
    private List<Object> keywords;

    /**
     * Date values such as this one, createdAt, entryDate and day are kept as raw strings with no
     * parsing, so their format is whatever the feed sends.
     */
    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("comscoreId")
    private int comscoreId;

    /**
     * Fields declared as int, like this one, take the JSON number as sent, so 1 gives 1 and a
     * missing key gives 0; nothing in this class limits such values to 0 and 1.
     */
    @SerializedName("isActive")
    private int isActive;

    @SerializedName("type")
    private String type;

    @SerializedName("showBrief")
    private int showBrief;

    @SerializedName("detailType")
    private String detailType;

    @SerializedName("originalImageUrl")
    private String originalImageUrl;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("isImageConverted")
    private int isImageConverted;

    @SerializedName("articleType")
    private int articleType;

    @SerializedName("logo")
    private String logo;

    /**
     * This field is separate from Newsid below: it takes the JSON key id, while Newsid takes _id,
     * so a payload that carries both keys fills both fields independently.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("day")
    private String day;

    @SerializedName("imageType")
    private String imageType;

    @SerializedName("newsHash")
    private String newsHash;

    @SerializedName("image")
    private String image;

    /**
     * Kept as a String, unlike the int fields around it; Gson's string reading also accepts a JSON
     * number or boolean here and stores its text, so true becomes "true".
     */
    @SerializedName("isXpressviewAvailable")
    private String isXpressviewAvailable;

    @SerializedName("entryDate")
    private String entryDate;

    /**
     * Decoded as a nested ImgSize object; it stays null when the key is absent.
     */
    @SerializedName("imgSize")
    private ImgSize imgSize;

    @SerializedName("uniqueKey")
    private String uniqueKey;

    @SerializedName("rssUrl")
    private String rssUrl;

    @SerializedName("tags")
    private String tags;

    /**
     * Bound to the JSON key _id; the Java name starts with a capital letter and its accessors are
     * getNewsidId and setNewsidId, so a search for getNewsid or getId will not find them.
     */
    @SerializedName("_id")
    private int Newsid;

    @SerializedName("publicationId")
    private int publicationId;

    @SerializedName("publisherKeywords")
    private String publisherKeywords;

    @SerializedName("redisSetKey")
    private String redisSetKey;

    /**
     * The JSON key uses underscores while the field is camel case, and only the annotation links
     * them, so the field can be renamed but changing the annotation string stops the value from
     * being decoded.
     */
    @SerializedName("is_active_fp")
    private int isActiveFp;

    @SerializedName("briefWordCount")
    private int briefWordCount;

    @SerializedName("isNewsBrief")
    private int isNewsBrief;

    @SerializedName("link")
    private String link;

    @SerializedName("description")
    private String description;

    /**
     * Held as a 32-bit int, so the feed value must lie between -2147483648 and 2147483647; a
     * number outside that range makes Gson fail to decode the whole response.
     */
    @SerializedName("epoch")
    private int epoch;

    @SerializedName("urlId")
    private int urlId;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("languageName")
    private String languageName;

    @SerializedName("origImageUrl")
    private String origImageUrl;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("headline")
    private String headline;

    /**
     * Gson sets this from a JSON boolean and leaves it false when the key is missing; a JSON
     * string is also accepted and parsed, so "true" gives true and any other text gives false.
     */
    @SerializedName("redirect")
    private boolean redirect;

    @SerializedName("summary")
    private String summary;

    @SerializedName("tinyLink")
    private String tinyLink;

    @SerializedName("languageId")
    private int languageId;

    @SerializedName("rssSummary")
    private String rssSummary;

    @SerializedName("quad")
    private String quad;

    @SerializedName("catPubCombo")
    private int catPubCombo;

    @SerializedName("publicationName")
    private String publicationName;

    @SerializedName("categoryId")
    private int categoryId;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this object and in its toString output.
     */
    public List<DataItem> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list are visible through
     * getData.
     */
    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public List<Object> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<Object> keywords) {
        this.keywords = keywords;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getComscoreId() {
        return comscoreId;
    }

    public void setComscoreId(int comscoreId) {
        this.comscoreId = comscoreId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getShowBrief() {
        return showBrief;
    }

    public void setShowBrief(int showBrief) {
        this.showBrief = showBrief;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getIsImageConverted() {
        return isImageConverted;
    }

    public void setIsImageConverted(int isImageConverted) {
        this.isImageConverted = isImageConverted;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getNewsHash() {
        return newsHash;
    }

    public void setNewsHash(String newsHash) {
        this.newsHash = newsHash;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsXpressviewAvailable() {
        return isXpressviewAvailable;
    }

    public void setIsXpressviewAvailable(String isXpressviewAvailable) {
        this.isXpressviewAvailable = isXpressviewAvailable;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public ImgSize getImgSize() {
        return imgSize;
    }

    public void setImgSize(ImgSize imgSize) {
        this.imgSize = imgSize;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getRssUrl() {
        return rssUrl;
    }

    public void setRssUrl(String rssUrl) {
        this.rssUrl = rssUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Reads the _id value held in Newsid, not the id field that getId returns.
     */
    public int getNewsidId() {
        return Newsid;
    }

    /**
     * The parameter name differs from the field, so the assignment targets Newsid explicitly;
     * toString prints this value under the _id label.
     */
    public void setNewsidId(int NewsidId) {
        this.Newsid = NewsidId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public String getPublisherKeywords() {
        return publisherKeywords;
    }

    public void setPublisherKeywords(String publisherKeywords) {
        this.publisherKeywords = publisherKeywords;
    }

    public String getRedisSetKey() {
        return redisSetKey;
    }

    public void setRedisSetKey(String redisSetKey) {
        this.redisSetKey = redisSetKey;
    }

    public int getIsActiveFp() {
        return isActiveFp;
    }

    public void setIsActiveFp(int isActiveFp) {
        this.isActiveFp = isActiveFp;
    }

    public int getBriefWordCount() {
        return briefWordCount;
    }

    public void setBriefWordCount(int briefWordCount) {
        this.briefWordCount = briefWordCount;
    }

    public int getIsNewsBrief() {
        return isNewsBrief;
    }

    public void setIsNewsBrief(int isNewsBrief) {
        this.isNewsBrief = isNewsBrief;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getEpoch() {
        return epoch;
    }

    public void setEpoch(int epoch) {
        this.epoch = epoch;
    }

    public int getUrlId() {
        return urlId;
    }

    public void setUrlId(int urlId) {
        this.urlId = urlId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getOrigImageUrl() {
        return origImageUrl;
    }

    public void setOrigImageUrl(String origImageUrl) {
        this.origImageUrl = origImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Boolean accessors take the is prefix, so there is no getRedirect.
     */
    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTinyLink() {
        return tinyLink;
    }

    public void setTinyLink(String tinyLink) {
        this.tinyLink = tinyLink;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getRssSummary() {
        return rssSummary;
    }

    public void setRssSummary(String rssSummary) {
        this.rssSummary = rssSummary;
    }

    public String getQuad() {
        return quad;
    }

    public void setQuad(String quad) {
        this.quad = quad;
    }

    public int getCatPubCombo() {
        return catPubCombo;
    }

    public void setCatPubCombo(int catPubCombo) {
        this.catPubCombo = catPubCombo;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Builds one string with every field in declaration order and wraps each value in single
     * quotes, even numbers and booleans, so a comscoreId of 5 prints as comscoreId = '5'. Null
     * fields print as the text null, and the data list and imgSize print through their own
     * toString, so the output grows with the size of the nested list.
     */
    @Override
    public String toString() {
        // Most labels follow the JSON keys rather than the Java names, such as _id for Newsid and
        // is_active_fp for isActiveFp, so the log output can be matched against the raw response.
        return
                "ItemsItem{" +
                        "data = '" + data + '\'' +
                        ",keywords = '" + keywords + '\'' +
                        ",publishDate = '" + publishDate + '\'' +
                        ",comscoreId = '" + comscoreId + '\'' +
                        ",isActive = '" + isActive + '\'' +
                        ",type = '" + type + '\'' +
                        ",showBrief = '" + showBrief + '\'' +
                        ",detailType = '" + detailType + '\'' +
                        ",originalImageUrl = '" + originalImageUrl + '\'' +
                        ",createdAt = '" + createdAt + '\'' +
                        ",isImageConverted = '" + isImageConverted + '\'' +
                        ",articleType = '" + articleType + '\'' +
                        ",logo = '" + logo + '\'' +
                        ",id = '" + id + '\'' +
                        ",day = '" + day + '\'' +
                        ",imageType = '" + imageType + '\'' +
                        ",newsHash = '" + newsHash + '\'' +
                        ",image = '" + image + '\'' +
                        ",isXpressviewAvailable = '" + isXpressviewAvailable + '\'' +
                        ",entryDate = '" + entryDate + '\'' +
                        ",imgSize = '" + imgSize + '\'' +
                        ",uniqueKey = '" + uniqueKey + '\'' +
                        ",rssUrl = '" + rssUrl + '\'' +
                        ",tags = '" + tags + '\'' +
                        ",_id = '" + Newsid + '\'' +
                        ",publicationId = '" + publicationId + '\'' +
                        ",publisherKeywords = '" + publisherKeywords + '\'' +
                        ",redisSetKey = '" + redisSetKey + '\'' +
                        ",is_active_fp = '" + isActiveFp + '\'' +
                        ",briefWordCount = '" + briefWordCount + '\'' +
                        ",isNewsBrief = '" + isNewsBrief + '\'' +
                        ",link = '" + link + '\'' +
                        ",description = '" + description + '\'' +
                        ",epoch = '" + epoch + '\'' +
                        ",urlId = '" + urlId + '\'' +
                        ",categoryName = '" + categoryName + '\'' +
                        ",languageName = '" + languageName + '\'' +
                        ",origImageUrl = '" + origImageUrl + '\'' +
                        ",videoUrl = '" + videoUrl + '\'' +
                        ",headline = '" + headline + '\'' +
                        ",redirect = '" + redirect + '\'' +
                        ",summary = '" + summary + '\'' +
                        ",tinyLink = '" + tinyLink + '\'' +
                        ",languageId = '" + languageId + '\'' +
                        ",rssSummary = '" + rssSummary + '\'' +
                        ",quad = '" + quad + '\'' +
                        ",catPubCombo = '" + catPubCombo + '\'' +
                        ",publicationName = '" + publicationName + '\'' +
                        ",categoryId = '" + categoryId + '\'' +
                        "}";
    }
}
