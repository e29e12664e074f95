/*
 * Starts a group of Animator2 animations together, applies the set's delay and interpolator to
 * each one, and turns their separate callbacks into one start and one end for an
 * AnimationSetListener. While the set is started, setters and add are ignored. cancel, or the
 * final end callback, clears that state.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimatorSet {
	
	final ArrayList<Animator2> animators = new ArrayList<Animator2>();
	private boolean started;
	/**
	 * A negative value means each animator keeps its own delay. start() only overrides it when
	 * this is 0 or more.
	 */
	private long startDelay = -1;
	private Interpolator interpolator;
	private final ViewAnimationListener internalListener = new ViewAnimationListener() {

		// Kept apart from the set's own flag, so only the first animator's start reaches the
		// listener.
		private boolean started = false;
		private int count = 0;
		@Override
		public void onAnimationStart(View target) {
			if(started) return;
			started = true;
			if (listener != null) {
				listener.onAnimationStart(null);
			}
		}
		
		void reset() {
			count = 0;
			started = false;
			resetState();
		}
		
		@Override
		public void onAnimationEnd(View target) {
			// With three animators, the third end callback fires onAnimationEnd, then resets the
			// count and both started flags.
			if(++count == animators.size()) {
				if (listener != null) {
					listener.onAnimationEnd(null);
				}
				reset();
			}
		}
		
	};
	
	AnimationSetListener listener;
		
	public AnimatorSet() {

	}
	
	public AnimatorSet add(Animator2 a) {
		if(started) return this;
		animators.add(a);
		return this;
	}
	
	/**
	 * If the set's delay is 0 or more, start() later overwrites this offset on a2 with that shared
	 * delay.
	 */
	public AnimatorSet addSequence(Animator2 a1, Animator2 a2) {
		animators.add(a1);
		// the second animation waits until the first one has finished
		a2.setStartDelay(a1.getDuration());
		animators.add(a2);
		return this;
	}
	
	public void start() {
		if(started) return;
		for(Animator2 anim : animators) {
			if(this.startDelay >= 0) {
				anim.setStartDelay(startDelay);
			}
			if(this.interpolator != null) {
				anim.setInterpolator(this.interpolator);
			}
			if(this.listener != null) {
				// The inner listener is attached only when a listener is already set, so
				// setListener must come before start.
				anim.setListener(internalListener);
			}
			anim.start();
		}
		this.started = true;
	}
	
	void resetState() {
		this.started = false;
	}
	
	public void cancel() {
		if(!started) return;
		for(Animator2 anim : animators) {
			anim.cancel();
		}
		this.started = false;
	}
	
	public AnimatorSet setStartDelay(long milis) {
		if(started) return this;
		this.startDelay = milis;
		return this;
	}
	
	public AnimatorSet setInterpolator(Interpolator interpolator) {
		if(started) return this;
		this.interpolator = interpolator;
		return this;
	}

	public AnimatorSet setListener(AnimationSetListener listener) {
		if(started) return this;
		this.listener = listener;
		return this;
	}
	
}
