// Stand-in of the Bukkit API: chat colours, written as the colour code a chat line starts with.
package org.bukkit;

public enum ChatColor {

	RED('c'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

}
