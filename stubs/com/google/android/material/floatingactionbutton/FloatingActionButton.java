package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import app.ui.rotation.ElevationFabImpl;
import app.ui.rotation.PreDrawRotationListener;

/**
 * Stand-in for Material's floating action button: an ImageButton that hands its elevations, its
 * drawable states and its compat-padding changes to its ElevationFabImpl, and refreshes it on
 * rotation while attached.
 */
public class FloatingActionButton extends ImageButton {
    // Whether compat padding is used.
    public boolean m = false;
    public int size;
    public final ElevationFabImpl impl;
    public final PreDrawRotationListener rotationListener;

    public FloatingActionButton(Context context) {
        super(context);
        // Always the 56 dp normal size here; Material's button picks its size from its fabSize and
        // custom size attributes.
        size = (int) (56 * getResources().getDisplayMetrics().density);
        impl = new ElevationFabImpl(this, new b_2(this));
        rotationListener = new PreDrawRotationListener(impl);
    }

    public int getSizeDimension() {
        return size;
    }

    public void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        impl.d = elevation;
        impl.e = hoveredFocusedTranslationZ;
        impl.f = pressedTranslationZ;
        impl.h(elevation, hoveredFocusedTranslationZ, pressedTranslationZ);
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        if (m != useCompatPadding) {
            m = useCompatPadding;
            impl.f();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The View constructor refreshes the state before impl is made.
        if (impl != null) {
            impl.g(getDrawableState());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(rotationListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(rotationListener);
        super.onDetachedFromWindow();
    }

    // The shadow delegate; this$0 is the button it pads.
    public static final class b_2 {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }

        public void setShadowPadding(int left, int top, int right, int bottom) {
            this$0.setPadding(left, top, right, bottom);
        }
    }
}
