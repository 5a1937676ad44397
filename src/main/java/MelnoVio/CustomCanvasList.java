/*
 * Draws and drives a scrolling list of text or thumbnail rows framed by a top and a bottom banner
 * ad, plus a small popup list and a "support" screen that interposes an ad with Go and Skip
 * buttons. CreateList or createPopUp sets up the layout, paint renders whichever mode is active,
 * and keyPressed, handlePress and handleDrag change selection, scroll position and ad focus, with
 * touch events translated into key codes. Banner images and URLs live in static fields filled by
 * the constructor's placeholders, the adsReceived callback and AdFetcher, which share adCounter to
 * alternate top and bottom slots. Choosing a row either shows its text through SMSListCanvas or
 * loads a card frame and opens the store canvas.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CustomCanvasList implements AdsObserver {

	private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	private Font boldSmallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_SMALL);

	public static Font BoldLarge = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_LARGE);

	public static Font PlainMedium = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	public static Font BoldMedium = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	// fields
	private String[] items;
	/**
	 * Index of the highlighted row; it becomes -1 after a tap that misses every row, and the popup
	 * reuses it for its own rows.
	 */
	public int selectedItem = 0;
	/**
	 * Vertical pitch of one list row in pixels, set by CreateList and used for drawing, scrolling
	 * and touch hit tests alike.
	 */
	public int imageHeight = 0;
	public String selectedString = "";
	private String title = " ";
	private String footerRight = " ";
	private String footerLeft = " ";
	/**
	 * Number of rows that fit below listTop, minus one; scrolling down starts once the selection
	 * reaches this many rows past scrollOffset.
	 */
	private int visibleCount = 0;
	/**
	 * Y of row 0; scrolling moves this by whole rows, so it goes negative as the list scrolls up.
	 */
	private int listY = 0;
	private boolean popupMode = false;
	private int height, width;
	/**
	 * Count of rows scrolled off the top, kept in step with listY so that the two never differ by
	 * more than the scroll arithmetic in keyPressed.
	 */
	private int scrollOffset = 0;
	/**
	 * Top edge of the list area, one eighth of the list height; the clip hides anything drawn
	 * above it.
	 */
	private int listTop = 0;
	private int scrollStep = 0;
	//PopUpList  Fields.
	private String[] popupItems;
	private int popupX = 0, popupY = 0;
	private String popupTitle = "";
	private int popupCount = 0;
	private int popupMaxLength = 0;

	private Image selectedBg,unselectedBg;
	private int screenWidth, screenHeight;
	public GetAds getAds = null;
	private boolean topAdFocused;
	private boolean bottomAdFocused;
	/**
	 * Banner images and URLs are static so AdFetcher and adsReceived can replace them from other
	 * threads while paint reads them.
	 */
	public static Image topAdd;
	public static Image bottomAdd;
	public static Image backButton;
	public static Image background;
	public static String topAddURL = "";
	public static String bottomAddURL = "";

	public static int headerFooterColor = 0x009900;
	/**
	 * Fixed at 1000 here, so the list clip reaches 990 pixels below listTop and the repaint of the
	 * support canvas in paint fires on every list paint.
	 */
	private int clipBottom = 1000;
	/**
	 * Y of the last press, which handleDrag compares against to pick a scroll direction.
	 */
	private int lastTouchY = 0;
	private boolean goFocused = true;
	private boolean skipFocused = false;
	public boolean isSupportScreen = false;
	private String[] helpRows;
	private Image[] frameImages;
	/**
	 * Set only when adsReceived gets a non-null top image; the support screen is offered only
	 * after that.
	 */
	private boolean topAdLoaded = false;
	/**
	 * Y of the Go and Skip button row; paint updates it and handlePress hit-tests against it,
	 * starting at 200 before the first support-screen paint.
	 */
	private int supportButtonY = 200;
	/**
	 * One-based number of the chosen card frame, used to build the "/cards/<folder>/<n>.png" path.
	 */
	public static int selectedFrame = 0;
	public static ImageBean globelImageBean = null;
	public static String selectedId="";
	private ScrollableTextFieldExt helpText;
	private int headerY;
	/**
	 * Counts OK presses on a text list so that every third one can show the support screen.
	 */
	private int supportClicks = 0;

	// odd values place the next ad at the top, even values at the bottom
	int adCounter = 1;

	/**
	 * Counts drag events so that only every tenth one scrolls.
	 */
	private int tickCounter = 0;

	/**
	 * Builds the ad client with this object as observer, loads and scales the button, background
	 * and placeholder ad images, prepares the help text in two forms and starts one AdFetcher
	 * thread last, once every field it reads is set.
	 */
	public CustomCanvasList(int width, int height) {
		try {
			this.screenWidth = width;
			this.screenHeight = height;
			getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.appId, 240,
					320, ConfigValue.stats, this);
			backButton = Image.createImage("/back.png");
			// Row and placeholder-ad height derived from the screen height and capped at 40
			// pixels.
			int btnHeight = Constants.getPercentage(height, 10);
			if (btnHeight > 40)
				btnHeight = 40;
			background = Image.createImage("/background.png");
			// The background is scaled to any screen other than 240x320.
			if(screenWidth != 240 || screenHeight != 320){
				background = Constants.scale(background, screenWidth, screenHeight);
			}
			selectedBg = Image.createImage("/selected.png");
			selectedBg = Constants.scale(selectedBg, width, btnHeight);
			unselectedBg = Image.createImage("/unselected.png");
			unselectedBg = Constants.scale(unselectedBg, width, btnHeight);
			topAdd = Image.createImage("/topadd.png");
			topAdd = Constants.scale(topAdd, screenWidth - 20, btnHeight);
			bottomAdd = Image.createImage("/bottamad.png");
			bottomAdd = Constants
					.scale(bottomAdd, screenWidth - 20, btnHeight);

		} catch (IOException ex) {
			// An IOException skips every remaining load in the block, leaving those images unset.
			ex.printStackTrace();
		}
		
		helpText = new ScrollableTextFieldExt();
		helpText.setWidthHeight(screenWidth - 20, screenHeight - 50);
		helpText.setText(Constants.HelpUS);	
		
		// Help text pre-wrapped to the screen width minus a 20-pixel margin, for the wide-screen
		// support box; narrow screens use the scrolling helpText instead.
		helpRows = Constants.getTextRows(Constants.HelpUS, smallFont,
				screenWidth - 20);
		new Thread(new AdFetcher(this)).start();
	}

	/**
	 * Switches to popup mode; paint then draws the items stacked upward so that the last one ends
	 * at y, and selection restarts at the first item.
	 */
	public void createPopUp(String listTitle, String[] items, int x, int y) {
		popupMode = true;
		this.popupItems = items;
		this.popupTitle = listTitle;
		this.popupX = x;
		this.popupY = y;
		popupCount = popupItems.length;
		for (int i = 0; i < popupCount; i++) {
			if (popupItems[i].length() > popupMaxLength) {
				popupMaxLength = popupItems[i].length();
			}
		}
		if (popupMaxLength < popupTitle.length()) {
			popupMaxLength = popupTitle.length();
		}
		popupMaxLength = popupTitle.length() + 8;
		selectedItem = 0;
	}

	/**
	 * Lays out a full-screen list and resets selection and scrolling; items must have at least one
	 * entry because items[0] is read at once, and frameImages, when given, must have an entry for
	 * every row read by paint.
	 */
	public void CreateList(String listTitle, String[] items, int width,
			int height, String footerLeft, String footerRight, Image[] frameImages) {
		System.out.println("CreateList   "+items[0]);
		popupMode = false;

		this.title = listTitle;
		this.items = items;
		this.frameImages = frameImages;
		this.width = width;
		this.height = height;
		this.footerRight = footerRight;
		this.footerLeft = footerLeft;

		int textHeigh = smallFont.getHeight();
		// Row height comes from the first thumbnail when frames are given, otherwise from the
		// unselected background, plus 5 pixels of spacing.
		if (this.frameImages == null) {
			imageHeight = this.unselectedBg.getHeight() + 5;

		} else {
			imageHeight = this.frameImages[0].getHeight() + 5;
		}

		// Backgrounds shorter than a row are stretched to the list width and one pixel less than
		// the row height, so adjacent row backgrounds do not overlap.
		if (selectedBg.getHeight() < imageHeight) {
			selectedBg = Constants.scale(selectedBg, this.width,
					imageHeight - 1);
			unselectedBg = Constants.scale(unselectedBg, this.width,
					imageHeight - 1);
		}
		// Worked example for a 320-high list with 32-pixel backgrounds and no frames: imageHeight
		// becomes 37 then 40, listTop 40, visibleCount (320-40)/40-1 = 6; ten items give listY
		// 160-(40*5+40) = -80, clamped to 40, while three items give 160-(40*1+40) = 80, roughly
		// centring the short list.
		listTop = this.height / 8;
		imageHeight = imageHeight + 3;
		visibleCount = (this.height - listTop) / imageHeight;
		visibleCount = visibleCount - 1;
		selectedItem = 0;
		scrollStep = 0;
		listY = (this.height / 2) - (imageHeight * (items.length / 2) + imageHeight);
		if (listY < listTop) {
			listY = listTop;
		}

		scrollOffset = 0;

	}

	/**
	 * Paints either the popup or the list with its header and footer ads, then the touch back
	 * button and, when active, the support screen on top; exceptions inside the mode drawing are
	 * swallowed so the overlay still draws.
	 */
	public void paint(Graphics g) {

		try {
			if (popupMode) {

				g.setFont(boldSmallFont);
				g.setColor(0x00);
				g.drawString(popupTitle, this.popupX, this.popupY
						- (smallFont.getHeight() * (this.popupCount + 1)),
						Graphics.TOP | Graphics.LEFT);

				// Items occupy the popupCount font-heights just above popupY and the title one row
				// higher; with a 15-pixel font, three items and popupY 300, the title is at 240
				// and the items at 255, 270 and 285.
				int sY = this.popupY - (smallFont.getHeight() * this.popupCount);
				for (int i = 0; i < popupItems.length; i++) {
					if (selectedItem == i) {
						g.setColor(0x1be32b);
						g.fillRect(this.popupX, sY + (i * smallFont.getHeight()), screenWidth, smallFont.getHeight());
						g.setColor(0xffffff);
						g.drawString(popupItems[i], this.popupX, sY
								+ (i * smallFont.getHeight()),
								Graphics.TOP | Graphics.LEFT);
						// Painting also records the highlighted popup text, so selectedString is
						// only current after a repaint.
						selectedString = popupItems[i];
					} else {
						g.setColor(0xc3c3c3);
						g.fillRect(this.popupX, sY + (i * smallFont.getHeight()), screenWidth, smallFont.getHeight());
						g.setColor(0x00);
						g.drawString(popupItems[i], this.popupX, sY
								+ (i * smallFont.getHeight()),
								Graphics.TOP | Graphics.LEFT);
					}

				}
				g.setFont(smallFont);
			} else {
				g.setFont(smallFont);
				g.setColor(0x0066ff);
				g.fillRect(0, 0, width, height);
				g.drawImage(background, screenWidth/2, screenHeight/2, Graphics.VCENTER|Graphics.HCENTER);
				drawHeader(g, title);
				// Clips list rows to start at listTop so rows scrolled upward vanish under the
				// header area.
				g.setClip(0, listTop, width, clipBottom-10);

				for (int a = 0; a < items.length; a++) {

					if (selectedItem == a) {
						
						if (selectedBg != null)
						{
							// Row a sits at listY + imageHeight * a; backgrounds are centred on
							// the screen and text is dropped by a sixth of the row height.
							g.drawImage(selectedBg, screenWidth/2, listY + (imageHeight * a),Graphics.TOP |Graphics.HCENTER);
						}
						if (frameImages != null && frameImages[a] != null) {
							g.setColor(0xffffff);
							// A white rectangle one pixel larger on each side frames the thumbnail
							// at x 10, and the label starts 15 pixels after the thumbnail width.
							g.fillRect(9, (listY + (imageHeight * a) + 1),frameImages[a].getWidth()+ 2, frameImages[a].getHeight() + 2);
							g.drawImage(frameImages[a],10, listY + (imageHeight * a) + 2, Graphics.LEFT | Graphics.TOP);
							g.setColor(0xffffff);
							g.setFont(CustomCanvasList.BoldMedium);
							g.drawString(
									items[a],
									15 + frameImages[a].getWidth(),
									listY + (imageHeight * a) + (imageHeight / 6) ,
									Graphics.LEFT | Graphics.TOP);
							g.setFont(smallFont);
						} else {
							g.setColor(0xffffff);
							g.setFont(CustomCanvasList.BoldMedium);
							g.drawString(
									items[a],
									15,
									listY + (imageHeight * a) + (imageHeight / 6) ,
									Graphics.LEFT | Graphics.TOP);
							g.setFont(smallFont);
						}

					} else {

						if (unselectedBg != null)
						{
							 g.drawImage(unselectedBg, screenWidth/2, listY+ (imageHeight * a), Graphics.TOP |Graphics.HCENTER);
						}
						if (frameImages != null && frameImages[a] != null) {
							g.setColor(0xffffff);
							g.fillRect(9, (listY + (imageHeight * a) + 1),frameImages[a].getWidth()+ 2, frameImages[a].getHeight() + 2);
							g.drawImage(frameImages[a],10, listY + (imageHeight * a) + 2, Graphics.LEFT | Graphics.TOP);
							g.setFont(PlainMedium);
							g.setColor(0x00);
							g.drawString(
									items[a],
									15+ frameImages[a].getWidth(),
									listY + (imageHeight * a) + (imageHeight / 6) ,
									Graphics.LEFT | Graphics.TOP);
						} else {
							g.setFont(PlainMedium);
							g.setColor(0x00);
							g.drawString(
									items[a],
									15,
									listY + (imageHeight * a) + (imageHeight / 6) ,
									Graphics.LEFT | Graphics.TOP);
						}

					}
					if(a == (visibleCount-1) && clipBottom == 1000)
					{
						SMSListCanvas.supportCanvas.repaint();
					}
				}
				g.setClip(0, 0, width, height);
				drawFooter(g, footerLeft, footerRight);
			}
		} catch (Exception e) {
		}
		// Drawn outside the try block, so a failure in the list drawing does not hide the back
		// button.
		if(MainCanvas.isTouchEnable)
		{
		g.drawImage(CustomCanvasList.backButton, width, this.height, Graphics.BOTTOM | Graphics.RIGHT);
		}

		// The support screen is drawn only while a top ad image exists, centred around the middle
		// of the screen.
		if (topAdd != null) {
			if (this.isSupportScreen) {
				if(screenWidth > 176)
				{
					g.setColor(0x000000);
					// The box's lower edge uses supportButtonY from the previous paint, since this
					// paint only updates it after drawing the help rows below.
					g.fillRect(5, (this.screenHeight / 2) - 100, this.screenWidth - 10, this.supportButtonY + 50- ((this.screenHeight / 2) - 100));
					g.setColor(0xffffff);
					g.fillRect(7, (this.screenHeight / 2) - 98, this.screenWidth - 14,this.supportButtonY + 46 - ((this.screenHeight / 2) - 98));
				}else
				{
					g.setClip(0, 0, screenWidth, screenHeight);
					g.setColor(0x00);
					g.fillRect(1, 10, screenWidth-2, screenHeight-20);
					g.setColor(0xffffff);
					g.fillRect(3, 12, screenWidth-6, screenHeight-24);
					g.setClip(0, 0, screenWidth, screenHeight);
				}
				
				g.drawImage(topAdd, screenWidth / 2, (screenHeight / 2) - 90,Graphics.TOP | Graphics.HCENTER);
				g.setColor(0x000000);
				g.setFont(smallFont);
				// Help rows start 5 pixels below the ad image and advance by the font height plus
				// 2.
				int ydraw = ((screenHeight / 2) - 85) + topAdd.getHeight();
				
				if (this.screenWidth > 176) {
					for (int i = 0; i < helpRows.length; i++) {
						g.drawString(helpRows[i], screenWidth / 2, ydraw,Graphics.TOP | Graphics.HCENTER);
						ydraw += smallFont.getHeight() + 2;
					}
					// Records where the buttons go so the next paint sizes the box and handlePress
					// hit-tests the same row.
					supportButtonY = ydraw;
				}else
				{
					// Narrow screens paint the scrolling help text offset by 5 and 10 pixels and
					// pin the buttons 50 pixels above the bottom.
					g.translate(5, 10);
					this.helpText.paint(g);
					g.translate(-5, -10);
					ydraw = supportButtonY = screenHeight-50;
				}
				g.setClip(0, 0, screenWidth, screenHeight);
				// Screens wider than 128 get 60-pixel buttons, matching the x ranges in
				// handlePress; narrower ones get 50-pixel buttons; the focused one is filled, the
				// other outlined.
				if (this.screenWidth > 128) {
					if (goFocused) {
						g.setColor(0xff00ff);
						g.fillRect(10, ydraw + 5, 60, 25);
						g.setColor(0xffffff);
						g.drawString("Go", 15, ydraw + 8, Graphics.TOP|Graphics.LEFT);
					} else {
						g.setColor(0x000000);
						g.drawRect(10, ydraw + 5, 60, 25);
						g.drawString("Go", 15, ydraw + 8, Graphics.TOP|Graphics.LEFT);
					}
	
					if (skipFocused) {
						g.setColor(0xff00ff);
						g.fillRect(this.screenWidth - 72, ydraw + 5, 60, 25);
						g.setColor(0xffffff);
						g.drawString("Skip", this.screenWidth - 67, ydraw + 8, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setColor(0x000000);
						g.drawRect(this.screenWidth - 72, ydraw + 5, 60, 25);
						g.drawString("Skip", this.screenWidth - 67, ydraw + 8, Graphics.TOP | Graphics.LEFT);
					}
				} else {
					if (goFocused) {
						g.setColor(0xff00ff);
						g.fillRect(10, ydraw + 5, 50, 25);
						g.setColor(0xffffff);
						g.drawString("Go", 15, ydraw + 8, Graphics.TOP|Graphics.LEFT);
					} else {
						g.setColor(0x000000);
						g.drawRect(10, ydraw + 5, 50, 25);
						g.drawString("Go", 15, ydraw + 8, Graphics.TOP|Graphics.LEFT);
					}
	
					if (skipFocused) {
						g.setColor(0xff00ff);
						g.fillRect(this.screenWidth - 62, ydraw + 5, 50, 25);
						g.setColor(0xffffff);
						g.drawString("Skip", this.screenWidth - 57, ydraw + 8, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setColor(0x000000);
						g.drawRect(this.screenWidth - 62, ydraw + 5, 50, 25);
						g.drawString("Skip", this.screenWidth - 57, ydraw + 8, Graphics.TOP | Graphics.LEFT);
					}
				}

			}
		}
	}

	/**
	 * Draws the top ad at the very top with a highlight strip when focused; when no ad image
	 * exists it reloads the placeholder instead, so the ad appears from the next paint.
	 */
	public void drawHeader(Graphics g, String title) {

		g.setFont(boldSmallFont);
		int ty = 0;
		headerY = 0;
		if (topAdd != null) {

			if (topAdFocused) {
				g.setColor(150, 200, 0);
				g.fillRect(0, headerY - 2, screenWidth, topAdd.getHeight() + 4);
			}
			g.drawImage(topAdd, screenWidth / 2, headerY + 1, Graphics.TOP
					| Graphics.HCENTER);
		} else {
			// Same capped height as the constructor uses for the placeholder.
			int btnHeight = Constants.getPercentage(screenHeight, 10);

			if (btnHeight > 40)
				btnHeight = 40;

			try {
				topAdd = Image.createImage("/topadd.png");

				topAdd = Constants.scale(topAdd, screenWidth - 20, btnHeight);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		g.setFont(smallFont);

	}

	/**
	 * Draws the bottom ad flush with the screen bottom, with the same highlight and placeholder
	 * reload behaviour as drawHeader.
	 */
	public void drawFooter(Graphics g, String leftFooterString,
			String rightFooterString) {
		// The one-space defaults count as empty, so the bottom ad is drawn only when a footer
		// label has two or more characters.
		if (leftFooterString.length() > 1 || rightFooterString.length() > 1) {
			g.setColor(headerFooterColor);
			int btnHeight = 0;
			if (bottomAdd != null) {
				if (bottomAdFocused) {
					g.setColor(150, 200, 0);
					g.fillRect(0, screenHeight - (bottomAdd.getHeight() + 2),
							screenWidth, bottomAdd.getHeight() + 4);
				}
				g.drawImage(bottomAdd, screenWidth / 2, screenHeight, Graphics.BOTTOM
						| Graphics.HCENTER);
			} else {
				int btnHeightG = Constants.getPercentage(screenHeight, 10);

				if (btnHeightG > 40)
					btnHeightG = 40;
				try {
					bottomAdd = Image.createImage("/bottamad.png");

					bottomAdd = Constants.scale(bottomAdd, screenWidth - 20,
							btnHeightG);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			g.setFont(smallFont);

		}

	}

	/**
	 * Applies one key to whichever mode is active; handlePress and handleDrag also funnel touch
	 * input through here.
	 */
	public void keyPressed(int keyCode) {
		// Any key other than OK clears ad focus first, so OK is the only key that can act on a
		// focused ad. handlePress sends OK when the selected row is tapped again.
		if (keyCode != Constants.OK_KEY) {
			topAdFocused = false;
			bottomAdFocused = false;
		}

		// In the popup, up and down wrap around the ends, and other keys are ignored.
		if (popupMode) {
			switch (keyCode) {
			case Constants.DOWN_KEY:
				selectedItem = selectedItem + 1;
				if (selectedItem > popupItems.length - 1) {
					selectedItem = 0;
				}
				break;
			case Constants.UP_KEY:
				selectedItem = selectedItem - 1;
				if (selectedItem < 0) {
					selectedItem = popupItems.length - 1;
				}

				break;
			}
		}

		else {
			if (keyCode == Constants.UP_KEY) {
				if (!this.isSupportScreen) {
					selectedItem = selectedItem - 1;
					if (selectedItem < 0) {
						// Without a top ad, moving up from the first row wraps to the last and
						// scrolls so it is visible; with 10 items and visibleCount 6 this lowers
						// listY by 4 rows and sets scrollOffset to 4. With a top ad, focus moves
						// to the ad and the list resets to its top.
						if (topAdd == null) {
							selectedItem = items.length - 1;
							if (selectedItem >= visibleCount - 1) {
								listY = listY
										- ((items.length - visibleCount) * (imageHeight));
								scrollOffset = items.length - visibleCount;
							}
							topAdFocused = false;
							bottomAdFocused = false;
						} else {
							topAdFocused = true;
							selectedItem = 0;
							listY = height / 2
									- (imageHeight * (items.length / 2) + imageHeight);
							if (listY < listTop) {
								listY = listTop;
							}
							scrollOffset = 0;
						}

					} else if (selectedItem < scrollOffset && (listY < 0)) {
						// Scrolls back one row only while listY is negative, keeping scrollOffset
						// in step.
						listY = listY + imageHeight;
						topAdFocused = false;
						bottomAdFocused = false;
						scrollOffset -= 1;
					}
				} else {
					if (this.screenWidth <= 176) {
						this.helpText.scrollUp();
					}
				}
			} else if (keyCode == Constants.DOWN_KEY) {
				if (!this.isSupportScreen) {
					selectedItem = selectedItem + 1;
					// Past the last row, the list wraps to the top when there is no bottom ad;
					// otherwise the bottom ad takes focus and the selection stays on the last row.
					if (selectedItem > items.length - 1) {
						if (bottomAdd == null) {
							selectedItem = 0;
							listY = height
									/ 2
									- (imageHeight * (items.length / 2) + imageHeight);
							if (listY < listTop) {
								listY = listTop;
							}
							scrollOffset = 0;

							topAdFocused = false;
							bottomAdFocused = false;
						} else {
							bottomAdFocused = true;
							selectedItem = selectedItem - 1;
						}

					} else if (selectedItem >= visibleCount + scrollOffset) {
						// With visibleCount 6 and scrollOffset 0, reaching row 6 shifts the list
						// up one row and makes scrollOffset 1.
						listY = listY - imageHeight;
						scrollOffset += 1;
						topAdFocused = false;
						bottomAdFocused = false;
					}

				} else {
					if (this.screenWidth <= 176) {
						this.helpText.scrollDown();
					}					
				}

			} else if (keyCode == Constants.OK_KEY) {
				// A focused ad is opened by OK only on non-touch devices; touch devices open ads
				// through handlePress.
				if (topAdFocused && !MainCanvas.isTouchEnable) {
					if (topAdd != null) {
						ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					}
				} else if (bottomAdFocused && !MainCanvas.isTouchEnable) {
					if (bottomAdd != null) {
						ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
					}
				} else {
					if (frameImages == null) {
						// The count also rises on the OK that dismisses the support screen, so
						// with an ad loaded presses 1 and 2 show text, 3 shows the support screen,
						// 4 dismisses it and shows text, 5 shows text and 6 shows the support
						// screen again.
						supportClicks++;
						// every third selection shows the support screen when an ad is loaded
						if (topAdd != null && !this.isSupportScreen && this.topAdLoaded && (supportClicks % 3) == 0) {
							this.isSupportScreen = true;
						} else {

							// On the support screen, Go opens the top ad URL before showing the
							// text, while Skip only shows the text; both leave the support screen.
							if (this.isSupportScreen) {
								if (this.goFocused) {
									this.isSupportScreen = false;
									ApplicationMidlet.midlet.iOpenUrl(topAddURL);
									this.showSelectedText();
									return;
								}
								this.isSupportScreen = false;
								this.showSelectedText();
								return;
							}

							showSelectedText();
						}
					} else if (selectedItem >= 0) {
						
						// Rows map to one-based frame files in the current folder, scaled to the
						// full screen.
						selectedFrame = selectedItem+1;
						try {
							System.out.println("LoadingCanvas.folderName  " + LoadingCanvas.folderName);
							String path = "/cards/"
									+ LoadingCanvas.folderName + "/"
									+ selectedFrame + ".png";
							System.out.println("path   "+ path);
							// Any load failure is swallowed, leaving the previously chosen frame
							// in place.
							SMSListCanvas.selectedFrame = Image.createImage(path);
							SMSListCanvas.selectedFrame = Constants.scale(SMSListCanvas.selectedFrame, screenWidth, screenHeight);
							System.out.println("After Resize "+SMSListCanvas.selectedFrame.getHeight());
						} catch (Exception e) {
						}
						
						// A value equal to "Buy", ignoring case, marks the image as purchased; any
						// other value clears the flag before the store canvas opens with selection
						// reset.
						String str = Configuration.Get(Constants.item[selectedItem]);
						if (str.equalsIgnoreCase("Buy")) {
							FrameListScreen.isPurchasedImage = true;
						} else {
							FrameListScreen.isPurchasedImage = false;
						}
						selectedItem = 0;
						ApplicationMidlet.midlet.callSmsStoreCanvas();

					}
				}
			} else if (keyCode == Constants.RIGHT_KEY) {
				// Right focuses the top ad on the list, or moves focus to Skip on the support
				// screen.
				if (!this.isSupportScreen) {
					topAdFocused = true;
					bottomAdFocused = false;
				} else {
					if (!this.skipFocused) {
						this.goFocused = false;
						this.skipFocused = true;
					}
				}
			} else if (keyCode == Constants.LEFT_KEY) {
				// Left moves focus back to Go on the support screen, or focuses the bottom ad on
				// the list.
				if (this.isSupportScreen) {
					if (!this.goFocused) {
						this.goFocused = true;
						this.skipFocused = false;
					}
				} else {
					topAdFocused = false;
					bottomAdFocused = true;
				}
			}

		}

	}

	/**
	 * Shows the text of the selected row from SMSListCanvas's full list, doing nothing when the
	 * index is out of its range.
	 */
	private void showSelectedText() {
		if (selectedItem >= 0 && selectedItem < SMSListCanvas.IMyListFull.size()) {
			String selectedText = SMSListCanvas.IMyListFull.elementAt(selectedItem).toString();
			System.out.println("selectedText " + selectedText);
			SMSListCanvas.supportCanvas.showMessageBox(selectedText);
		}

	}

	/**
	 * Strings longer than 20 characters are cut to 20 and followed by " ...", so a 25-character
	 * string becomes 24 characters.
	 */
	public String setStringLength(String str) {
		if (str.length() > 20) {
			String s = str.substring(0, 20);
			str = s + " ...";
		}
		return str;
	}

	

	
	/**
	 * Ad client callback: an odd adCounter stores the banner in the top slot and an even one in
	 * the bottom slot, expecting the image first and the URL second.
	 */
	public void adsReceived(Vector bannerData) {
		try {

			System.out.println("adsReceived " + bannerData);
			if (bannerData != null) {
				// Shorter vectors are ignored, but the counter still advances below so the next
				// banner goes to the other slot.
				if (bannerData.size() >= 2) {
					
					if (adCounter % 2 != 0) {
						topAdd = (Image) bannerData.elementAt(0);
						if (topAdd != null) {
							topAdLoaded = true;
							// Banners taller than 40 pixels are rescaled to the screen width minus
							// 20 by 40, matching the placeholder size cap.
							if(topAdd.getHeight() > 40)
							{
								topAdd = Constants.scale(topAdd, screenWidth-20, 40);
							}
						}

						topAddURL = (String) bannerData.elementAt(1);
						System.out.println("topAddURL recive " + topAddURL);
					} else {
						bottomAdd = (Image) bannerData.elementAt(0);
						if(bottomAdd != null && bottomAdd.getHeight() > 40)
						{
							bottomAdd = Constants.scale(bottomAdd, screenWidth-20, 40);
						}

						bottomAddURL = (String) bannerData.elementAt(1);
						System.out.println("bottomAddURL recive "+ bottomAddURL);
					}

				}
			}
			// An exception earlier, such as a wrongly typed element, skips both the repaint and
			// the increment, so the same slot is tried again.
			ApplicationMidlet.midlet.supportCanvas.repaint();
			adCounter++;
		} catch (Exception ex) {

		}
	}

	public void adsReceivedError(int errorCode) {
	}

	/**
	 * On the list, maps a tap to a row and to the top or bottom ad; on the support screen, maps it
	 * to Go or Skip.
	 */
	protected final void handlePress(int x, int y) {
		this.lastTouchY = y;
		if (!this.isSupportScreen) {
			int selectedIndex = -1;
			// A row counts as hit only strictly inside its band and more than 10 pixels from
			// either side.
			for (int i = 0; i < items.length; i++) {
				int iy = listY + (imageHeight * i);
				if (x > 10 && x < width - 10 && y > iy
						&& y < iy + imageHeight) {
					selectedIndex = i;
					break;
				}
			}

			// Tapping the row that is already selected acts as OK before the selection is
			// rewritten. A tap outside every row leaves selectedItem at -1.
			if (selectedItem == selectedIndex) {
				keyPressed(Constants.OK_KEY);
			}
			// A second tap outside all rows also sends OK with -1, which the index checks in
			// keyPressed and showSelectedText ignore.
			selectedItem = selectedIndex;

			// The top ad is tappable across its centred width and height, independent of any row
			// hit above.
			if (topAdd != null && y > 1 && y < topAdd.getHeight()) {
				if (x > ((width / 2) - (topAdd.getWidth() / 2))
						&& x < ((width / 2) + (topAdd.getWidth() / 2))) {
					ApplicationMidlet.midlet.iOpenUrl(topAddURL);
				}
			}

			// The bottom ad's tappable width excludes the back button's width at the right edge.
			if (bottomAdd != null && y > height - bottomAdd.getHeight()
					&& y < height) {
				if (x > ((width / 2) - (bottomAdd.getWidth() / 2))
						&& x < ((width / 2) + (bottomAdd.getWidth() / 2))
						&& x < width - backButton.getWidth()) {
					ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
				}
			}
		} else {
			// The hit band is the 25 pixels from supportButtonY down; x 10 to 70 is Go and 72 to
			// 12 pixels from the right edge is Skip.
			if (y > this.supportButtonY && y < this.supportButtonY + 25) {
				System.out.println("in y range");
				if (x >= 10 && x < 70) {
					this.isSupportScreen = false;
					ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					showSelectedText();
					return;
				} else if (x >= (this.width - 72) && x < (this.width - 12)) {

					System.out.println("press Skip");
					this.isSupportScreen = false;
					showSelectedText();
				}
			}

		}
	}

	/**
	 * Converts a drag into one up or down step on the first and every tenth event after it,
	 * comparing against the press position rather than the previous drag point.
	 */
	protected final void handleDrag(int y) {
		if (!this.isSupportScreen && (tickCounter % 10) == 0) {
			if (y > lastTouchY) {
				keyPressed(Constants.DOWN_KEY);
			} else {
				keyPressed(Constants.UP_KEY);
			}
		}
		tickCounter++;
		// 15000 is a multiple of 10, so resetting here keeps the every-tenth cadence unbroken.
		if (tickCounter == 15000)
			tickCounter = 0;

	}
}
