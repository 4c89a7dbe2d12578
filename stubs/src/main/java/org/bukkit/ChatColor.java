// Stand-in for Bukkit's ChatColor (stubs/ replaces the Minecraft server): only the colour code translation.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	// the alternate character before a colour or format code becomes the section sign
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])").matcher(textToTranslate)
				.replaceAll(code -> "\u00A7" + code.group(1).toLowerCase());
	}
}
