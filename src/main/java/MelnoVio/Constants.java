/*
 * Gathers shared static values and helpers. These are key codes, item names and item IDs, the
 * canvas size that LoadingCanvas records, and UI texts and colours. The helpers measure text
 * width, take a percentage, scale an image by nearest-neighbour sampling, wrap text into rows that
 * fit a pixel width, and show an info Alert on ApplicationMidlet.display. Any class can call the
 * helpers without an instance.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Constants Class is use for Commom Use Value in the other Classes Like Key
 * Codes, texts and image scaling.
 */

public class Constants {

	/**
	 * 
	 * This Part Is For Key Handling
	 */
	public static int CANVAS_WIDTH=0;
	public static int CANVAS_HEIGHT=0;
	/**
	 * Negative codes are the values the canvases compare against keyCode for the direction, fire
	 * and soft keys. FrameListScreen, for example, matches RIGHT_SOFT_KEY to go back to the main
	 * canvas.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;

	/**
	 * The digit keys use the character codes of '0' to '9', and HASH_KEY is the code of '#'.
	 */
	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;
	public static final int ASTERIC_KEY = 117;
	public static final int HASH_KEY = 35;
	public static final int CLEAR_KEY = -8;

	// contacts menu constants.
	public static final String MENU = "MENU";

	/**
	 * profile form constants.
	 */
	public static final String PROFILE = "PROFILE";
	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";
	public static final int CHARACTER_POSITION_ARRAY[] = { 0, 2, 32, 36, 40,
			44, 48, 52, 57, 61, 66, 69, 74, 76 };
	public static final String SMALL_LATTER = " 0_$()\"\'/&*@.?#-,:;%=+<>[]^`{!}"
			+ "1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

	public static int appThemeColorCode = 0x00ffffff;
	public static int appFontColorCode = 0x00000000;
	public static int selectedAdsColorCode = 0x00008000;
	public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind "
			+ "of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
	public static String disclaimer = "Application is only for entertainment purpose . Use of any information or materials we shall not be challenged"
			+ "legally or in any other way.";
	public static String helpText = "From Message store select any image. Now send it to any one you want via MMS..";

	public static String privacy_Policy = "http://apps.example/privacypolicy.html";
	/**
	 * FrameListScreen reads item and item_id with the same index for its five thumbnails. An empty
	 * ID marks an entry as free. The fifth entry has a non-empty ID, so whether it is free depends
	 * on a "Buy" setting stored under its item name.
	 */
	public static String[] item = {
			 
			"Romantic eCard",
			"Romantic MMS",
			"Romantic Greetings",
			"Romantic Heart",
			
			"Romantic Card",
	};

	public static String[] item_id = { "", "", "",
			"",

			"948206", "948214", "948217", "948219",

			"948220", "948221", "948227", "948222",

			"948223", "948224" };

	public static int getStringWidth(String str) {
		Font fnt = Font.getDefaultFont();
		int wd = fnt.stringWidth(str);
		return wd;
	}

	/**
	 * Integer division truncates; for example, 176 * 30 / 100 gives 52, not 52.8.
	 */
	public static int getPercentage(int width, int percent) {
		int tmp = (width * percent) / 100;
		System.out.println("getPercentage " + tmp);
		return tmp;
	}

	/**
	 * If reading pixels or creating the image throws any Exception or Error, the source image is
	 * returned unscaled. A null source is also handed back unchanged.
	 */
	public static Image scale(Image src, int width, int height) {
		Image image = src;
		try {
			int sw = src.getWidth();
			int sh = src.getHeight();
			int[] rgbS = new int[sw * sh];
			src.getRGB(rgbS, 0, sw, 0, 0, sw, sh);
			int[] rgb = new int[width * height];
			for (int y = 0; y < height; ++y) {
				int y_w = y * width;
				// Each target pixel takes the source pixel at the proportional position. Scaling a
				// 240-wide row to 120 reads every second source pixel, because x * 240 / 120 = 2x.
				int yy_sw = ((y * sh / height)) * sw;
				for (int x = 0; x < width; ++x)
					rgb[x + y_w] = rgbS[x * sw / width + yy_sw];
			}

			image = Image.createRGBImage(rgb, width, height, true);
		} catch (Exception e) {
		} catch (Error e) {
		}
		return image;
	}

	/*
	 * you have to input a string to break down into rows Uses Font and also the
	 * pixels width per row
	 */
	public static String[] getTextRows(String string, Font fontDetails,
			int rowMaxPixelWidth) {
		String tempchar = "", c = "#";
		// A 5-pixel margin is kept, so rows are wrapped to 5 pixels less than the width passed in.
		rowMaxPixelWidth = rowMaxPixelWidth - 5;

		Vector strings = new Vector();
		StringBuffer buffer = new StringBuffer();
		int stringStartIndex = 0;
		int stringEndIndex = string.indexOf(' ');
		if (stringEndIndex == -1) {
			stringEndIndex = string.length();
		}
		int newPixelWidth = 0;
		int spaceCharacterWidth = fontDetails.stringWidth(" ");
		while (stringEndIndex != -1) {
			String w = string.substring(stringStartIndex, stringEndIndex);

			tempchar = "";
			// tempchar is the character just after the space that ends the current word. A "#"
			// there forces a row break, but only when the space lies more than three characters
			// before the end of the string.
			if (stringEndIndex < (string.length() - 3))
				tempchar = string.substring(stringEndIndex + 1,
						stringEndIndex + 2);
			tempchar = tempchar.trim();
			int stringPixelWidth = fontDetails.stringWidth(w);
			newPixelWidth = newPixelWidth + stringPixelWidth;
			if (buffer.length() > 0) {
				newPixelWidth = newPixelWidth + spaceCharacterWidth; // space
			}
			// && binds tighter than ||, so a row is closed either when adding the word would
			// overflow a non-empty row or when a "#" marker follows. A single word wider than the
			// row is therefore kept whole on its own row.
			if (buffer.length() > 0 && newPixelWidth > rowMaxPixelWidth
					|| c.equalsIgnoreCase(tempchar)) {
				if (c.equalsIgnoreCase(tempchar)) {
					buffer.append(w);
				}
				strings.addElement(buffer.toString());
				buffer.setLength(0);
				if (!c.equalsIgnoreCase(tempchar)) {
					buffer.append(w);
				}

				newPixelWidth = stringPixelWidth;
			} else {
				if (buffer.length() > 0) {
					buffer.append(' ');
				}
				buffer.append(w);
			}
			if (stringEndIndex == string.length()) {
				break;
			}
			// After a marker the scan skips both the space and the "#". For example, "Hi #there
			// you" gives the rows "Hi" and "there you" when they fit.
			if (c.equalsIgnoreCase(tempchar)) {
				stringStartIndex = stringEndIndex + 2;
			} else {
				stringStartIndex = stringEndIndex + 1;
			}

			stringEndIndex = string.indexOf(' ', stringStartIndex);
			if (stringEndIndex == -1) {
				stringEndIndex = string.length();
			}
		}
		if (buffer.length() > 0) {
			strings.addElement(buffer.toString());
		}
		String result[] = new String[strings.size()];
		strings.copyInto(result);
		return result;
	}

	public static void showAlert(String str) {
		Alert alert = new Alert("Info");
		alert.setString(str);
		ApplicationMidlet.display.setCurrent(alert);
	}

}
