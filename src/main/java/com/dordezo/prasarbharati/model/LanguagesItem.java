/*
 * Holds a language's id and two names, fixed at construction, plus a checked flag that can change.
 */
package com.dordezo.prasarbharati.model;

/**
 * One news language of the first-run form. The id is its position in the settings list, which
 * news_language and the messaging topic store; aliasName is the name in its own script.
 */
public class LanguagesItem {

    private final int id;
    private final String name;
    private final String aliasName;
    /**
     * Java initialises the field to false, so every language starts unchecked.
     */
    private boolean checked;

    public LanguagesItem(int id, String name, String aliasName) {
        this.id = id;
        this.name = name;
        this.aliasName = aliasName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public boolean isChecked() {
        return checked;
    }
}
