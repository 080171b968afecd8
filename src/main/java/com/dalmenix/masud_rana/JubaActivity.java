/*
 * Shows one button labelled with the static buttonText, which callers set before starting the
 * activity; when nothing was set, the label is empty.
 */
package com.dalmenix.masud_rana;

import android.os.Bundle;
import android.widget.Button;

import compat.BaseActivity;

public class JubaActivity extends BaseActivity {

    public static String buttonText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juba);

        Button button = findViewById(R.id.button);
        button.setText(buttonText);
    }
}
