package app.tabs.anim;

import android.animation.ValueAnimator;

import b.h.h.o;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorColorListener implements ValueAnimator.AnimatorUpdateListener
{
	public final TabLayout.e_2 tab;

	public final int startColor;
	public final int endColor;
	public final int startOffset;
	public final int endOffset;

	public TabIndicatorColorListener(
			TabLayout.e_2 tab, int startColor, int endColor, int startOffset, int endOffset)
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
		TabLayout.e_2 tab = this.tab;
		int newColor = c.e.b.b.a.a_2
				.a(startColor, endColor, animatedFraction);
		int newOffset = c.e.b.b.a.a_2
				.a(startOffset, endOffset, animatedFraction);
		if (newColor == tab.g && newOffset == tab.h_3)
		{
			// Skip the redraw when neither value changed.
			return;
		}
		tab.g = newColor;
		tab.h_3 = newOffset;
		o.y(tab);
	}
}
