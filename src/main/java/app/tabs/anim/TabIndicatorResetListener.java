package app.tabs.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorResetListener extends AnimatorListenerAdapter
{
	public final TabLayout.e_2 tab;
	public final int position;

	public TabIndicatorResetListener(
			TabLayout.e_2 tab, int position)
	{
		this.tab = tab;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		tab.d = position;
		tab.e = 0;
	}
}
