package app.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealInfoResetListener extends AnimatorListenerAdapter
{
	public final c.e.b.b.g.e_2 revealView;

	public RevealInfoResetListener(
			FabTransformationBehavior behavior, c.e.b.b.g.e_2 revealView)
	{
		this.revealView = revealView;
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		c.e.b.b.g.e_2.d_2 revealInfo = revealView.getRevealInfo();
		revealInfo.c = Float.MAX_VALUE;
		revealView.setRevealInfo(revealInfo);
	}
}
