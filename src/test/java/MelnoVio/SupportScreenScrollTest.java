package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SupportScreenScrollTest {

	@Test
	public void narrowScreenScrollsTheSupportTextAndStopsAtBothEnds() throws Exception {
		// 176 px wide, as the emulator's screen, and low enough that the text needs scrolling
		SMSListCanvas texts = Emulator.textList(0, "--resizableDevice", "176", "120");
		CustomCanvasList list = (CustomCanvasList) Emulator.field(texts, "mainList");
		Emulator.waitUntil(() -> (Boolean) Emulator.field(list, "topAdLoaded"));
		// Two rounds of choosing a text and going back, so that the third selection shows the
		// support screen.
		for (int i = 0; i < 2; i++) {
			texts.keyPressed(Constants.OK_KEY);
			texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		}
		texts.keyPressed(Constants.OK_KEY);
		assertTrue(list.isSupportScreen);

		int[] top = pixels(texts);
		// At the top, up must leave the screen unchanged.
		texts.keyPressed(Constants.UP_KEY);
		assertArrayEquals(top, pixels(texts));

		int steps = 0; // down until the text stops moving
		// Presses down until two screenshots match, counting the steps that changed the text.
		for (int[] shown = top, next; !Arrays.equals(shown, next = press(texts, Constants.DOWN_KEY)); shown = next) {
			steps++;
		}
		assertTrue(steps > 0);
		// The same number of up presses must restore the first image.
		for (int i = 0; i < steps; i++) {
			texts.keyPressed(Constants.UP_KEY);
		}
		assertArrayEquals(top, pixels(texts));
		assertTrue(list.isSupportScreen);
	}

	private static int[] press(SMSListCanvas canvas, int key) {
		canvas.keyPressed(key);
		return pixels(canvas);
	}

	private static int[] pixels(SMSListCanvas canvas) {
		Image image = canvas.getScreenShot();
		int[] rgb = new int[image.getWidth() * image.getHeight()];
		image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return rgb;
	}
}
