package com.dordezo.prasarbharati.model.news;

import java.util.List;

import lc.c_2;

/**
 * Plain holder for one news entry. Fields start at Java defaults until set: 0 for int, false for
 * boolean, null for String, List and ImgSize. A missing numeric value therefore reads the same as
 * a real 0.
 */
public class ItemsItem {

    /**
     * Returned and stored by reference with no copy, so changes made through the list are shared
     * with every holder of it.
     */
    @c_2("data")
    private List<DataItem> data;

    /**
     * Elements are typed as Object, so callers must check each element's runtime type before
     * casting.
     */
    @c_2("keywords")
    private List<Object> keywords;

    /**
     * Dates and the day are kept as raw strings; nothing in this class parses or checks their
     * format.
     */
    @c_2("publishDate")
    private String publishDate;

    @c_2("comscoreId")
    private int comscoreId;

    /**
     * The is* flags are int rather than boolean, so any int can be stored; nothing here limits
     * them to 0 or 1.
     */
    @c_2("isActive")
    private int isActive;

    @c_2("type")
    private String type;

    @c_2("showBrief")
    private int showBrief;

    @c_2("detailType")
    private String detailType;

    @c_2("originalImageUrl")
    private String originalImageUrl;

    @c_2("createdAt")
    private String createdAt;

    @c_2("isImageConverted")
    private int isImageConverted;

    @c_2("articleType")
    private int articleType;

    @c_2("logo")
    private String logo;

    @c_2("id")
    private int id;

    @c_2("day")
    private String day;

    @c_2("imageType")
    private String imageType;

    @c_2("newsHash")
    private String newsHash;

    @c_2("image")
    private String image;

    /**
     * Unlike the other is* fields this one is a String. A String holding "0" or "false" is still
     * non-null, so a null check alone does not read it as a flag.
     */
    @c_2("isXpressviewAvailable")
    private String isXpressviewAvailable;

    @c_2("entryDate")
    private String entryDate;

    @c_2("imgSize")
    private ImgSize imgSize;

    @c_2("uniqueKey")
    private String uniqueKey;

    @c_2("rssUrl")
    private String rssUrl;

    @c_2("tags")
    private String tags;

    /**
     * The key "_id" goes to this field, while the key "id" goes to the separate field id. The two
     * values are held apart and can differ.
     */
    @c_2("_id")
    private int Newsid;

    @c_2("publicationId")
    private int publicationId;

    @c_2("publisherKeywords")
    private String publisherKeywords;

    @c_2("redisSetKey")
    private String redisSetKey;

    @c_2("is_active_fp")
    private int isActiveFp;

    @c_2("briefWordCount")
    private int briefWordCount;

    @c_2("isNewsBrief")
    private int isNewsBrief;

    @c_2("link")
    private String link;

    @c_2("description")
    private String description;

    /**
     * Held as a 32-bit int, so it can hold nothing above 2,147,483,647.
     */
    @c_2("epoch")
    private int epoch;

    @c_2("urlId")
    private int urlId;

    @c_2("categoryName")
    private String categoryName;

    @c_2("languageName")
    private String languageName;

    /**
     * Separate from originalImageUrl: the two keys fill two distinct fields, and one may be set
     * while the other is null.
     */
    @c_2("origImageUrl")
    private String origImageUrl;

    @c_2("videoUrl")
    private String videoUrl;

    @c_2("headline")
    private String headline;

    /**
     * Primitive boolean, so it is false both when set to false and when never set.
     */
    @c_2("redirect")
    private boolean redirect;

    @c_2("summary")
    private String summary;

    @c_2("tinyLink")
    private String tinyLink;

    @c_2("languageId")
    private int languageId;

    @c_2("rssSummary")
    private String rssSummary;

    @c_2("quad")
    private String quad;

    @c_2("catPubCombo")
    private int catPubCombo;

    @c_2("publicationName")
    private String publicationName;

    @c_2("categoryId")
    private int categoryId;

    /**
     * Returns the stored reference, which may be null and is never copied.
     */
    public List<DataItem> getData() {
        return data;
    }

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

    public int getNewsidId() {
        return id;
    }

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

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, and null fields print as null. data, keywords
        // and imgSize print through their own toString, so output grows with list size.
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
                        ",_id = '" + id + '\'' +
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
