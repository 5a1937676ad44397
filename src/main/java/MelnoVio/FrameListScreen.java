/*
 * Full-screen canvas that shows the item list with thumbnails. The constructor loads /thumb/1.png
 * to /thumb/5.png and builds one ImageBean per item with its free flag. It then hands the names
 * and thumbnails to a CustomCanvasList. Key, press and drag events are passed to that list and the
 * screen is repainted at once. The right soft key, or a press in the bottom-right corner, returns
 * to the main canvas.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This Canvas shows the list of items with their thumbnails
 */

public class FrameListScreen extends Canvas {

	private Image[] thumbs = new Image[5];
	private Image background;
	private CustomCanvasList list;
	private int width, height;
	public static boolean isPurchasedImage = false;
	private ApplicationMidlet midlet;
	public static Vector imageVector = new Vector();

	public FrameListScreen(ApplicationMidlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		width = getWidth();
		height = getHeight();
		// The vector is static and replaced on each construction, so after ApplicationMidlet
		// builds a new FrameListScreen, only the latest screen's beans are reachable.
		imageVector = new Vector();
		try {
			for (int i = 0, j = 1; i < thumbs.length; i++, j++) {

				String path = "/thumb/" + j + ".png";
				System.out.println("FrameListScreen " + path);
				thumbs[i] = Image.createImage(path);
				ImageBean imageBean = new ImageBean();
				imageBean.setImageName(Constants.item[i]);
				// An item with an empty ID is free. Any other item counts as free only when the
				// stored setting under its name equals "Buy", in any letter case.
				if (Constants.item_id[i].length() == 0) {
					imageBean.setIsFreeImage(true);
				} else {
					String ans = Configuration.Get(Constants.item[i]);
					if (ans.equalsIgnoreCase("Buy")) {
						imageBean.setIsFreeImage(true);
					} else {
						imageBean.setIsFreeImage(false);
					}

				}
				imageVector.addElement(imageBean);
			}
			background = Image.createImage("/back.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		list = new CustomCanvasList(width, height);
		list.CreateList("List", Constants.item, width, height, "LEFT", "Right",
				thumbs);

	}

	protected void paint(Graphics g) {

		list.paint(g);

	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.RIGHT_SOFT_KEY: {
			midlet.callMainCanvas();
			break;
		}
		default: {

		}

		}

		list.keyPressed(keyCode);

		refresh();
	}

	protected void pointerPressed(int x, int y) {

		list.handlePress(x, y);

		// The corner area takes the size of the back.png image. A press inside it is treated like
		// the right soft key, after the list has already handled the press.
		if (x > width - background.getWidth()
				&& y > height - background.getHeight()) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}
		refresh();
	}

	protected void pointerDragged(int x, int y) {

		// Dragging marks the device as touch-capable in the shared flag that AddText.showText
		// reads to hide its on-screen positioning hint.
		MainCanvas.isTouchEnable = true;

		if (list != null) {
			list.handleDrag(y);
		}

		refresh();
	}

	private void refresh() {

		repaint();
		serviceRepaints();
	}

}
