/*
 * The plugin keeps three lists of world names (survival, creative, adventure) and a whitelist of
 * player names in static fields loaded from config.yml, and registers a WorldChangeListener at
 * startup. The /gmd command dispatches first on argument count and then on the first argument: one
 * argument covers the sender's own mode, the pvp toggle, help, listing the whitelist and asking
 * for the world's mode; two cover admin world-mode changes and whitelist toggling; three beginning
 * with "set" change another online player's mode. Each world-mode change moves the world name
 * between lists, writes the lists to the config, saves, and rereads them. reloadPlayers then gives
 * every non-whitelisted player in that world the mode of the list now holding the world. Because
 * the state is static, loadConfig must run before any worldIs* or whitelist lookup.
 */
package net.norvavio.gmd;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Gmd extends JavaPlugin {

	/**
	 * Assigned in onEnable before loadConfig, because loadConfig, onDisable, onCommand and
	 * reloadPlayers all log through it.
	 */
	Logger log;

	/**
	 * Counts only the survival and creative entries at load time, so adventure worlds are
	 * excluded: 2 survival plus 3 creative gives 5.
	 */
	static int configsize;
	/**
	 * Each list holds exact world names. Where a name sits in more than one list, lookups test
	 * creative first, then survival, then adventure, so creative wins.
	 */
	static List<String> survival;
	static List<String> creative;
	static List<String> adventure;
	/**
	 * String form of the raw config list, such as "[a, b]", rebuilt each time a change method
	 * rewrites that list.
	 */
	static String survivaltest;
	static String creativetest;
	static String adventuretest;
	static String whitelisted;
	/**
	 * Player names matched exactly and case-sensitively against Player.getName(). Changes are
	 * saved straight to config.whitelist.
	 */
	static List<String> gmdwhitelist;
	static boolean pvp;
	String playername;
	/**
	 * Message texts are read from the messages.* keys and sent after ChatColor.GRAY in most
	 * places.
	 */
	static String unknown;
	static String doesnotexist;
	static String changetosurvival;
	static String changetocreative;
	static String changetoadventure;
	static String worldmodesurvival;
	static String worldmodeadventure;
	static String worldmodecreative;
	static String noperms;
	static String helpstring;

	@Override
	public void onEnable() {

		this.log = getLogger();
		// GET INFO FROM CONFIG.YML
		this.loadConfig();
		// Registration follows loadConfig, so the lists are filled before any event reaches the
		// listener.
		this.getServer().getPluginManager()
				.registerEvents(new WorldChangeListener(), this);
		log.info("GameModeChanger has been started!");
		log.info("developed by Jonas Beispiel and Lena Muster");
		log.info("powered by gamenetwork.example");
		log.info("Managed worlds:");
		// Only the creative and survival lists are logged. Adventure worlds do not appear here.
		log.info("CREATIVE: " + Gmd.creative);
		log.info("SURVIVAL: " + Gmd.survival);
	}

	private void loadConfig() {

		// Writes the bundled config.yml only when none exists yet. config.survival and
		// config.creative must be present, because getList returns null for a missing path and
		// size() would then throw, stopping onEnable.
		this.saveDefaultConfig();
		Gmd.configsize = this.getConfig().getList("config.survival").size()
				+ this.getConfig().getList("config.creative").size();
		Gmd.survival = this.getConfig().getStringList("config.survival");
		Gmd.creative = this.getConfig().getStringList("config.creative");
		Gmd.adventure = this.getConfig().getStringList("config.adventure");
		Gmd.creativetest = this.getConfig().getList("config.creative")
				.toString();
		Gmd.survivaltest = this.getConfig().getList("config.survival")
				.toString();
		Gmd.adventuretest = this.getConfig().getList("config.adventure")
				.toString();
		Gmd.gmdwhitelist = this.getConfig().getStringList("config.whitelist");
		Gmd.whitelisted = this.getConfig().getString("messages.whitelisted");
		Gmd.unknown = this.getConfig().getString("messages.unknown");
		Gmd.doesnotexist = this.getConfig().getString("messages.doesnotexist");
		Gmd.changetosurvival = this.getConfig().getString(
				"messages.changetosurvival");
		Gmd.changetocreative = this.getConfig().getString(
				"messages.changetocreative");
		Gmd.changetoadventure = this.getConfig().getString(
				"messages.changetoadventure");
		Gmd.worldmodeadventure = this.getConfig().getString(
				"messages.worldmodeadventure");
		Gmd.worldmodesurvival = this.getConfig().getString(
				"messages.worldmodesurvival");
		Gmd.worldmodecreative = this.getConfig().getString(
				"messages.worldmodecreative");
		// The help text is fixed in code and cannot be changed through the config.
		Gmd.helpstring = "/gmd [0,1,2/worldmode/set/wl/pvp] [playername]; Check BukkitDev for details";
		Gmd.noperms = this.getConfig().getString("messages.noperms");
		this.log.info("The config-file has been loaded!");
		Gmd.pvp = this.getConfig().getBoolean("config.pvp");

	}

	/**
	 * Returns the count from the last loadConfig. World-mode changes made later do not update it.
	 */
	public static int getConfigSize() {
		return Gmd.configsize;
	}

	/**
	 * Exact, case-sensitive match against the current survival list, which the change methods
	 * replace on every change.
	 */
	public static boolean worldIsSurvival(String worldname) {

		if (Gmd.survival.contains(worldname)) {

			return true;

		} else {

			return false;
		}
	}

	public static boolean worldIsCreative(String worldname) {

		if (Gmd.creative.contains(worldname)) {

			return true;

		} else {

			return false;
		}
	}

	public static boolean worldIsAdventure(String worldname) {

		if (Gmd.adventure.contains(worldname)) {

			return true;

		} else {

			return false;
		}
	}

	@Override
	public void onDisable() {
		log.info("GameModeChanger has been stopped!");

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// An empty argument list returns false, and Bukkit then shows the command's usage text.
		if (cmd.getName().equalsIgnoreCase("gmd") && args.length == 0) {
			return false;
		}

		else if (args.length == 1) {

			// Only players get an answer. A console sender matches no inner branch and falls
			// through to the final return false.
			if (args[0].equals("worldmode")) {
				if (sender instanceof Player) {
					Player player = (Player) sender;

					// The check order creative, survival, adventure matches reloadPlayers, so both
					// report the same mode for a world listed twice.
					if (Gmd.worldIsCreative(player.getWorld().getName())) {
						player.sendMessage(ChatColor.GRAY
								+ "The GameMode in your world is CREATIVE!");
						return true;
					} else if (Gmd.worldIsSurvival(player.getWorld().getName())) {
						player.sendMessage(ChatColor.GRAY
								+ "The GameMode in your world is SURVIVAL!");
						return true;
					} else if (Gmd.worldIsAdventure(player.getWorld().getName())) {
						player.sendMessage(ChatColor.GRAY
								+ "The GameMode in your world is ADVENTURE!");
						return true;
					} else {
						// An unlisted world gets a message to the player and a console warning
						// naming the world, so an admin can add it to the config.
						player.sendMessage(ChatColor.GRAY
								+ "This world is not managed by GameModeChanger!");
						player.sendMessage(ChatColor.RED
								+ "Please contact your OP!");
						log.info("==================== GameModeChanger - WARNING ====================");
						log.info("A player has found a world which is not managed by GameModeChanger!");
						log.info("          Fix it by writing the worlds name in config-file:        ");
						log.info("   ===================>>>" + player.getWorld().getName()
								+ "<<<===================   ");
						return true;
					}
				}
			} else if (args[0].equals("pvp")) {

				// The permission check comes before the sender type check, so a console sender
				// without gmd.admin gets the noperms text.
				if (!sender.hasPermission("gmd.admin")) {
					sender.sendMessage(ChatColor.GRAY + Gmd.noperms);
					return true;
				}
				if (sender instanceof Player) {
					// Flips the current world's live PVP flag. The pvp value loaded from the
					// config is not consulted here.
					if (((Player) sender).getWorld().getPVP()) {
						((Player) sender).getWorld().setPVP(false);
						sender.sendMessage("PVP is now off");
						return true;
					} else {
						((Player) sender).getWorld().setPVP(true);
						sender.sendMessage("PVP is now on");
						return true;
					}
				} else {
					sender.sendMessage("This command must be run ingame!");
					return true;
				}

			} else if (args[0].equals("getwl")) {
				if (sender instanceof Player) {
					Player player = (Player) sender;
					// Prints the list in List.toString form, for example "[a, b]". Players and the
					// console get the same output.
					player.sendMessage(Gmd.gmdwhitelist.toString());
					return true;
				} else {
					sender.sendMessage(Gmd.gmdwhitelist.toString());
					return true;
				}
			}

			else if (args[0].equals("help")) {
				sender.sendMessage(Gmd.helpstring);
				return true;
			}

			else if (args[0].equals("1")) {
				if (sender instanceof Player) {
					Player player = (Player) sender;
					// Switching oneself to creative needs gmd.creative.
					if (player.hasPermission("gmd.creative")) {
						player.setGameMode(GameMode.CREATIVE);
						player.sendMessage(changetocreative);
						return true;
					} else {
						sender.sendMessage(ChatColor.GRAY + Gmd.noperms);
						return true;
					}
				} else {
					sender.sendMessage("This command must be run ingame! Try gmd <player> <mode>!");
					return true;
				}
			}

			else if (args[0].equals("0")) {
				if (sender instanceof Player) {
					Player player = (Player) sender;
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(changetosurvival);
					return true;
				} else {
					sender.sendMessage("This command must be run ingame! Try gmd <player> <mode>!");
					return true;
				}
			}

			else if (args[0].equals("2")) {
				// A console sender matches no branch and reaches the final return false.
				if (sender instanceof Player) {
					Player player = (Player) sender;
					player.setGameMode(GameMode.ADVENTURE);
					player.sendMessage(changetoadventure);
					return true;
				}

			} else {
				// Any other single argument, such as "3", gets the configured unknown text.
				sender.sendMessage(ChatColor.GRAY + Gmd.unknown);
				return true;
			}

		}

		else if (args.length == 2) {

			// Every two-argument form needs gmd.admin. Without it the sender gets only the noperms
			// text.
			if (sender.hasPermission("gmd.admin")) {

				// args[1] is the target mode: 0 for survival, 1 for creative, 2 for adventure.
				// Asking for the world's current mode only reports it. Any other target moves the
				// world name and then calls reloadPlayers, which must come second because it reads
				// the updated lists. Other values, such as "5", fall through to return false.
				if (args[0].equals("worldmode")) {
					if (sender instanceof Player) {
						Player player = (Player) sender;
						if (Gmd.worldIsCreative(player.getWorld().getName())) {
							if (args[1].equals("0")) {
								changeworldtosurvival(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to SURVIVAL!");
								return true;
							} else if (args[1].equals("1")) {
								player.sendMessage(ChatColor.GRAY
										+ "This world is already creative!");
								return true;
							} else if (args[1].equals("2")) {
								changeworldtoadventure(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to ADVENTURE!");
								return true;
							}
						}

						else if (Gmd.worldIsSurvival(player.getWorld()
								.getName())) {
							if (args[1].equals("0")) {
								player.sendMessage(ChatColor.GRAY
										+ "This world is already survival!");
								return true;
							} else if (args[1].equals("1")) {
								changeworldtocreative(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to CREATIVE!");
								return true;
							}

							else if (args[1].equals("2")) {
								changeworldtoadventure(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to ADVENTURE!");
								return true;
							}
						} else if (Gmd.worldIsAdventure(player.getWorld()
								.getName())) {
							if (args[1].equals("2")) {
								player.sendMessage(ChatColor.GRAY
										+ "This world is already adventure!");
								return true;
							} else if (args[1].equals("1")) {
								changeworldtocreative(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to CREATIVE!");
								return true;
							}

							else if (args[1].equals("0")) {
								changeworldtosurvival(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to SURVIVAL!");
								return true;
							}
						}

						else {

							if (args[1].equals("2")) {
								changeworldtoadventure(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to ADVENTURE!");
								return true;
							}

							else if (args[1].equals("1")) {
								changeworldtocreative(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to CREATIVE!");
								return true;
							} else if (args[1].equals("0")) {
								changeworldtosurvival(player.getWorld()
										.getName());
								reloadPlayers(player.getWorld());
								player.sendMessage(ChatColor.GRAY
										+ "GameMode of this world has been changed to SURVIVAL!");
								return true;
							}
						}

					} else {
						sender.sendMessage("This command must be run ingame!");
						return true;
					}

				} else if (args[0].equals("wl")) {
					// Toggles the name: if present, it is removed; if absent, it is added. The
					// result is saved at once. The name is not checked against online or known
					// players.
					if (Gmd.gmdwhitelist.contains(args[1])) {
						Gmd.gmdwhitelist.remove(args[1]);
						this.getConfig().set("config.whitelist",
								Gmd.gmdwhitelist);
						this.saveConfig();
						sender.sendMessage("Player has been removed from GameMode-Whitelist!");
						log.info(args[1]
								+ " has been removed from Whitelist by "
								+ sender.getName() + "!");
						return true;
					} else {
						Gmd.gmdwhitelist.add(args[1]);
						this.getConfig().set("config.whitelist",
								Gmd.gmdwhitelist);
						this.saveConfig();
						sender.sendMessage("Player has been added to GameMode-Whitelist!");
						log.info(args[1]
								+ " has been added to Whitelist by "
								+ sender.getName() + "!");
						return true;
					}
				} else {
					sender.sendMessage(ChatColor.GRAY + Gmd.unknown);
					return true;
				}

			} else {
				sender.sendMessage(ChatColor.GRAY + Gmd.noperms);
				return true;
			}

		}

		else if ((args.length == 3 && args[0].equals("set"))) {

			if (sender.hasPermission("gmd.admin")) {

				// Finds an online player by name and returns null when none matches, which leads
				// to the doesnotexist text.
				Player player = Bukkit.getPlayer(args[1]);

				if (player != null) {

					// Sets the mode directly, ignoring the whitelist, and tells only the sender.
					// Any mode other than 0, 1 or 2 falls through to return false.
					if (args[2].equals("1")) {
						player.setGameMode(GameMode.CREATIVE);
						sender.sendMessage(ChatColor.GRAY + "GameMode of "
								+ player.getName() + " has been changed to "
								+ "CREATIVE!");
						return true;
					} else if (args[2].equals("0")) {
						player.setGameMode(GameMode.SURVIVAL);
						sender.sendMessage(ChatColor.GRAY + "GameMode of "
								+ player.getName() + " has been changed to "
								+ "SURVIVAL!");
						return true;
					} else if (args[2].equals("2")) {
						player.setGameMode(GameMode.ADVENTURE);
						sender.sendMessage(ChatColor.GRAY + "GameMode of "
								+ player.getName() + " has been changed to "
								+ "ADVENTURE!");
						return true;
					}

				} else {
					sender.sendMessage(ChatColor.GRAY + Gmd.doesnotexist);
					return true;
				}

			} else {
				sender.sendMessage(ChatColor.GRAY + Gmd.noperms);
				return true;
			}
		}

		// Reached by argument shapes no branch accepts, such as four arguments or three without
		// "set", and by unmatched inner cases. Bukkit then shows the usage text.
		return false;
	}

	/**
	 * A whitelisted player is told they are exempt and keeps their current mode. Everyone else is
	 * switched to survival and sent the configured message.
	 */
	public static void setSurvival(Player player) {

		if (isGmdWhitelisted(player)) {
			player.sendMessage(ChatColor.GRAY
					+ "You are whitelisted! Your GameMode has not been changed!");
		} else {

			player.setGameMode(GameMode.SURVIVAL);
			player.sendMessage(ChatColor.GRAY + Gmd.changetosurvival);
		}

	}

	public static void setCreative(Player player) {

		if (isGmdWhitelisted(player)) {
			player.sendMessage(ChatColor.GRAY
					+ "You are whitelisted! Your GameMode has not been changed!");
		} else {

			player.setGameMode(GameMode.CREATIVE);
			player.sendMessage(ChatColor.GRAY + Gmd.changetocreative);
		}
	}

	public static void setAdventure(Player player) {

		if (isGmdWhitelisted(player)) {
			player.sendMessage(ChatColor.GRAY
					+ "You are whitelisted! Your GameMode has not been changed!");
		} else {

			player.setGameMode(GameMode.ADVENTURE);
			player.sendMessage(ChatColor.GRAY + Gmd.changetoadventure);
		}
	}

	/**
	 * Exact-name membership test on the in-memory whitelist, which the wl command and the two
	 * methods below keep in step with the saved config.
	 */
	public static boolean isGmdWhitelisted(Player player) {
		if (Gmd.gmdwhitelist.contains(player.getName())) {
			return true;
		}

		return false;

	}

	/**
	 * Adds the name without checking for duplicates. Calling it twice stores the name twice, and
	 * one unsetWhitelisted call then removes only the first copy, since List.remove(Object) drops
	 * a single element.
	 */
	public void setWhitelisted(Player player) {

		Gmd.gmdwhitelist.add(player.getName());
		this.getConfig().set("config.whitelist", Gmd.gmdwhitelist);
		this.saveConfig();
	}

	public void unsetWhitelisted(Player player) {

		Gmd.gmdwhitelist.remove(player.getName());
		this.getConfig().set("config.whitelist", Gmd.gmdwhitelist);
		this.saveConfig();
	}

	/**
	 * Applies the mode of the list holding the world to each non-whitelisted player in it. For a
	 * world in no list, it logs one warning per non-whitelisted player and changes no one.
	 */
	public void reloadPlayers(World world) {

		String worldname = world.getName();
		// Looks up the world and its player list again by name on each pass and for each element,
		// instead of reusing the World passed in.
		for (int x = 0; x < Bukkit.getWorld(worldname).getPlayers().size(); x++) {

			Player s = Bukkit.getWorld(worldname).getPlayers().get(x);
			if (isGmdWhitelisted(s)) {
				// nothing happens, because player is gmdwhitelisted
			} else {

				if (Gmd.worldIsCreative(worldname)) {
					s.setGameMode(GameMode.CREATIVE);
				} else if (Gmd.worldIsSurvival(worldname)) {
					s.setGameMode(GameMode.SURVIVAL);
				} else if (Gmd.worldIsAdventure(worldname)) {
					s.setGameMode(GameMode.ADVENTURE);
				} else {
					log.warning("Could not change GameMode for players in world "
							+ worldname
							+ " after the worlds gamemode has been changed! Check config!");
				}
			}

		}
	}

	/**
	 * Moves the name into survival from whichever list held it. For example, with creative [a, b]
	 * and survival [c], moving a gives creative [b] and survival [c, a]. A name already in
	 * survival reaches the last branch and is added a second time.
	 */
	public void changeworldtosurvival(String worldname) {

		if (Gmd.worldIsCreative(worldname)) {
			Gmd.creative.remove(worldname);
			Gmd.survival.add(worldname);
			this.getConfig().set("config.creative", Gmd.creative);
			this.getConfig().set("config.survival", Gmd.survival);
			this.saveConfig();
			// Rereading after saveConfig makes the static lists match exactly what was stored, so
			// the following lookups and reloadPlayers see the new assignment.
			Gmd.creative = this.getConfig().getStringList("config.creative");
			Gmd.survival = this.getConfig().getStringList("config.survival");
			Gmd.creativetest = this.getConfig().getList("config.creative")
					.toString();
			Gmd.survivaltest = this.getConfig().getList("config.survival")
					.toString();
		}

		else if (Gmd.worldIsAdventure(worldname)) {
			Gmd.adventure.remove(worldname);
			Gmd.survival.add(worldname);
			this.getConfig().set("config.adventure", Gmd.adventure);
			this.getConfig().set("config.survival", Gmd.survival);
			this.saveConfig();
			Gmd.adventure = this.getConfig().getStringList("config.adventure");
			Gmd.survival = this.getConfig().getStringList("config.survival");
			Gmd.adventuretest = this.getConfig().getList("config.adventure")
					.toString();
			Gmd.survivaltest = this.getConfig().getList("config.survival")
					.toString();

		} else {
			Gmd.survival.add(worldname);
			this.getConfig().set("config.survival", Gmd.survival);
			this.saveConfig();
			Gmd.survival = this.getConfig().getStringList("config.survival");
			Gmd.survivaltest = this.getConfig().getList("config.survival")
					.toString();
		}
	}

	/**
	 * Same steps as changeworldtosurvival with creative as the target: remove from survival or
	 * adventure, add to creative, save, reread. A name already in creative is appended again.
	 */
	public void changeworldtocreative(String worldname) {

		if (Gmd.worldIsSurvival(worldname)) {
			Gmd.creative.add(worldname);
			Gmd.survival.remove(worldname);
			this.getConfig().set("config.creative", Gmd.creative);
			this.getConfig().set("config.survival", Gmd.survival);
			this.saveConfig();
			Gmd.creative = this.getConfig().getStringList("config.creative");
			Gmd.survival = this.getConfig().getStringList("config.survival");
			Gmd.creativetest = this.getConfig().getList("config.creative")
					.toString();
			Gmd.survivaltest = this.getConfig().getList("config.survival")
					.toString();
		}

		else if (Gmd.worldIsAdventure(worldname)) {
			Gmd.creative.add(worldname);
			Gmd.adventure.remove(worldname);
			this.getConfig().set("config.creative", Gmd.creative);
			this.getConfig().set("config.adventure", Gmd.adventure);
			this.saveConfig();
			Gmd.creative = this.getConfig().getStringList("config.creative");
			Gmd.adventure = this.getConfig().getStringList("config.adventure");
			Gmd.creativetest = this.getConfig().getList("config.creative")
					.toString();
			Gmd.adventuretest = this.getConfig().getList("config.adventure")
					.toString();

		} else {
			Gmd.creative.add(worldname);
			this.getConfig().set("config.creative", Gmd.creative);
			this.saveConfig();
			Gmd.creative = this.getConfig().getStringList("config.creative");
			Gmd.creativetest = this.getConfig().getList("config.creative")
					.toString();
		}
	}

	/**
	 * Same steps with adventure as the target. A survival or creative name is moved; any other
	 * name, including one already in adventure, is appended to adventure.
	 */
	public void changeworldtoadventure(String worldname) {

		if (Gmd.worldIsSurvival(worldname)) {
			Gmd.adventure.add(worldname);
			Gmd.survival.remove(worldname);
			this.getConfig().set("config.adventure", Gmd.adventure);
			this.getConfig().set("config.survival", Gmd.survival);
			this.saveConfig();
			Gmd.adventure = this.getConfig().getStringList("config.adventure");
			Gmd.survival = this.getConfig().getStringList("config.survival");
			Gmd.adventuretest = this.getConfig().getList("config.adventure")
					.toString();
			Gmd.survivaltest = this.getConfig().getList("config.survival")
					.toString();
		}

		else if (Gmd.worldIsCreative(worldname)) {
			Gmd.creative.remove(worldname);
			Gmd.adventure.add(worldname);
			this.getConfig().set("config.creative", Gmd.creative);
			this.getConfig().set("config.adventure", Gmd.adventure);
			this.saveConfig();
			Gmd.creative = this.getConfig().getStringList("config.creative");
			Gmd.adventure = this.getConfig().getStringList("config.adventure");
			Gmd.creativetest = this.getConfig().getList("config.creative")
					.toString();
			Gmd.adventuretest = this.getConfig().getList("config.adventure")
					.toString();

		} else {
			Gmd.adventure.add(worldname);
			this.getConfig().set("config.adventure", Gmd.adventure);
			this.saveConfig();
			Gmd.adventure = this.getConfig().getStringList("config.adventure");
			Gmd.adventuretest = this.getConfig().getList("config.adventure")
					.toString();
		}
	}

}
