/*
 * Every query binds its values through ? parameters instead of splicing them into the SQL. The
 * three phrase queries share one select and map rows through query, where the category name
 * becomes the phrase's title and a favourite column of 1 becomes true.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryItem;
import app.model.PhraseItem;
import app.util.AppUtils;

/**
 * The phrasebook's database, made from the database.sql asset on first use. A category opens in
 * the free edition when its free flag is "1"; the "pro" edition opens them all.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String PHRASES = "SELECT p.id, p.body, p.meaning, p.category, c.name, p.favourite"
            + " FROM phrase p JOIN category c ON c.id = p.category WHERE ";
    /**
     * Must follow the WHERE condition and takes the last argument, the edition string that is
     * compared with pro.
     */
    private static final String OPENED = " AND (c.free = '1' OR ? = 'pro') ORDER BY p.id";

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "phrasebook.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements must end with a semicolon followed by a newline. The split drops those
        // separators and blank pieces are skipped, so the text "A;\nB;\n" runs A and then B.
        for (String statement : AppUtils.readAssetFile(context, "database.sql").split(";\n")) {
            if (!statement.trim().isEmpty()) db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CategoryItem> getCategories() {
        List<CategoryItem> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, name, extra, free FROM category ORDER BY id", null)) {
            while (c.moveToNext()) {
                // free stays a string, exactly as read from the column.
                items.add(new CategoryItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
        return items;
    }

    public List<PhraseItem> getPhrases(String category) {
        // No edition filter here: the phrases of any category are returned.
        return query(PHRASES + "p.category = ? ORDER BY p.id", category);
    }

    // The favourites of the categories that the edition named by filter opens.
    public List<PhraseItem> getFavourites(String filter) {
        return query(PHRASES + "p.favourite = 1" + OPENED, filter);
    }

    // Phrases whose text or meaning holds the query, in the categories that the edition opens.
    public List<PhraseItem> search(String query, String filter) {
        String like = "%" + query + "%";
        // Arguments bind in order: both LIKE placeholders, then the edition. The query pani
        // becomes %pani%, matching it anywhere in body or meaning, and any % or _ typed by the
        // user acts as a wildcard.
        return query(PHRASES + "(p.body LIKE ? OR p.meaning LIKE ?)" + OPENED, like, like, filter);
    }

    public void setFavourite(int id, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite ? 1 : 0);
        // Stored as 1 or 0, the same value that query reads back as true when it equals 1.
        getWritableDatabase().update("phrase", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void clearFavourites() {
        ContentValues values = new ContentValues();
        values.put("favourite", 0);
        // No WHERE clause, so every phrase is cleared.
        getWritableDatabase().update("phrase", values, null, null);
    }

    private List<PhraseItem> query(String sql, String... args) {
        List<PhraseItem> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // Column order follows the PHRASES select: id, body, meaning, category id,
                // category name, favourite.
                items.add(new PhraseItem(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5) == 1));
            }
        }
        return items;
    }
}
