/*
 * Shows an overlay drawable on a circular-reveal view for the length of one animation. The
 * drawable is set when the animation starts and cleared to null when it ends.
 */
package app.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class CircularRevealOverlayListener extends AnimatorListenerAdapter
{
	public final CircularRevealWidget revealView;
	public final Drawable overlayDrawable;

	public CircularRevealOverlayListener(
			FabTransformationBehavior behavior, CircularRevealWidget revealView, Drawable overlayDrawable)
	{
		this.revealView = revealView;
		this.overlayDrawable = overlayDrawable;
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		// Animator also calls onAnimationEnd after a cancel, so the overlay is cleared either way.
		revealView.setCircularRevealOverlayDrawable(null);
	}

	@Override
	public void onAnimationStart(Animator animator)
	{
		revealView.setCircularRevealOverlayDrawable(overlayDrawable);
	}
}
