package MelnoVio;

import java.util.TimerTask;

/**
 * Moves the unfixed text of the message screen while an arrow key is held.
 */
final class MovementAnimation extends TimerTask {

	private SMSListCanvas canvas;

	MovementAnimation(SMSListCanvas canvas) {
		this.canvas = canvas;
	}

	public final void run() {
		canvas.moveText();
	}
}
