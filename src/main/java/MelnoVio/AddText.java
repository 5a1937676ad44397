/*
 * Holds one text label that is drawn onto a Graphics at (xCord, yCord) in its own font and colour.
 * Its position changes in 5-pixel steps through the move methods. While the label is not fixed and
 * MainCanvas.isTouchEnable is false, showText also draws a white backing box, an underline and a
 * hint line beneath the text, which tell a key user to fix the label in place.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * 
 * AddText Is for displying text on the canvas
 */

public class AddText {

	private String text = "";
	public int xCord = 0, yCord = 0;
	private int color = 0x00000000;
	private boolean fixed = false;
	/**
	 * setFont replaces only this font, so the hint line keeps the small system font stored in
	 * hintFont.
	 */
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private Font hintFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getxCord() {
		return xCord;
	}

	public void setxCord(int xCord) {
		System.out.println("setxCord " + xCord);
		this.xCord = xCord;
	}

	public int getyCord() {
		return yCord;
	}

	public void setyCord(int yCord) {
		System.out.println("setyCord " + yCord);
		this.yCord = yCord;
	}

	public void showText(Graphics g) {
		g.setFont(font);
		if (!isFixed() && !MainCanvas.isTouchEnable) {
			g.setColor(0xffffff);

			// The box is as wide as the hint string in the current font and two font heights plus
			// 2 pixels tall, so it covers the text row and the hint row under it.
			g.fillRect(xCord, yCord, font.stringWidth("Enter To Fix on poistion"),
					(font.getHeight() << 1) + 2);
			
			
		}
		g.setColor(color);
		g.drawString(text, xCord, yCord, Graphics.LEFT | Graphics.TOP);
		if (!isFixed() && !MainCanvas.isTouchEnable) {
			g.setColor(0x000000);
			g.setFont(hintFont);
			// The underline runs one pixel below the text row and the hint is drawn one pixel
			// lower again.
			g.drawLine(xCord, yCord + font.getHeight() + 1, xCord
					+ font.stringWidth("Enter To Fix on poistion"), yCord
					+ font.getHeight() + 1);
			g.drawString("Enter To Fix on poistion", xCord, yCord
					+ font.getHeight() + 2, Graphics.LEFT | Graphics.TOP);

		}
	}

	/**
	 * Nothing clamps the coordinates, so repeated moves can carry the label past any edge of the
	 * canvas or below zero.
	 */
	public void moveRight() {
		xCord += 5;

	}

	public void moveLeft() {
		xCord -= 5;

	}

	public void moveUp() {
		yCord -= 5;

	}

	public void moveDown() {
		yCord += 5;

	}
}
