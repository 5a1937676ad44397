package MelnoVio;

/**
 * ConfigValue holds the JAD attributes that ApplicationMidlet.startApp reads.
 */
public class ConfigValue {

	public static String appName; // MIDlet-Name
	public static String iof; // IOF
	public static String version; // "Version " + MIDlet-Version
	public static String vendor; // MIDlet-Vendor
	public static String smid; // SMID
	public static String stats; // STATS
	public static int appId; // SMID as a number
}
