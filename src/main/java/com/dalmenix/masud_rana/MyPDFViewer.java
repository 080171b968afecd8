/*
 * Renders every page of a bundled PDF asset to a bitmap with PdfBox and stacks the bitmaps as
 * images in a vertical scroll view, titled by the static title. Both static fields are read only
 * in onCreate, so they must be set before the activity starts. All pages are rendered on the main
 * thread during creation, and every bitmap stays held by its image view.
 */
package com.dalmenix.masud_rana;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import compat.BaseActivity;

import java.io.IOException;

public class MyPDFViewer extends BaseActivity {

    /**
     * Asset name of the PDF and the title; Home sets them before starting this activity.
     */
    public static String assetName = "";
    public static String title = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);

        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);

        // Each page is drawn into a bitmap and shown as an image, one under the other.
        PDFBoxResourceLoader.init(getApplicationContext());
        // Try-with-resources closes the document once all pages are drawn; the bitmaps outlive it.
        // A missing or unreadable asset throws IOException here and leaves the column empty.
        try (PDDocument document = PDDocument.load(getAssets().open(assetName))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                // Lets each image view take its bitmap's aspect ratio, so every page gets its own
                // height in the full-width column.
                page.setAdjustViewBounds(true);
                // Scale 1 renders at 72 dpi, so a 612 by 792 point page gives a 612 by 792 pixel
                // bitmap.
                page.setImageBitmap(renderer.renderImage(i, 1f));
                pages.addView(page);
            }
        } catch (IOException e) {
            // Pages added before a failure stay on screen; the toast only names the asset.
            Toast.makeText(this, "Can't open " + assetName, Toast.LENGTH_LONG).show();
        }
    }
}
