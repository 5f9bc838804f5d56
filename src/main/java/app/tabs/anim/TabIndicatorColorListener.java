/*
 * Animates a tab strip's indicator color and offset together. On each frame both values are
 * interpolated by the animated fraction and written into the TabStrip's fields, and a redraw is
 * posted.
 */
package app.tabs.anim;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;

public class TabIndicatorColorListener implements ValueAnimator.AnimatorUpdateListener
{
	public final TabStrip tab;

	public final int startColor;
	public final int endColor;
	public final int startOffset;
	public final int endOffset;

	public TabIndicatorColorListener(
			TabStrip tab, int startColor, int endColor, int startOffset, int endOffset)
	{
		this.tab = tab;
		this.startColor = startColor;
		this.endColor = endColor;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator)
	{
		float animatedFraction = valueAnimator.getAnimatedFraction();
		int newColor = AnimationUtils
				.lerp(startColor, endColor, animatedFraction);
		// Example: at fraction 0.25, with startOffset 0 and endOffset 200, newOffset is 50.
		int newOffset = AnimationUtils
				.lerp(startOffset, endOffset, animatedFraction);
		if (newColor == tab.indicatorColor && newOffset == tab.indicatorOffset)
		{
			// Skip the redraw when neither value changed.
			return;
		}
		tab.indicatorColor = newColor;
		tab.indicatorOffset = newOffset;
		ViewCompat.postInvalidateOnAnimation(tab);
	}
}
