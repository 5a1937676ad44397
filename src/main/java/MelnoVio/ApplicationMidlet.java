package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

/**
 * 
 * 
 * ApplicationMidlet Is the main class where application starts and it manages
 * all canvas
 */

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver {

	public static Display display;
	public SMSListCanvas supportCanvas;
	private MainCanvas mainCanvas;
	public static ApplicationMidlet midlet;
	private String defaultUrl = "";
	private FrameListScreen frameListScreen;
	private SMSSend smsSend;
	public static String pasString = "Yes";
	private String checkAddKey = "CheckADD";
	public static String isRFWP = "";
	private boolean loadedFromServer = false;
	private GetFullScreenAdd fullScreenAd;

	protected void startApp() {

		display = Display.getDisplay(this);

		midlet = this;
		// read the application properties
		try {
			ConfigValue.version = "Version " + getAppProperty("MIDlet-Version");
			ConfigValue.vendor = getAppProperty("MIDlet-Vendor");
			ConfigValue.appName = getAppProperty("MIDlet-Name");
			ConfigValue.smid = getAppProperty("SMID");
			ConfigValue.stats = getAppProperty("STATS");
			ConfigValue.iof = getAppProperty("IOF");
			getAppProperty("ZID");
			getAppProperty("IA-X-appID");
			getAppProperty("WWWD");
			// This parse runs last so the properties above are already set if SMID is missing or
			// not numeric. The exception is swallowed and appId keeps its prior value.
			ConfigValue.appId = Integer.parseInt(ConfigValue.smid);
		} catch (Exception e) {
		}
		new Constants();
		new Thread(new KeepAliveTask()).start();
		midlet = this;
		String isGet = "";
		try {

			/**
			 * for the default firstTimeServer response not get
			 */
			if (ConfigValue.iof.equalsIgnoreCase("No")) {

				isRFWP = pasString;
				Configuration.Set(checkAddKey, pasString);

			}

			/*
			 * if readFrom=no then get value from rms and it should be yes
			 * otherwise no
			 */
			isRFWP = Configuration.Get(checkAddKey);
			// A stored match skips the server request. Canvases are built and the start ad is
			// shown.
			if (isRFWP.equalsIgnoreCase(pasString)) {

				initCanvases();
				showStartAd();
				return;
			} else {
				LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
				display.setCurrent(loadingCanvas);
				try {
					isGet = HTTPPost.instanse().HttpByPost();
				} catch (Exception e) {
				}
				// A failed request and a null reply both end up as "", which takes the else
				// branch.
				if (isGet == null) {
					isGet = "";
				}

				// Canvases are built whatever the reply, so later screen switches find them.
				initCanvases();
				// check if the server response is yes
				if (isGet.equalsIgnoreCase(pasString)) {
					// Marks the flag as freshly fetched, so startMainApp goes straight to the main
					// canvas.
					loadedFromServer = true;
					isRFWP = pasString;
					Configuration.Set(checkAddKey, pasString);
					showStartAd();

				} else {
					// Lets the loading canvas accept a key or touch after a few frames and move on
					// to the main canvas.
					loadingCanvas.acceptsInput = true;
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// initialize all the canvas and objects
	private void initCanvases() {
		smsSend = new SMSSend(this);
		supportCanvas = new SMSListCanvas(this);

		mainCanvas = new MainCanvas(this);

		frameListScreen = new FrameListScreen(this);
	}

	/**
	 * 
	 * callFrameListCanvas() clears the text objects and shows the frame list
	 */
	public void callFrameListCanvas() {
		// This uses the static SMSListCanvas.supportCanvas, not this class's supportCanvas field.
		SMSListCanvas.supportCanvas.clearTextObj();
		display.setCurrent(frameListScreen);
	}

	/**
	 * 
	 * callFrameListCanvasNewObject() creates a new frame list and shows it
	 */
	public void callFrameListCanvasNewObject() {
		frameListScreen = new FrameListScreen(this);
		display.setCurrent(frameListScreen);
	}

	protected void destroyApp(boolean unconditional) {

		notifyDestroyed();

	}

	/*
	 * iOpenUrl function call when application want to open url in browser
	 */

	public void iOpenUrl(String url) {
		// An empty or non-http URL is replaced by defaultUrl. Exceptions from platformRequest are
		// ignored.
		if (url.length() == 0)
			url = defaultUrl;
		if (!(url.startsWith("http"))) {
			url = defaultUrl;
		}
		try {
			System.out.println("iOpenUrl " + url);

			platformRequest(url);
		} catch (Exception e) {
		}
	}

	public void callSmsStoreCanvas() {
		supportCanvas.screen = 1;
		display.setCurrent(supportCanvas);
	}

	/*
	 * callMainCanvas() is for display MainCanvas.
	 */

	public void callMainCanvas() {

		display.setCurrent(mainCanvas);
	}

	/**
	 * 
	 * ShowNumberbox() shows the number box of SMSSend
	 */
	public void ShowNumberbox() {
		display.setCurrent(smsSend.numberBox);
	}

	/**
	 * 
	 * @param gnum
	 *            callSmsNumber() for no. selection
	 */
	public void callSmsNumber(String gnum) {

		smsSend.SMSSendInit(display, gnum);
		display.setCurrent(smsSend.cardForm);
	}

	/**
	 * Without the "Yes" flag the app exits at once. With it, an end ad is shown instead.
	 */
	public void midpStop() {
		if (!isRFWP.equalsIgnoreCase(pasString)) {
			destroyApp(true);
		} else {
			fullScreenAd = new GetFullScreenAdd(this, ConfigValue.appId,
					ConfigValue.stats, this);
			fullScreenAd.showAtEnd();
		}

	}

	protected void pauseApp() {
	}



	private void showStartAd() {
		fullScreenAd = new GetFullScreenAdd(this, ConfigValue.appId,
				ConfigValue.stats, this);
		fullScreenAd.showAtStart();
	}


	/**
	 * If the flag came from the store rather than this run's server reply, a loading canvas
	 * needing a key press is shown first.
	 */
	public void startMainApp() {
		System.out.println("startMainApp");
		if (isRFWP.equalsIgnoreCase(pasString) && (!loadedFromServer)) {
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);

		} else {
			callMainCanvas();
		}
	}

	public void ExisMainApp() {
		destroyApp(true);

	}

	public void constructorMainApp() {

	}
}
