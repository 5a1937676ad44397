/*
 * Draws a five-row menu, centered on the screen, over the theme color and the shared background,
 * and turns keys and taps into a selection that select() hands to the MIDlet. The constructor
 * fixes the layout once: width, height, row height and the top of the menu. paint, keyPressed and
 * pointerPressed then use that same geometry. Any touch sets the static isTouchEnable flag, and
 * nothing here clears it again.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * MainCanvas is the main menu: Start, Help, About, Privacy Policy and Exit.
 */
public class MainCanvas extends Canvas {

	/** False until the first touch; the other canvases then show touch buttons. */
	public static boolean isTouchEnable = false;

	private ApplicationMidlet midlet;
	private String[] menuItems = { "Start", "Help", "About", "Privacy Policy", "Exit" };
	private int selectedItem = 0;
	private Image background;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_MEDIUM);
	private int width, height, itemHeight, menuY;

	public MainCanvas(ApplicationMidlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		width = getWidth();
		height = getHeight();
		// The 8 extra pixels leave 4 above the text, matching the y + 4 that paint draws at, and 4
		// below it.
		itemHeight = font.getHeight() + 8;
		// Centers the block of rows: with a 320-pixel screen and a 16-pixel font, itemHeight is
		// 24, the five rows take 120, and menuY is (320 - 120) / 2 = 100.
		menuY = (height - itemHeight * menuItems.length) / 2;
		// built after the lists, which load background.png and fit it to the screen
		background = CustomCanvasList.background;
	}

	protected void paint(Graphics g) {
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, 0, width, height);
		// With no background image, only the theme fill shows behind the rows.
		if (background != null) {
			g.drawImage(background, width / 2, height / 2, Graphics.VCENTER
					| Graphics.HCENTER);
		}
		g.setFont(font);
		for (int i = 0; i < menuItems.length; i++) {
			int y = menuY + itemHeight * i;
			if (i == selectedItem) {
				g.setColor(CustomCanvasList.headerFooterColor);
				g.fillRect(10, y, width - 20, itemHeight);
				g.setColor(0xffffff);
			} else {
				g.setColor(Constants.appFontColorCode);
			}
			g.drawString(menuItems[i], width / 2, y + 4, Graphics.TOP
					| Graphics.HCENTER);
		}
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.UP_KEY:
			// Adding length - 1 before the modulo steps up without going negative: from 0 it gives
			// (0 + 4) % 5 = 4, the Exit row.
			selectedItem = (selectedItem + menuItems.length - 1) % menuItems.length;
			break;
		case Constants.DOWN_KEY:
			// From the last row, (4 + 1) % 5 = 0 wraps back to Start.
			selectedItem = (selectedItem + 1) % menuItems.length;
			break;
		case Constants.OK_KEY:
		case Constants.LEFT_SOFT_KEY:
			select(selectedItem);
			break;
		case Constants.RIGHT_SOFT_KEY:
			midlet.midpStop();
			break;
		}
		// Repaints after every key, handled or not.
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		isTouchEnable = true;
		// Taps above or below the block of rows only set the flag and repaint.
		if (y >= menuY && y < menuY + itemHeight * menuItems.length) {
			// Integer division maps the tap to a row: with menuY 100 and itemHeight 24, y 150
			// gives 50 / 24 = 2, About, which runs at once.
			selectedItem = (y - menuY) / itemHeight;
			select(selectedItem);
		}
		repaint();
	}

	private void select(int item) {
		switch (item) {
		case 0:
			midlet.callFrameListCanvasNewObject();
			break;
		case 1:
			Constants.showAlert(Constants.helpText);
			break;
		case 2:
			Constants.showAlert(ConfigValue.appName + "\n" + ConfigValue.version + "\n"
					+ ConfigValue.vendor + "\n\n" + Constants.disclaimer);
			break;
		case 3:
			midlet.iOpenUrl(Constants.privacy_Policy);
			break;
		// Index 4, and any index outside 0 to 3, exits.
		default:
			midlet.midpStop();
		}
	}
}
