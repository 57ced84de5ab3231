/*
 * Immutable article value: title, page number and category name, set once in the constructor and
 * read only through getters.
 */
package com.velrotor.reader.base.model;

/** An article of a catalog: its title, the page it stands on and its category. */
public class Article {

    private final String title;
    private final int page;
    private final String categoryName;

    public Article(String title, int page, String categoryName) {
        this.title = title;
        this.page = page;
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title;
    }

    public int getPage() {
        return page;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
