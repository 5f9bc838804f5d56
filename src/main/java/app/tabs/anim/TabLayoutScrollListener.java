/*
 * Scrolls a TabLayout horizontally to each value the animator produces; the animator must yield
 * Integer values or the cast throws ClassCastException.
 */
package app.tabs.anim;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutScrollListener implements ValueAnimator.AnimatorUpdateListener
{
	public final TabLayout tabLayout;

	public TabLayoutScrollListener(TabLayout tabLayout)
	{
		this.tabLayout = tabLayout;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator)
	{
		tabLayout.scrollTo((Integer) valueAnimator.getAnimatedValue(), 0);
	}
}
