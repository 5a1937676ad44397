package MelnoVio;

/**
 * ConfigValue holds the JAD attributes that ApplicationMidlet.startApp reads.
 */
public class ConfigValue {

	public static String a; // MIDlet-Name
	public static String b; // IOF
	public static String c; // "Version " + MIDlet-Version
	public static String d; // MIDlet-Vendor
	public static String e; // SMID
	public static String f; // STATS
	public static int a_2; // SMID as a number
}
