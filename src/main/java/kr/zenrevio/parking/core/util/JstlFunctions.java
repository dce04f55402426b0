/*
 * Turns a count of minutes into a zero-padded days/hours:minutes string; null or zero gives an
 * empty string, and negative input gives 0000/00:00.
 */
package kr.zenrevio.parking.core.util;

public class JstlFunctions {
	
	public static String transTimeDiff(Integer diff) {
		
		int dddd = 0;
		int hh = 0;
		int mm = 0;
				
		if(diff == null || diff.equals("") || diff == 0) {
			return "";
		}
		else {
			if(diff > 0) {
				dddd = (diff / (60 * 24));
				if(dddd > 0) {
					hh = (diff - (dddd * 60 * 24)) / 60;
				}
				else {
					hh = (diff / 60);
				}
				mm = (diff % 60);
			}
			// For example, 1500 minutes gives 1 day, 1 hour and 0 minutes: 0001/01:00.
			return formatStr(dddd, 4) + "/" + formatStr(hh, 2) + ":" + formatStr(mm, 2);
		}
	}
	
	private static String formatStr(int value, int length) {
		return String.format("%0" + length + "d", value);
	}
}
