/*
 * When an animation ends, makes the given position the tab strip's selected one and resets its
 * selection offset to 0.
 */
package app.tabs.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TabIndicatorResetListener extends AnimatorListenerAdapter
{
	public final TabStrip tab;
	public final int position;

	public TabIndicatorResetListener(
			TabStrip tab, int position)
	{
		this.tab = tab;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		tab.selectedPosition = position;
		tab.selectionOffset = 0;
	}
}
