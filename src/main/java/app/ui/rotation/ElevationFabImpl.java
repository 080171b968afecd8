/*
 * Drives a FloatingActionButton's shadow through the platform elevation and translationZ
 * properties. On API 21, h only refreshes the drawable state, and g sets the values by hand from
 * the enabled, pressed, focused and hovered flags. On other versions, h installs a
 * StateListAnimator that changes them per drawable state, and g does nothing. d fills a Rect with
 * padding for the button.
 */
package app.ui.rotation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

@SuppressWarnings({"StatementWithEmptyBody", "ConstantConditions"})
public final class ElevationFabImpl extends d_2 {
    public ElevationFabImpl(FloatingActionButton fab, FloatingActionButton.b_2 shadowViewDelegate) {
        super(fab, shadowViewDelegate);
    }

    @Override
    public final void d(Rect outRect) {
        FloatingActionButton fab = this.r;
        FloatingActionButton.b_2 shadowViewDelegate = (FloatingActionButton.b_2) s;

        if (!shadowViewDelegate.this$0.m) {
            int padding = 0;
            if (this.b && fab.getSizeDimension() < 0) {
                // Half the size below zero goes on each edge: a size of -40 gives 20 on all four
                // sides.
                padding = (0 - fab.getSizeDimension()) / 2;
            }

            outRect.set(padding, padding, padding, padding);
        } else {
            super.d(outRect);
        }
    }

    public final boolean isShadowPaddingDisabled() {
        // The negation of d's padding condition, so it is true when d defers to super or would
        // write zero padding.
        return ((FloatingActionButton.b_2) this.s).this$0.m || !this.b || this.r.getSizeDimension() >= 0;
    }

    @Override
    public final float c() {
        return this.r.getElevation();
    }

    @Override
    public final void h(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        FloatingActionButton view = this.r;

        // On API 21 no animator is installed; g applies the values directly instead.
        if (Build.VERSION.SDK_INT == 21) {
            view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();

            AnimatorSet animatorSet = this.createElevationAnimator(elevation, pressedTranslationZ);
            // A StateListAnimator runs the first added spec whose states match, so this order sets
            // priority: the set using pressedTranslationZ is tried before the three using
            // hoveredFocusedTranslationZ.
            stateListAnimator.addState(d_2.x, animatorSet);
            AnimatorSet animatorSet1 = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(d_2.y, animatorSet1);
            AnimatorSet animatorSet2 = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(d_2.z, animatorSet2);
            AnimatorSet animatorSet3 = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(d_2.A, animatorSet3);

            AnimatorSet animatorSet4 = new AnimatorSet();
            ArrayList<Animator> animatorList = new ArrayList<>();
            // For state B, elevation jumps at once, and then translationZ returns to 0 over 100
            // ms.
            Animator elevationAnimator = ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L);
            animatorList.add(elevationAnimator);

            // On API 22 to 24, an extra 100 ms step first animates translationZ to the value it
            // had when h ran, so the set lasts 200 ms there instead of 100 ms.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                Animator translationZAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L);
                animatorList.add(translationZAnimator);
            }

            Animator translationZAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0F).setDuration(100L);
            animatorList.add(translationZAnimator);

            Animator[] animatorArray = animatorList.toArray(new Animator[0]);
            animatorSet4.playSequentially(animatorArray);
            animatorSet4.setInterpolator(d_2.w);
            stateListAnimator.addState(d_2.B, animatorSet4);

            // For state C, both elevation and translationZ go to 0.
            AnimatorSet animatorSet6 = this.createElevationAnimator(0.0F, 0.0F);
            stateListAnimator.addState(d_2.C, animatorSet6);
            view.setStateListAnimator(stateListAnimator);
        }

        // Checked after both the API 21 path and the animator path.
        if (this.isShadowPaddingDisabled()) {
            this.l();
        }
    }

    // Pairs an instant elevation change with a 100 ms translationZ animation, both starting
    // together and using interpolator w.
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton view = this.r;
        Animator animator = ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L);
        animatorSet.play(animator).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(d_2.w);
        return animatorSet;
    }

    @Override
    public final void f() {
        this.l();
    }

    @Override
    public final void j() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void k() {
    }

    // Acts only on API 21, where h installs no animator; the int array is not read.
    @Override
    public final void g(int[] iArr) {
        if (Build.VERSION.SDK_INT == 21) {
            FloatingActionButton fab = this.r;

            if (fab.isEnabled()) {
                fab.setElevation(this.d);

                if (fab.isPressed()) {
                    fab.setTranslationZ(this.f);
                } else {
                    // A focused or hovered button falls through to translationZ e; a button that
                    // is neither rests at 0.
                    if (!fab.isFocused()) {
                        if (!fab.isHovered()) {
                            fab.setTranslationZ(0.0F);
                            return;
                        }
                    }

                    fab.setTranslationZ(this.e);
                }
            } else {
                // A disabled button gets elevation and translationZ 0, whatever its other states.
                fab.setElevation(0.0F);
                fab.setTranslationZ(0.0F);
            }
        }
    }
}
