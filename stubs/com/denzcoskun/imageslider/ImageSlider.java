/*
 * Shows each slide as a cropped image with a white caption along its bottom, replacing any earlier
 * slides, and flips every 3000 ms.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import slider.SlideItem;

/**
 * Stand-in for the image slider library: each slide's image with its caption, moving through them
 * as a ViewFlipper does.
 */
public class ImageSlider extends ViewFlipper {
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(List<SlideItem> slides) {
        removeAllViews();
        for (SlideItem slide : slides) {
            FrameLayout frame = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(slide.drawableId);
            frame.addView(image);
            TextView caption = new TextView(getContext());
            caption.setText(slide.caption);
            caption.setTextColor(Color.WHITE);
            caption.setBackgroundColor(0x99000000);
            frame.addView(caption, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            addView(frame);
        }
        setFlipInterval(3000);
        startFlipping();
    }
}
