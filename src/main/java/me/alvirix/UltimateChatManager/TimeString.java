/*
 * Turns a number of seconds into text of days, hours, minutes and seconds with the configured unit
 * labels, leaving out zero parts.
 */
package me.alvirix.UltimateChatManager;

public class TimeString {

	public static String getFancyFormat(long secs) {	
		String time = "";
		long mins = 0;
		long hours = 0;
		long days = 0;
		// Example: 3725 becomes 62 minutes and 5 seconds, then 1 hour, 2 minutes and 5 seconds.
		// Zero or negative input gives an empty string.
		while (secs - 60 >= 0) {
			secs-=60;
			mins++;
		}
		
		while (mins - 60 >= 0) {
			mins-=60;
			hours++;
		}
		
		while (hours - 24 >= 0) {
			hours-=24;
			days++;
		}
		
		// days
		if(days > 0) {
			time += days + " " + UltimateChatManager.timedays;
		}

		// hours
		if(hours > 0) {
			time += " " + hours +UltimateChatManager.timehours;
		}
				
		// mins
		if(mins >0) {
			time += " " + mins + UltimateChatManager.timeminutes;
		}
				
	    // secs
		if(secs >0) {
			time += " " + secs + UltimateChatManager.timeseconds;
		}
		// Drops the first space; when no days are shown, that is the leading one.
		return time.replaceFirst(" ", "");
	}
}
