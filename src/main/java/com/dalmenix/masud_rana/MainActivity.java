/*
 * Lists the static entries as one-line rows showing each map's category_name. The list is read in
 * onCreate, so Home has to fill it before this activity is created.
 */
package com.dalmenix.masud_rana;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import compat.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseActivity {

    /**
     * The sub-list to show; Home sets it before starting this activity.
     */
    public static ArrayList<HashMap<String, String>> entries = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView listView = new ListView(this);
        // Only category_name is bound; other keys are ignored, and a map without it shows an empty
        // row.
        listView.setAdapter(new SimpleAdapter(this, entries, android.R.layout.simple_list_item_1,
                new String[]{"category_name"}, new int[]{android.R.id.text1}));
        setContentView(listView);
    }
}
