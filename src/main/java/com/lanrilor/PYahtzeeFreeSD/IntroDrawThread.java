package com.lanrilor.PYahtzeeFreeSD;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class IntroDrawThread extends Thread {

	final IntroScreen introScreen;

	/**
	 * Volatile, so the loop sees another thread's setRunning(false).
	 */
	volatile boolean running = false;
	private SurfaceHolder  holder;  //holder for drawing
	private IntroView renderer;

	public IntroDrawThread(IntroScreen introScreen, SurfaceHolder holder, IntroView renderer) {

		super();
		this.introScreen = introScreen;

		this.holder = holder;
		this.renderer = renderer;
	}

	public void setRunning(boolean state){
		running = state;
	}

	/**
	 * Does the actual drawing.  Locks the canvas,
	 * draws it, then unlocks it.
	 */
	@Override
	public void run() {

		while (running) {

			Canvas c = null;

			try {
				c = holder.lockCanvas(null);

				synchronized (holder) {
					if (c != null) renderer.onDraw(c);
				}
			}
			finally {
				// Posting only a non-null canvas, and in finally, so a canvas that was locked is
				// always released even if drawing throws; otherwise the surface stays locked.
				if (c != null) holder.unlockCanvasAndPost(c);
			}
		}
	}


}
