/*
 * Holds a fixed home page address in a public static field that is not final.
 */
package tw.com.RensaLor.Oil.util;

public class UrlConfig {

	public static String homeUrl = "http://new.cpc.com.tw/Mobile/Home/default.aspx";
}
