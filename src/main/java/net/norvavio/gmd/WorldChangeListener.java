/*
 * Reacts to a player changing worlds: unless Gmd whitelists them, calls the Gmd setter matching
 * the new world's category; whitelisted players only get Gmd's message.
 */
package net.norvavio.gmd;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WorldChangeListener implements Listener {

	@EventHandler
	public void ChangWorld(PlayerChangedWorldEvent event) {
		Player player = event.getPlayer();
		// Read after the change, so this is the destination world's name.
		String world = player.getWorld().getName();
		if (Gmd.isGmdWhitelisted(player) == false) {
			// Checks run in order and the first match wins; a world in no category leaves the
			// player untouched.
			if (Gmd.worldIsSurvival(world)) {
				Gmd.setSurvival(player);
			} else if (Gmd.worldIsCreative(world)) {
				Gmd.setCreative(player);
			} else if (Gmd.worldIsAdventure(world)) {
				Gmd.setAdventure(player);
			}
		} else player.sendMessage(Gmd.whitelisted);
	}

}
