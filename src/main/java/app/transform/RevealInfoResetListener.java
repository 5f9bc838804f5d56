/*
 * When an animation ends, widens the reveal view's clip radius to Float.MAX_VALUE, so the circular
 * reveal no longer clips any part of the view.
 */
package app.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealInfoResetListener extends AnimatorListenerAdapter
{
	public final CircularRevealWidget revealView;

	public RevealInfoResetListener(
			FabTransformationBehavior behavior, CircularRevealWidget revealView)
	{
		this.revealView = revealView;
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		// The new radius takes effect only when the RevealInfo is passed back through
		// setRevealInfo.
		CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
		revealInfo.radius = Float.MAX_VALUE;
		revealView.setRevealInfo(revealInfo);
	}
}
