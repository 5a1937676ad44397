/*
 * A full-screen canvas with two modes: a list of message texts parsed from a bundled resource, and
 * a message screen where the user places, styles and moves text objects over the selected frame
 * image, between a top and a bottom banner ad. Key presses and taps change the mode, the selection
 * flags and the popup menu, then repaint synchronously through myPaint. Ad images and URLs live in
 * static fields shared by the ad thread, the ads observer callback and painting. supportCanvas
 * exposes the most recently built instance. Sending paints a screenshot into screenImage with the
 * ads, buttons and popup left out.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class SMSListCanvas extends Canvas implements AdsObserver,CommandListener{

	private CustomCanvasList mainList;
	private Font defaultFont=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Display text of each list entry, cut to maxItemLength characters; indices match IMyListFull.
	 */
	public static String[] items;
	private Vector listItems;
	/**
	 * Full trimmed text of each entry, in the same order as items, so an index into the list finds
	 * its whole message here.
	 */
	public static Vector IMyListFull;
	public static SMSListCanvas supportCanvas;
	/**
	 * Entries longer than this are cut to their first 22 characters for display only.
	 */
	private int maxItemLength=22;
	/**
	 * listScreen and messageScreen are the only values screen takes; paint, keys and taps all
	 * branch on it.
	 */
	private int listScreen=1;
	private int messageScreen=2;
	public int screen=listScreen;
	public static Image selectedFrame;
	private int width;
	private int height;

	private int bottomMargin=45;
	private int messageBoxY=0;

	private String messageText="";
	
	public GetAds getAds = null;
	
	/**
	 * Set by the up and down keys on the message screen, at most one at a time; OK then opens the
	 * highlighted ad's URL.
	 */
	private boolean topAddSelected;
	private boolean bottomAddSelected;
	
	///////////add. image and url ////////////////
	public static Image topAdd;
	public static Image bottomAdd;
	public static Image backButton;
	public static Image SendButton;
	public static Image addText;
	
	public static String topAddURL="";
	public static String bottomAddURL="";
	
	private boolean messageChanged=false;

	private int messageBoxHeight;
	
	private ApplicationMidlet appMidlet;
	private String[] mainMenuItems = {"Add Text", "Text Option", "Send", "Cancel"};
	private String[] colorMenuItems={"Red","Blue","Yellow","Green","Pink","Font","Cancel"};
	private String[] fontMenuItems={"Bold","Plain-Italic","Bold-Large","Small-Underline","Large-Underline","Color","Cancel"};
	private String[] optionMenuItems = {"Color", "Font"};
		
	
	private Font plainItalicFont;
	private Font boldLargeFont;
	private Font boldFont;
	private Font smallUnderlineFont;
	private Font largeUnderlineFont;

	private CustomCanvasList popUpList;
	
	private boolean popUpVisible;
	
	private TextBox editBox;
	private Command okCommand;
	private Command backCommand;
	
	private boolean sizeDiffers;
	private boolean firstSizeChange;
	
	/**
	 * While true, paint draws only the frame and the text objects, so the screenshot holds no ads,
	 * buttons or popup.
	 */
	private boolean capturingScreen;
	public static Image screenImage=null;
	
	private Vector textObjects;

	/**
	 * -10 means no key is held; keyReleased restores it, and moveText steers by it.
	 */
	private int lastKey;
	private Timer timer;
	
	/**
	 * Text object that the menus, the arrow keys and dragging act on; showMessageBox sets it to
	 * the newest text, and a tap sets it to the hit text or to null.
	 */
	private AddText selectedText;
	
	private int topAddY;
	/**
	 * Height of the bar under the bottom ad at the last paint, reused by the tap test for that ad.
	 */
	private int bottomBarHeight;
	/**
	 * Its parity chooses the ad slot: AdRefreshTask and adsReceived both increment it, so
	 * successive ads alternate between top and bottom.
	 */
	int adCounter;

	public SMSListCanvas(ApplicationMidlet midlet) {
		
		plainItalicFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_ITALIC,Font.SIZE_SMALL);
		boldLargeFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
		boldFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
		smallUnderlineFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_UNDERLINED,Font.SIZE_SMALL);
		largeUnderlineFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_UNDERLINED,Font.SIZE_LARGE);
		
		popUpVisible=false;
		sizeDiffers = false;
		firstSizeChange = true;
		capturingScreen=false;
		textObjects=new Vector();
		lastKey=-10;
		adCounter=1;
		setFullScreenMode(true);
		appMidlet=midlet;
		
		getAds = new GetAds(ApplicationMidlet.midlet,ConfigValue.appId,240, 320, ConfigValue.stats,this);
		supportCanvas=this;
		// supportCanvas must be set first, because the ad thread reads the counter and repaints
		// through it.
		new Thread(new AdRefreshTask()).start();
		defaultFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		width=this.getWidth();
		height=this.getHeight();
		
		popUpList = new CustomCanvasList(width, height);
		popUpList.createPopUp("",mainMenuItems, 0, height);
		
		// Placeholder ads are scaled to width-20 and this value, which is capped at 40.
		int percentage=Constants.getPercentage(height, 10);
		if(percentage>40)
			percentage=40;
		
		listItems = new Vector();
		IMyListFull = new Vector();
		
		String smsText=readSmsText();
		listtext(smsText);
		items = new String[listItems.size()];
		for(int i=0;i<listItems.size();i++)
		{
			items[i]=listItems.elementAt(i).toString();
		}
		
		mainList=new CustomCanvasList(width,height);
		mainList.CreateList("List",items, width,height, "LEFT", "Right", null);
		
		try
		{
			
			// Leaves 55 pixels above and below; on a 320-pixel screen this gives 210, and
			// messageBoxY becomes 160-105+15 = 70.
			messageBoxHeight=height-(2*(bottomMargin+10));
			if(messageBoxHeight>350)
				messageBoxHeight=350;
			System.out.println("messageBoxHeight "+messageBoxHeight);
			messageBoxY=((height/2)-(messageBoxHeight/2))+15;
			backButton=Image.createImage("/back.png");
			SendButton=Image.createImage("/send1.png");
			// Bundled placeholders shown until a real ad replaces these static images.
			topAdd=Image.createImage("/topadd.png");
			topAdd=Constants.scale(topAdd, width-20,percentage);
			bottomAdd=Image.createImage("/bottamad.png");
			bottomAdd=Constants.scale(bottomAdd, width-20,percentage);
			addText=Image.createImage("/addText.png");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		if(timer==null)
		{
			timer=new Timer();
			// MovementAnimation runs every 100 ms, starting at once, with this canvas passed in.
			timer.schedule(new MovementAnimation(this), 0,100);
		}
	}
	
	protected void sizeChanged(int w, int h)
	{
	 // The first call only records the size; later calls flag whether the size differs from
	 // Constants.CANVAS_WIDTH by Constants.CANVAS_HEIGHT.
	 if(!firstSizeChange)
		{
			if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT)
			{
				sizeDiffers = false;
			} 
			else
			{
				sizeDiffers = true;
					
			}
		}
		firstSizeChange = false;
		width=w;
		height=h;
		
	}
	
	protected void paint(Graphics g) {
		
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(defaultFont);
		if(screen==listScreen)
		{
			
			if(mainList!=null)
			{
				mainList.paint(g);
			}
			if(MainCanvas.isTouchEnable)
			{
				g.drawImage(backButton, width, height, Graphics.BOTTOM|Graphics.RIGHT);
			}
		}
		else if(screen==messageScreen)
		{
			g.setFont(defaultFont);
			if(selectedFrame!=null)
			{
				g.drawImage(selectedFrame, width/2,height/2,Graphics.VCENTER|Graphics.HCENTER);
			}
			g.setColor(0x00a0);
			showTextObj(g);
			
			// Skipped during a capture, so getScreenShot gets only the frame and the text.
			if(!capturingScreen)
			{
				g.setClip(0, 0, width,height);	
				int adFontHeight=0;
				topAddY=adFontHeight;
				// Ads are hidden when FrameListScreen.isPurchasedImage is true; topAddY is 0, so
				// the top ad starts at y 1.
				if(topAdd!=null && !FrameListScreen.isPurchasedImage)
				{
					if(topAddSelected)
					{
						g.setColor(150, 200, 0);
						g.fillRect(0, topAddY-2, width, topAdd.getHeight()+4);
					}
					g.drawImage(topAdd, width/2,topAddY+1, Graphics.HCENTER|Graphics.TOP);
				}
				
				// bottom ad
				if(MainCanvas.isTouchEnable)
				{
					// The bar under the bottom ad is the button row on touch devices and one font
					// line of soft-key labels otherwise.
					paintBottomAd(g,backButton.getHeight());
					g.drawImage(backButton, width, height, Graphics.BOTTOM|Graphics.RIGHT);
					g.drawImage(SendButton, 0, height, Graphics.BOTTOM|Graphics.LEFT);
				}
				else
				{
					g.setFont(defaultFont);
					paintBottomAd(g,defaultFont.getHeight());
					g.setColor(Constants.appThemeColorCode);
					g.fillRect(0, height-defaultFont.getHeight(), width,defaultFont.getHeight());
					g.setColor(Constants.appFontColorCode);
					g.drawString("Option", 0, height, Graphics.BOTTOM|Graphics.LEFT);
					g.drawString("Back", width, height, Graphics.BOTTOM|Graphics.RIGHT);
					
				}
				
				if(popUpVisible)
				{
					popUpList.paint(g);
				}
				if(MainCanvas.isTouchEnable)
				{
					g.drawImage(addText, width,0, Graphics.RIGHT|Graphics.TOP);
				}
				
			}
		}
	}
	
	/**
	 * Records barHeight for the tap test. The highlight spans 2 pixels beyond the ad on each side:
	 * with an ad 40 high, a bar of 20 and a height of 320, it covers y 258 to 302 around an ad
	 * drawn from 260 to 300.
	 */
	private void paintBottomAd(Graphics g,int barHeight)
	{
		bottomBarHeight=barHeight;
		if(bottomAdd!=null && !FrameListScreen.isPurchasedImage)
		{
			if(bottomAddSelected)
			{
				g.setColor(150, 200, 0);
				g.fillRect(0, height-(bottomAdd.getHeight()+barHeight+2), width, bottomAdd.getHeight()+4);
			}
			g.drawImage(bottomAdd, width/2, height-barHeight, Graphics.BOTTOM|Graphics.HCENTER);
		}
	}
	
	/**
	 * Texts are drawn in insertion order, so later ones cover earlier ones.
	 */
	private void showTextObj(Graphics g) {
		
		int size=textObjects.size();
		g.setFont(defaultFont);
		if(size>0)
		{
			for(int i=0;i<size;i++)
			{
				AddText addText=(AddText)textObjects.elementAt(i);
				addText.showText(g);
			}
		}
	}

	/**
	 * Empty text only switches screens and keeps the current selection. Other text becomes a new
	 * AddText centred on screen, appended and selected.
	 */
	public void showMessageBox(String text){
		
		screen=messageScreen;
		messageText=text;
		messageChanged=false;
		if(text.length()>0)
		{
			messageBoxY=((height/2)-(messageBoxHeight/2))+15;
			AddText addText=new AddText();
			addText.setText(text);
			addText.setxCord(width/2);
			addText.setyCord(height/2);
			textObjects.addElement(addText);
			selectedText=addText;
		}
	}
	
	/**
	 * Replaces the vector instead of emptying it; selectedText still refers to its old object.
	 */
	public void clearTextObj()
	{
		int size=textObjects.size();
		if(size>0)
		{
			textObjects=new Vector();
		}
	}
	
	/**
	 * Renders paint into an offscreen image of the canvas size; callers set capturingScreen first
	 * so the ads are left out.
	 */
	public Image getScreenShot()
	{
		Image image = Image.createImage(this.getWidth(), this.getHeight());
		Graphics graphics = image.getGraphics();
		paint(graphics);
		return image;
	}
	
	protected void keyReleased(int key)
	{
		super.keyReleased(key);
		lastKey=-10;
	}
		
	protected void keyPressed(int keyCode) {
		lastKey=keyCode;
		if(keyCode!=Constants.OK_KEY)
		{
			// Every key but OK clears the ad highlight, so OK right after up or down opens the
			// highlighted ad.
			bottomAddSelected=false;
			topAddSelected=false;	
		}
		switch (keyCode) {
		case Constants.OK_KEY:
		{
			// The first OK pins an unfixed text and resets the popup to the main menu without
			// showing it.
			if(selectedText!=null && popUpVisible==false && !selectedText.isFixed())
			{
				if(!selectedText.isFixed())
				{
					selectedText.setFixed(true);
					popUpList.createPopUp("",mainMenuItems, 0, height);
				}
			}
		
			// Dispatches on the popup's selected label. "Color" and "Font" appear both in the
			// options menu and as links between the colour and font menus. Choosing a colour or
			// font keeps the popup open.
			if(popUpVisible)
			{
				String selectedItem=popUpList.selectedString;
				if(selectedItem.equalsIgnoreCase("Add Text"))
				{
					showEditBox();
					popUpVisible=false;	
				}
				else if(selectedItem.equalsIgnoreCase("Text Option"))
				{
					if(selectedText!=null)
					{
						// A fixed text refuses styling and only raises an alert.
						if(selectedText.isFixed())
							Constants.showAlert("No Active Message On Screen");
						else
							popUpList.createPopUp("",optionMenuItems, 0, height);
					}
				}
				else if(selectedItem.equalsIgnoreCase("Send"))
				{
					// Captures only on the message screen, after a synchronous repaint, then
					// passes the current message text to the midlet's SMS flow.
					if(screen==messageScreen)
					{
						capturingScreen=true;
						myPaint();
						screenImage=getScreenShot();
						capturingScreen=false;
						ApplicationMidlet.midlet.callSmsNumber(messageText);
					}
					popUpVisible=false;
				}
				else if(selectedItem.equalsIgnoreCase("Cancel"))
				{
//					Cancel Button
					popUpVisible=false;
				}
				else if(selectedItem.equalsIgnoreCase("Color"))
				{
					popUpList.createPopUp("",colorMenuItems, 0, height);
				}
				else if(selectedItem.equalsIgnoreCase("Font"))
				{
					popUpList.createPopUp("",fontMenuItems, 0, height);
				}
				else if(selectedItem.equalsIgnoreCase("Red"))
				{
					if(selectedText!=null)
					{
						selectedText.setColor(0xff0000);
					}
				}
				else if(selectedItem.equalsIgnoreCase("Blue"))
				{
					if(selectedText!=null)
					{	
						selectedText.setColor(0x0000ff);
					}					
				}
				else if(selectedItem.equalsIgnoreCase("Yellow"))
				{
					if(selectedText!=null)
					{
						selectedText.setColor(0xffff00);
					}
				}
				else if(selectedItem.equalsIgnoreCase("Green"))
				{
					if(selectedText!=null)
					{
						selectedText.setColor(0x008000);
					}
				}	
				else if(selectedItem.equalsIgnoreCase("Pink"))
				{
					if(selectedText!=null)
					{
						selectedText.setColor(0xf52887);
					}
				}	
				else if(selectedItem.equalsIgnoreCase("Bold"))
				{
					if(selectedText!=null)
					{
						selectedText.setFont(boldFont);
					}
				}
				else if(selectedItem.equalsIgnoreCase("Plain-Italic"))
				{
					if(selectedText!=null)
					{
						selectedText.setFont(plainItalicFont);
					}
				}
				else if(selectedItem.equalsIgnoreCase("Bold-Large"))
				{
					if(selectedText!=null)
					{
						selectedText.setFont(boldLargeFont);
					}
				}
				else if(selectedItem.equalsIgnoreCase("Small-Underline"))
				{
					if(selectedText!=null)
					{
						selectedText.setFont(smallUnderlineFont);
					}
				}
				else if(selectedItem.equalsIgnoreCase("Large-Underline"))
				{
					if(selectedText!=null)
					{
						selectedText.setFont(largeUnderlineFont);
					}
				}
			}
			else if(screen==messageScreen)
			{
				if(topAddSelected)
				{
					if(topAdd!=null)
						appMidlet.iOpenUrl(topAddURL);
				}
				else if(bottomAddSelected && bottomAdd!=null)
				{
					appMidlet.iOpenUrl(bottomAddURL);
				}
			}
			break;
		}
		case Constants.RIGHT_SOFT_KEY:
		{
			// Ignored while the popup is open. Otherwise it steps back from the message screen to
			// the list, and from the list to the frame list.
			if(!popUpVisible)
			if(screen==messageScreen)
			{
				bottomAddSelected=false;
				topAddSelected=false;
				popUpVisible=false;
				screen=listScreen;	
			}
			else if(screen==listScreen)
			{
				bottomAddSelected=false;
				topAddSelected=false;
				popUpVisible=false;
				ApplicationMidlet.midlet.callFrameListCanvas();
			}
			break;
		}
		case Constants.LEFT_SOFT_KEY:
		{
			// Opens the popup only on the message screen; the same key is then forwarded to it
			// below.
			if(screen==messageScreen)
				popUpVisible=true;
			break;
		}
		case Constants.UP_KEY:
			{
				if(!popUpVisible)
				{
					if(screen==messageScreen)
					{
						if(topAdd!=null)
						{
							bottomAddSelected=false;
							topAddSelected=true;
						}
					}
				}
			}
			break;
		case Constants.DOWN_KEY:
			if(!popUpVisible)
			{
				if(screen==messageScreen)
				{
					if(bottomAdd!=null)
					{
						bottomAddSelected=true;
						topAddSelected=false;
					}
				}
			}
		break;
		}
		
		// Forwarding comes after the dispatch above, so OK acts on the popup's current selection
		// before the popup itself sees the key.
		if(mainList!=null && screen==listScreen)
		{
			mainList.keyPressed(keyCode);
		}
		if(popUpList!=null && popUpVisible)
		{
			popUpList.keyPressed(keyCode);
		}
		myPaint();
	}

	/**
	 * A new editor of up to 1000 characters is built on each call; commandAction handles its two
	 * commands.
	 */
	private void showEditBox() {
		editBox=new TextBox("Edit", "", 1000, TextField.ANY);
		okCommand=new Command("Ok",Command.OK, 1);
		backCommand=new Command("Back", Command.BACK, 2);
		editBox.addCommand(okCommand);
		editBox.addCommand(backCommand);
		editBox.setCommandListener(this);
		ApplicationMidlet.display.setCurrent(editBox);
	}

	/**
	 * Reads /sms.txt one byte at a time, decodes it as UTF-8 and trims the result; an IOException
	 * yields an empty string.
	 */
	private String readSmsText() {
		String returnValue = "";
		InputStream is;
		try {
			is = getClass().getResourceAsStream("/sms.txt");
			int ch = 0;
			ByteArrayOutputStream fileContent = new ByteArrayOutputStream();
			byte[] buffer = new byte[1];
			while ((ch = is.read(buffer)) != -1) {
				fileContent.write(buffer, 0, ch);
			}
			is.close();
			returnValue = new String(fileContent.toByteArray(), "UTF-8").trim();
		} catch (IOException e) {
			System.out.println("Error in file reading");
			e.printStackTrace();
		}
		return returnValue;
	}
	
	/**
	 * Collects the text between each '{' and the next '}'. For "{Hi}{x}" it adds "Hi" and "x".
	 * Text after a final unclosed '{' is dropped, and a '{' inside a segment starts a second,
	 * overlapping segment. The 22-character cut is tested on the untrimmed text.
	 */
	public void listtext(String s)
	{
		String item;
		char[] chrs = s.toCharArray();
		StringBuffer itemBuffer = new StringBuffer();
		for(int i=0;i<chrs.length;i++)
		{
			if(chrs[i]=='{')
			{
				int k=i+1;
				while(k<chrs.length)
				{
					if(chrs[k]=='}')
					{
						item=itemBuffer.toString();
						itemBuffer.delete(0, itemBuffer.length());
						IMyListFull.addElement(item.trim());
						if(item.length()>maxItemLength)
						{
							listItems.addElement(item.substring(0,maxItemLength).trim());
						}
						else
							listItems.addElement(item.trim());
						break;
					}
					itemBuffer.append(chrs[k]);
					k++;
				}
			}
		}
	}
	
	/**
	 * serviceRepaints blocks until paint finishes, so code right after a call, such as the
	 * capture, sees the new frame.
	 */
	public void myPaint() {
		repaint();
		serviceRepaints();
	}

	/**
	 * Needs at least an image and a URL. Here odd parity means the top slot, the reverse of
	 * AdRefreshTask, which increments before testing. The counter advances even when no ad came,
	 * and cast errors are swallowed.
	 */
	public void adsReceived(Vector adsV)
	{
		try
		{
			System.out.println("adsReceived "+adsV);
			if(adsV!=null && adsV.size()>=2)
			{
				if((adCounter%2)!=0)
				{
					topAdd=(Image)adsV.elementAt(0);
					topAddURL=(String)adsV.elementAt(1);
					System.out.println("topAddURL recive "+topAddURL);
				}
				else
				{
					bottomAdd=(Image)adsV.elementAt(0);
					bottomAddURL=(String)adsV.elementAt(1);
					System.out.println("bottomAddURL recive "+bottomAddURL);
				}
			}
			myPaint();
			adCounter++;
		}
		catch(Exception e)
		{
			
		}
	}

	/**
	 * Errors are ignored, and the slots keep their previous ads.
	 */
	public void adsReceivedError(int rc)
	{
	}

	protected void pointerPressed(int x, int y) {
		MainCanvas.isTouchEnable=true;
		int size=textObjects.size();
		selectedText=null;
		if(size>0)
		{
			for(int i=0;i<size;i++)
			{
				AddText text=(AddText)textObjects.elementAt(i);
				System.out.println("pointerDragged Text x "+x+"         "+y+"   "+text.xCord+"          "+text.yCord);
				// The hit box runs right from the text's position by the width of a fixed sample
				// string and down two font lines. The first match in list order wins, and a miss
				// leaves no selection.
				if(x>text.xCord && x<text.xCord+defaultFont.stringWidth("Enter To Fix on poistion") && y>text.yCord && y<text.yCord+(2*defaultFont.getHeight()) )
				{
					selectedText=text;
					break;
				}
			}
		}
		// The add-text icon in the top-right corner opens the editor and ends the tap.
		if(x>width-addText.getWidth() && y<addText.getHeight() && screen==messageScreen)
		{
			showEditBox();
			popUpVisible=false;
			return;
		}
		// The list only gets taps above the back button's row, and a tap it takes ends there, even
		// when it opens the message screen.
		if(mainList!=null && screen==listScreen && y<height-backButton.getHeight())
		{
			mainList.handlePress(x, y);
			myPaint();
			return;
		}
		// Back-button area in the bottom-right corner, same transitions as the right soft key.
		if(x>width-backButton.getWidth() && y>height-backButton.getHeight())
		{
			System.out.println(" Touch On Back Button screen "+screen);
			if(screen==messageScreen)
			{
				bottomAddSelected=false;
				topAddSelected=false;
				screen=listScreen;
			}	
			else if(screen==listScreen)
			{
				bottomAddSelected=false;
				topAddSelected=false;
				ApplicationMidlet.midlet.callFrameListCanvas();
			}
			return;
		}
		// Send does not return, so the ad checks below still run for the same tap.
		if(x>0 && x<SendButton.getWidth() && y>height-SendButton.getHeight() && screen==messageScreen)
		{
			System.out.println(" Touch On Send Button ");
			capturingScreen=true;
			myPaint();
			screenImage=getScreenShot();
			capturingScreen=false;
			ApplicationMidlet.midlet.callSmsNumber(messageText);
		}
		// Ads take taps only where they are drawn: on the message screen of a card not purchased.
		// The top ad's tap area stops short of the add-text icon, and the bottom ad's stops short
		// of the back button.
		if(screen==messageScreen && !FrameListScreen.isPurchasedImage && topAdd!=null && y>1 && y<topAdd.getHeight() && x>(width/2)-(topAdd.getWidth()/2) && x<width-addText.getWidth())
			appMidlet.iOpenUrl(topAddURL);
		
		if(screen==messageScreen && !FrameListScreen.isPurchasedImage && bottomAdd!=null && y>(height-(bottomBarHeight+bottomAdd.getHeight())) && y<(height-bottomBarHeight) && x>width/2-(bottomAdd.getWidth()/2) && x<(width/2+bottomAdd.getWidth()/2) && x<width-backButton.getWidth())
			appMidlet.iOpenUrl(bottomAddURL);
		myPaint();
	}

	protected void pointerReleased(int x, int y) {
		MainCanvas.isTouchEnable=true;
		myPaint();
	}

	/**
	 * Moves the selected text's position straight to the pointer on any screen, and on the list
	 * screen also scrolls the list by y.
	 */
	protected void pointerDragged(int x, int y) {
		MainCanvas.isTouchEnable=true;
		if(mainList!=null && screen==listScreen)
			mainList.handleDrag(y);
		if(selectedText!=null)
		{
			selectedText.xCord=x;
			selectedText.yCord=y;
		}
		myPaint();
	}

	/**
	 * Back returns with no change. Ok passes the text to showMessageBox, which adds it if it is
	 * non-empty and switches to the message screen.
	 */
	public void commandAction(Command cmd, Displayable disp) {
		if(cmd==backCommand)
		{
			ApplicationMidlet.display.setCurrent(this);
		}
		else if(cmd==okCommand)
		{
			showMessageBox(editBox.getString());
			ApplicationMidlet.display.setCurrent(this);
		}
	}
	
	/**
	 * Moves the selected, unfixed text one step in the held key's direction and repaints. After
	 * keyReleased resets lastKey to -10, no branch matches, and only the repaint still happens.
	 */
	public void moveText()
	{
		if(selectedText!=null && !selectedText.isFixed() && popUpVisible==false)
		{
			if(lastKey==Constants.UP_KEY)
				selectedText.moveUp();
			else if(lastKey==Constants.DOWN_KEY)
				selectedText.moveDown();
			else if(lastKey==Constants.RIGHT_KEY)
				selectedText.moveRight();
			else if(lastKey==Constants.LEFT_KEY)
				selectedText.moveLeft();
			myPaint();
		}
	}
}
