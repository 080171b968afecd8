package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for Material's floating action button impl base: the button (r), its shadow delegate
 * (s), the elevations (d, e, f), the cached rotation (l), and the state sets and the interpolator
 * of the elevation animators.
 */
public abstract class d_2 {
    public static final TimeInterpolator w = new LinearInterpolator();
    public static final int[] x = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] y = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] z = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_enabled};
    public static final int[] C = {};

    public final FloatingActionButton r;
    public final FloatingActionButton.b_2 s;
    public final Rect shadowPadding = new Rect();
    // Whether the button is padded up to the minimum touch target.
    public boolean b = false;
    public float d;
    public float e;
    public float f;
    public float l;

    public d_2(FloatingActionButton r, FloatingActionButton.b_2 s) {
        this.r = r;
        this.s = s;
    }

    // Room for the shadow on every side: the elevation plus the pressed translation.
    public void d(Rect outRect) {
        // Padding is always the ceiling of c() plus f, and b is never read, unlike Material's
        // button, which also pads up to the minimum touch target and leaves out the shadow room
        // when compat padding is off.
        int padding = (int) Math.ceil(c() + f);
        outRect.set(padding, padding, padding, padding);
    }

    // Pads the button through its delegate with the padding from d.
    public final void l() {
        d(shadowPadding);
        s.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    public abstract float c();

    public abstract void h(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void f();

    public abstract void e();

    public abstract void j();

    public abstract void k();

    public abstract void g(int[] state);
}
