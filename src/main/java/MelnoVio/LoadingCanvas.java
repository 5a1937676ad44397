/*
 * Full-screen splash canvas. It draws /main.png centred on a white background, scaled to the
 * screen when the screen is not 240x320. The constructor stores the screen size in Constants and
 * starts a Timer that runs LoadingAnimation for this canvas every 500 ms. Once acceptsInput is
 * true and enough paints have passed, it shows a prompt, and any key or pointer event opens the
 * main canvas through the midlet.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * LoadingCanvas class show the loading image at the time of loading other
 * canvas
 */

public class LoadingCanvas extends Canvas {

	private int height, width;// canvas height width
	private Timer timer;// timer for animation
	private Image image;// current image
	private ApplicationMidlet midlet;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	public static String folderName = "";
	private int frameCount = 0;
	public boolean acceptsInput = false;
	
	/**
	 * 
	 * @param midlet
	 *            midlet Instance of the application
	 */
	public LoadingCanvas(ApplicationMidlet midlet, boolean acceptsInput) {
		setFullScreenMode(true);
		this.acceptsInput = acceptsInput;
		this.midlet = midlet;
		height = getHeight();
		width = getWidth();
		try {
			image = Image.createImage("/main.png");
			// The image is kept at its own size only on a 240-wide, 320-tall screen; for any other
			// size it is stretched to the full canvas, which may change its aspect ratio.
			if (height != 320 || width != 240) {
				System.out.println("scale image");
				image=Constants.scale(image, width, height);
			}
		} catch (Exception e) {
		}
		System.out
				.println("folderName "
						+ folderName);
		// The folder name is set to "240x320" whatever the actual screen size is.
		folderName = "240x320";
		System.out.println("folderName *********************** "
				+ folderName);
		Constants.CANVAS_WIDTH = width;
		Constants.CANVAS_HEIGHT = height;

		if (timer == null) {
			timer = new Timer();
			// The animation task starts at once and repeats every 500 ms on a Timer thread.
			timer.schedule(new LoadingAnimation(this), 0, 500);
		}
	}

	protected void sizeChanged(int w, int h) {
		height = h;
		width = w;
		// The already scaled image is scaled again to the new size. If loading failed and the
		// image is null, scale returns null and nothing is drawn.
		image=Constants.scale(image, width, height);
	}

	public void paint(Graphics g) {
		g.setFont(font);
		// Counts paints. The prompt and input handling wait for more than five paints, and stay
		// off while acceptsInput is false.
		frameCount++;
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		if (image != null) {
			g.drawImage(image, width / 2, height / 2, Graphics.VCENTER
					| Graphics.HCENTER);
		}

		if (frameCount > 5 && acceptsInput) {
			  g.setColor(0);
			  g.fillRect(0, height - (font.getHeight() + 20), width,font.getHeight() + 20);
			  g.setColor(0xffffff);
			  // On screens 176 pixels wide or narrower, the shorter prompt without "Touch Screen"
			  // is used.
			  if(width>176){
			  g.drawString("Press Any Key/Touch Screen",
			  width/2, height - (font.getHeight() + 10) , Graphics.HCENTER |
			  Graphics.TOP); }
			  else{ g.drawString("Press Any Key",
			  width/2, height - (font.getHeight() + 10) , Graphics.HCENTER |
			  Graphics.TOP); }
			 
		}

	}

	/**
	 * Pointer events also set MainCanvas.isTouchEnable, so later screens know touch input is
	 * available; key presses leave that flag unchanged.
	 */
	protected void pointerPressed(int x, int y) {
		if (frameCount > 5 && acceptsInput) {
			MainCanvas.isTouchEnable = true;
			midlet.callMainCanvas();
		}
	}

	protected void pointerReleased(int x, int y) {
		if (frameCount > 5 && acceptsInput) {
			MainCanvas.isTouchEnable = true;
			midlet.callMainCanvas();
		}
	}

	protected void pointerDragged(int x, int y) {
		if (frameCount > 5 && acceptsInput) {
			MainCanvas.isTouchEnable = true;
			midlet.callMainCanvas();
		}
	}

	protected void keyPressed(int keyCode) {
		if (frameCount > 5 && acceptsInput) {
			midlet.callMainCanvas();
		}

	}

	/**
	 * mypaint() refresh the screen
	 */
	public void mypaint() {

		repaint();
		serviceRepaints();

	}

}
