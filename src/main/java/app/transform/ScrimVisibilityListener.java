/*
 * Changes a scrim view's visibility around an animation so the scrim is visible for the whole run.
 * When showing, it becomes VISIBLE at the start; when hiding, it becomes INVISIBLE only at the
 * end.
 */
package app.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.transformation.FabTransformationScrimBehavior;

public class ScrimVisibilityListener extends AnimatorListenerAdapter
{
	public final boolean shown;
	public final View scrimView;

	public ScrimVisibilityListener(
			FabTransformationScrimBehavior behavior, boolean shown, View scrimView)
	{
		this.shown = shown;
		this.scrimView = scrimView;
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		if (!shown)
		{
			scrimView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onAnimationStart(Animator animator)
	{
		if (shown)
		{
			scrimView.setVisibility(View.VISIBLE);
		}
	}
}
