/*
 * One phrase row from DatabaseHelper's phrase queries, immutable except for its favourite flag.
 */
package app.model;

public class PhraseItem {

    /**
     * Numeric, while the category id is a string; openPhrase matches phrases by this value.
     */
    private final int id;
    private final String body;
    private final String meaning;
    private final String category;
    private final String title;
    /**
     * PhraseAdapter's checkbox sets this together with DatabaseHelper.setFavourite, so memory and
     * database agree.
     */
    private boolean favourite;

    public PhraseItem(int id, String body, String meaning, String category, String title, boolean favourite) {
        this.id = id;
        this.body = body;
        this.meaning = meaning;
        this.category = category;
        this.title = title;
        this.favourite = favourite;
    }

    public int getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getMeaning() {
        return meaning;
    }

    // The id of the phrase's category.
    public String getCategory() {
        return category;
    }

    // The name of the phrase's category.
    public String getTitle() {
        return title;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
