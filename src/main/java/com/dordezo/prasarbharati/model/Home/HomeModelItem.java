/*
 * Describes one home section decoded by Gson: name, see_all and type strings plus its ContentItem
 * list, all passed through unchanged by plain accessors.
 */
package com.dordezo.prasarbharati.model.Home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeModelItem {

    @SerializedName("name")
    private String name;

    /**
     * The field and its accessors keep the JSON key spelling see_all, so the annotation only
     * restates the key.
     */
    @SerializedName("see_all")
    private String see_all;

    @SerializedName("type")
    private String type;

    /**
     * Null if the JSON omits content; the getter hands back the same list Gson built, so changes
     * made through it alter this section.
     */
    @SerializedName("content")
    private List<ContentItem> content;

    public List<ContentItem> getContent(){
        return content;
    }

    public String getName(){
        return name;
    }

    public String getSee_all(){
        return see_all;
    }

    public String getType(){
        return type;
    }

    public void setContent(List<ContentItem> content){
        this.content = content;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setSee_all(String see_all){
        this.see_all = see_all;
    }

    public void setType(String type){
        this.type = type;
    }

    @Override
    public String toString(){
        return
                "HomeModelItem{" +
                        "name = '" + name + '\'' +
                        "see_all = '" + see_all + '\'' +
                        "type = '" + type + '\'' +
                        ",content = '" + content + '\'' +
                        "}";
    }
}
