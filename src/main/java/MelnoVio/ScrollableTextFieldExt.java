package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * ScrollableTextFieldExt shows a text, wrapped to its width, in a box of fixed
 * height and scrolls it a row at a time.
 */
public class ScrollableTextFieldExt {

	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private int width, height;
	private String[] rows = new String[0];
	private int firstRow = 0;

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setText(String text) {
		rows = Constants.getTextRows(text, font, width);
		firstRow = 0;
	}

	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.setFont(font);
		for (int i = firstRow, y = 0; i < rows.length
				&& y + font.getHeight() <= height; i++, y += font.getHeight()) {
			g.drawString(rows[i], 0, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void scrollUp() {
		if (firstRow > 0) {
			firstRow--;
		}
	}

	public void scrollDown() {
		if (firstRow + height / font.getHeight() < rows.length) {
			firstRow++;
		}
	}
}
