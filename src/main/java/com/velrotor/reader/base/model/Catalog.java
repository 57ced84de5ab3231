/*
 * Immutable issue value whose fields never change. The tracker test expects the title in the ids
 * of article and page events, but nameOfCatalog in the reading event.
 */
package com.velrotor.reader.base.model;

/** An issue of a publication: its title, its catalog name and when it was published. */
public class Catalog {

    private final String title;
    private final String nameOfCatalog;
    private final String published;

    public Catalog(String title, String nameOfCatalog, String published) {
        this.title = title;
        this.nameOfCatalog = nameOfCatalog;
        this.published = published;
    }

    public String getTitle() {
        return title;
    }

    public String getNameOfCatalog() {
        return nameOfCatalog;
    }

    public String getPublished() {
        return published;
    }
}
