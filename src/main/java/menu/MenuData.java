/*
 * Builds Home's menu in static lists. Entries added to subList collect until addCategory, which
 * attaches them to the category it creates. Sub-entries therefore go in before their own
 * category's call, and rootList and bookList stay the same length. Nothing here clears the lists,
 * so building twice appends duplicates.
 */
package menu;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The menu shown by Home: rootList holds the grid entries, bookList the sub-list of each entry at
 * the same position.
 */
public final class MenuData {
    public static ArrayList<ArrayList<HashMap<String, String>>> bookList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> rootList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> subList = new ArrayList<>();
    public static HashMap<String, String> currentItem;

    // Appends an entry to rootList and its sub-list to bookList, then starts a new sub-list.
    public static void addCategory(String name, int drawableId, String url) {
        // currentItem keeps pointing at the last category added.
        currentItem = new HashMap<>();
        currentItem.put("category_name", name);
        // Stored as decimal text because every map value is a String.
        currentItem.put("img", String.valueOf(drawableId));
        currentItem.put("url", url);
        rootList.add(currentItem);
        // The list itself is stored, not a copy, and is then replaced. For example, after two
        // sub-entries and addCategory("A", ...), both land at the bookList index matching A's
        // rootList index.
        bookList.add(subList);
        subList = new ArrayList<>();
    }
}
