/*
 * Pre-draw hook that compares the rotation of fab.r with the value stored in fab.l, records the
 * new value and calls fab.k() when they differ.
 */
package app.ui.rotation;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class PreDrawRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public PreDrawRotationListener(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        d_2 fab = this.fab;
        float rotation = fab.r.getRotation();
        // Only refresh when the view's rotation actually changed
        if (fab.l != rotation) {
            fab.l = rotation;
            fab.k();
        }
        // Returning true lets the frame draw.
        return true;
    }
}
