/*
 * Draws four square dots in a 60dp square and loops an animation on them while enabled: the dots
 * spread apart and dim, turn in place, then come back and brighten, while the whole group turns
 * slowly. start() registers listeners on four reused ValueAnimators and chains them, each end
 * callback starting the next step. The enabled flag, read when the spread step ends, decides
 * whether the loop goes on or ends with onStopped. Window attach and detach restart and cancel the
 * loop.
 */
package org.garratra.views;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

public class ProgressCircle extends LinearLayout {

	public interface OnStopListener {
		public abstract void onStopped();
	}

	/**
	 * Distance in dp that each dot moves outward at the peak of the spread step; init() converts
	 * it once to pixels.
	 */
	private int spacing = 4;
	/**
	 * ARGB value, used as the background color of all four dots.
	 */
	private int color = 0xFFFFFFFF;
	private float density;
	/**
	 * spacing in pixels, e.g. 4dp at density 2 gives 8px; the spread and collapse steps multiply
	 * it by their animated value.
	 */
	private int offset;
	/**
	 * The animators read this while they run, not only in start(), so clearing it lets the loop
	 * end by itself instead of being cancelled.
	 */
	private boolean enabled = true;

	/**
	 * Holds both dot rows; the slow spin turns this container, while the rotate step turns each
	 * dot separately.
	 */
	private LinearLayout rotatingLayout;

	private LinearLayout dotTopLeft;
	private LinearLayout dotTopRight;
	private LinearLayout dotBottomLeft;
	private LinearLayout dotBottomRight;

	/**
	 * The four animators are created once and reused. Each end callback starts the next animator
	 * through its field, so the order is expand, rotate, collapse, then expand again.
	 */
	private ValueAnimator spinAnimator = ValueAnimator.ofFloat(0, 360);
	private ValueAnimator expandAnimator = ValueAnimator.ofFloat(0, 1);
	private ValueAnimator rotateAnimator = ValueAnimator.ofFloat(180, 360);
	private ValueAnimator collapseAnimator = ValueAnimator.ofFloat(1, 0);

	private OnStopListener listener;

	public void setOnEvent(OnStopListener l) {
		this.listener = l;
	}

	public ProgressCircle(Context context) {
		this(context, null);
	}

	public ProgressCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private Context context;

	/**
	 * Runs from the constructor, so the dots exist and the loop is already running before the view
	 * is attached. density must be read before buildViews() because every size goes through
	 * toPx().
	 */
	private void init(Context context) {
		this.context = context;
		// FIND DEVICE DENSITY
		this.density = context.getResources().getDisplayMetrics().density;
		// CALCULATE DOT OFFSET
		this.offset = (int) (this.spacing * this.density);
		// BUILD VIEWS PROGRAMMATICALLY
		buildViews();

		// IMMEDIATELY START THE ANIMATION
		if (this.enabled)
			start();
	}

	private void buildViews() {
		// Only sized here when layout params already exist; otherwise the root's size comes from
		// the params its parent supplies.
		if (this.getLayoutParams() != null) {
			this.setOrientation(LinearLayout.VERTICAL);
			this.getLayoutParams().height = (int) toPx(60);
			this.getLayoutParams().width = (int) toPx(60);
		}

		// CONFIGURE ROOT VIEW

		this.setGravity(Gravity.CENTER);
		this.setOrientation(LinearLayout.VERTICAL);

		// TOP COMPONENT

		LinearLayout topRow = new LinearLayout(context);
		topRow.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout topLeft = new LinearLayout(context);
		// Each 30dp cell pushes its 12dp dot into the corner nearest the center. The 2dp margins
		// on the inner sides leave a 4dp gap between neighbouring dots, so at rest the dots form a
		// 28dp cluster in the middle of the 60dp square.
		topLeft.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

		this.dotTopLeft = new LinearLayout(context);
		this.dotTopLeft.setBackgroundColor(this.color);

		LayoutParams topLeftParams = new LayoutParams((int) toPx(12),
				(int) toPx(12));
		topLeftParams.setMargins(0, 0, (int) toPx(2), (int) toPx(2));

		topLeft.addView(dotTopLeft);
		dotTopLeft.setLayoutParams(topLeftParams);

		topRow.addView(topLeft, new LayoutParams((int) toPx(30), (int) toPx(30)));

		LinearLayout topRight = new LinearLayout(context);
		topRight.setGravity(Gravity.BOTTOM | Gravity.LEFT);

		this.dotTopRight = new LinearLayout(context);
		this.dotTopRight.setBackgroundColor(this.color);

		LayoutParams topRightParams = new LayoutParams((int) toPx(12),
				(int) toPx(12));
		topRightParams.setMargins((int) toPx(2), 0, 0, (int) toPx(2));

		topRight.addView(dotTopRight);
		dotTopRight.setLayoutParams(topRightParams);

		topRow.addView(topRight, new LayoutParams((int) toPx(30), (int) toPx(30)));

		// BOTTOM COMPONENT

		LinearLayout bottomRow = new LinearLayout(context);
		bottomRow.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout bottomLeft = new LinearLayout(context);
		bottomLeft.setGravity(Gravity.TOP | Gravity.RIGHT);

		this.dotBottomLeft = new LinearLayout(context);
		this.dotBottomLeft.setBackgroundColor(this.color);

		LayoutParams bottomLeftParams = new LayoutParams((int) toPx(12),
				(int) toPx(12));

		bottomLeftParams.setMargins(0, (int) toPx(2), (int) toPx(2), 0);

		bottomLeft.addView(dotBottomLeft, bottomLeftParams);

		bottomRow.addView(bottomLeft, new LayoutParams((int) toPx(30),
				(int) toPx(30)));

		LinearLayout bottomRight = new LinearLayout(context);
		bottomRight.setGravity(Gravity.TOP | Gravity.LEFT);

		this.dotBottomRight = new LinearLayout(context);
		this.dotBottomRight.setBackgroundColor(this.color);

		LayoutParams bottomRightParams = new LayoutParams((int) toPx(12),
				(int) toPx(12));
		bottomRightParams.setMargins((int) toPx(2), (int) toPx(2), 0, 0);

		bottomRight.addView(dotBottomRight, bottomRightParams);

		bottomRow.addView(bottomRight, new LayoutParams((int) toPx(30),
				(int) toPx(30)));

		// ADD THE DOT ROWS

		this.rotatingLayout = new LinearLayout(context);
		this.rotatingLayout.setOrientation(LinearLayout.VERTICAL);
		this.rotatingLayout.setGravity(Gravity.CENTER);

		this.rotatingLayout.addView(topRow, new LayoutParams((int) toPx(60),
				(int) toPx(30)));
		this.rotatingLayout.addView(bottomRow, new LayoutParams((int) toPx(60),
				(int) toPx(30)));

		// ADD THE DOT ROWS CONTAINER TO ROOT

		LayoutParams layoutLayoutParams = new LayoutParams((int) toPx(60),
				(int) toPx(60));
		this.addView(rotatingLayout, layoutLayoutParams);

	}

	/**
	 * Scales dp by screen density, e.g. 12dp at density 1.5 gives 18px; callers cast to int, which
	 * drops any fraction.
	 */
	private float toPx(float dp) {
		return dp * this.density;
	}

	/**
	 * Cancels nothing. The current step runs on, and the loop ends when the next spread step
	 * finishes, with the dots faded to zero, the spin cancelled and onStopped called.
	 */
	public void stop() {
		this.enabled = false;
	}

	public void start() {
		// Setting the flag here lets start() resume the loop after stop(). Cancelling next clears
		// the listeners of any earlier start(), so they are not added twice.
		this.enabled = true;
		// CANCEL ANY PREVIOUS ANIMATORS

		cancelAnimators();

		// EXPAND ANIMATION

		this.expandAnimator.setInterpolator(new DecelerateInterpolator(2.2f));
		this.expandAnimator.setDuration(1000);
		// amt runs from 0 to 1, and each dot moves diagonally away from the center by offset*amt.
		// While enabled, opacity falls from 1 to 0.5, e.g. amt 0.5 gives 0.75; when disabled it
		// falls to 0, so the dots vanish on the last spread.
		this.expandAnimator.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator ani) {
				float amt = (Float) ani.getAnimatedValue();
				float toOffset = ProgressCircle.this.offset * amt;
				float opacity = 1 - amt;

				// IF ENABLED END AT HALF OPACITY
				if (ProgressCircle.this.enabled) {
					opacity = (1.0f - amt) / 2f + 0.5f;
				}

				// MOVE DOTS ACCORDING TO INTERPOLATED VALUE
				ProgressCircle.this.dotTopLeft.setTranslationX(-toOffset);
				ProgressCircle.this.dotTopLeft.setTranslationY(-toOffset);
				ProgressCircle.this.dotTopLeft.setAlpha(opacity);

				ProgressCircle.this.dotTopRight.setTranslationX(toOffset);
				ProgressCircle.this.dotTopRight.setTranslationY(-toOffset);
				ProgressCircle.this.dotTopRight.setAlpha(opacity);

				ProgressCircle.this.dotBottomLeft.setTranslationX(-toOffset);
				ProgressCircle.this.dotBottomLeft.setTranslationY(toOffset);
				ProgressCircle.this.dotBottomLeft.setAlpha(opacity);

				ProgressCircle.this.dotBottomRight.setTranslationX(toOffset);
				ProgressCircle.this.dotBottomRight.setTranslationY(toOffset);
				ProgressCircle.this.dotBottomRight.setAlpha(opacity);

			}
		});
		this.expandAnimator.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// The flag is checked only here, so the loop can end only at the close of a spread
				// step. The spin is cancelled first, leaving the group at its current angle, and
				// then the stop listener is told.
				if (ProgressCircle.this.enabled) {
					ProgressCircle.this.rotateAnimator.start();
				} else {
					ProgressCircle.this.spinAnimator.cancel();
					if (listener != null) {
						listener.onStopped();
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

		});

		this.expandAnimator.start();

		// ROTATE ANIMATION

		this.rotateAnimator.setInterpolator(new DecelerateInterpolator(2.2f));
		// Turns each dot about its own center from 180 to 360 degrees over one second; its end
		// callback hands over to the collapse step.
		this.rotateAnimator.setDuration(1000);

		this.rotateAnimator.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				ProgressCircle.this.collapseAnimator.start();
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

		});

		// ROTATE DOTS ACCORDING TO INTERPOLATED VALUE
		this.rotateAnimator.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator ani) {
				float amt = (Float) ani.getAnimatedValue();
				ProgressCircle.this.dotTopLeft.setRotation(amt);
				ProgressCircle.this.dotTopRight.setRotation(amt);
				ProgressCircle.this.dotBottomLeft.setRotation(amt);
				ProgressCircle.this.dotBottomRight.setRotation(amt);
			}
		});

		// COLLAPSE ANIMATION

		this.collapseAnimator.setInterpolator(new DecelerateInterpolator(2.2f));
		// Mirrors the spread step. amt runs from 1 to 0, bringing the dots back to rest while
		// opacity rises from 0.5 to 1. It always uses the enabled opacity curve, and its end
		// callback starts the spread step again.
		this.collapseAnimator.setDuration(1000);

		this.collapseAnimator.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				ProgressCircle.this.expandAnimator.start();
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

		});

		// MOVE DOTS ACCORDING TO INTERPOLATED VALUE
		this.collapseAnimator.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator ani) {
				float amt = (Float) ani.getAnimatedValue();
				float toOffset = ProgressCircle.this.offset * amt;
				float opacity = (1.0f - amt) / 2f + 0.5f;

				ProgressCircle.this.dotTopLeft.setTranslationX(-toOffset);
				ProgressCircle.this.dotTopLeft.setTranslationY(-toOffset);
				ProgressCircle.this.dotTopLeft.setAlpha(opacity);

				ProgressCircle.this.dotTopRight.setTranslationX(toOffset);
				ProgressCircle.this.dotTopRight.setTranslationY(-toOffset);
				ProgressCircle.this.dotTopRight.setAlpha(opacity);

				ProgressCircle.this.dotBottomLeft.setTranslationX(-toOffset);
				ProgressCircle.this.dotBottomLeft.setTranslationY(toOffset);
				ProgressCircle.this.dotBottomLeft.setAlpha(opacity);

				ProgressCircle.this.dotBottomRight.setTranslationX(toOffset);
				ProgressCircle.this.dotBottomRight.setTranslationY(toOffset);
				ProgressCircle.this.dotBottomRight.setAlpha(opacity);
			}
		});

		// CONTINUOUS SPIN ANIMATION FOR THE ENTIRE DOT CONTAINER

		this.spinAnimator.setInterpolator(new LinearInterpolator());
		// One full turn every 8 seconds at constant speed, repeated Integer.MAX_VALUE times, so it
		// keeps going until cancelled. It is separate from the dot steps, and only
		// cancelAnimators() or the final spread step stops it.
		this.spinAnimator.setDuration(8000);
		this.spinAnimator.setRepeatCount(Integer.MAX_VALUE);

		// UPDATE THE ROTATING CONTAINER EACH LOOP WITH CIRCULAR ROTATION
		this.spinAnimator.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator ani) {
				float amt = (Float) ani.getAnimatedValue();
				ProgressCircle.this.rotatingLayout.setRotation(amt);
			}
		});

		this.spinAnimator.start();

	}

	// HELPER METHOD TO CANCEL ANY PREVIOUS ANIMATION LOOPS

	private void cancelAnimators() {
		// Listeners are dropped first so a cancel does not chain into the next step. Only animators
		// that are currently running are cancelled.
		this.spinAnimator.removeAllListeners();
		// start() adds new update listeners to the same four animators on every call; without this
		// removal, a second start() would run each frame handler twice.
		this.spinAnimator.removeAllUpdateListeners();
		this.expandAnimator.removeAllListeners();
		this.expandAnimator.removeAllUpdateListeners();
		this.rotateAnimator.removeAllListeners();
		this.rotateAnimator.removeAllUpdateListeners();
		this.collapseAnimator.removeAllListeners();
		this.collapseAnimator.removeAllUpdateListeners();
		if (this.spinAnimator != null)
			if (this.spinAnimator.isRunning())
				this.spinAnimator.cancel();
		if (this.expandAnimator != null)
			if (this.expandAnimator.isRunning())
				this.expandAnimator.cancel();
		if (this.rotateAnimator != null)
			if (this.rotateAnimator.isRunning())
				this.rotateAnimator.cancel();
		if (this.collapseAnimator != null)
			if (this.collapseAnimator.isRunning())
				this.collapseAnimator.cancel();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts the loop after a detach cancelled it, e.g. when the view is removed and added
		// back. The spin check keeps it from restarting a loop that init() already started.
		if (this.enabled && !this.spinAnimator.isRunning())
			start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Because cancelAnimators() removes the listeners before cancelling, a detach does not
		// call onStopped.
		cancelAnimators();
		super.onDetachedFromWindow();
	}

	// GETTERS AND SETTERS

	public int getColor() {
		return this.color;
	}

	/**
	 * The dots are built in the constructor, so the new color shows on all four at once.
	 */
	public void setColor(int newColor) {
		this.color = newColor;
		this.dotTopLeft.setBackgroundColor(this.color);
		this.dotTopRight.setBackgroundColor(this.color);
		this.dotBottomLeft.setBackgroundColor(this.color);
		this.dotBottomRight.setBackgroundColor(this.color);
		
	}

	/**
	 * Only sets the flag. false ends the loop at the next spread end, as stop() does; true
	 * restarts nothing unless start() is called or the view is reattached while the spin is not
	 * running.
	 */
	public void setEnable(boolean enable) {
		this.enabled = enable;
	}

}
