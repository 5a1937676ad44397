package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the loading canvas on each timer run; every paint counts one frame.
 */
final class LoadingAnimation extends TimerTask {

	private LoadingCanvas canvas;

	LoadingAnimation(LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	public final void run() {
		canvas.mypaint();
	}
}
