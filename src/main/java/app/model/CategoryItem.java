/*
 * An immutable category row as DatabaseHelper.getCategories reads it, with every column kept as a
 * string.
 */
package app.model;

public class CategoryItem {

    private final String id;
    private final String name;
    private final String extra;
    /**
     * Compare it as a string with "1"; it is never parsed.
     */
    private final String freeFlag;

    public CategoryItem(String id, String name, String extra, String freeFlag) {
        this.id = id;
        this.name = name;
        this.extra = extra;
        this.freeFlag = freeFlag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    // "1" when the free edition opens the category.
    public String getFreeFlag() {
        return freeFlag;
    }
}
