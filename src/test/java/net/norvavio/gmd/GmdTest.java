/*
 * Drives the Gmd plugin end to end through the stub Server. Each test types console lines such as
 * join, move and "as NAME gmd ...", then checks three things: the text printed to one shared
 * buffer, the players' game modes, and the lists saved in config.yml. The setup writes the config
 * and joins Ada, Bob and Wes into world before each test. JUnit builds a new instance for each
 * test method, so every test gets its own folder, buffer and server.
 */
package net.norvavio.gmd;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.GameMode.ADVENTURE;
import static org.bukkit.GameMode.CREATIVE;
import static org.bukkit.GameMode.SURVIVAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GmdTest {

	/**
	 * JUnit gives each test a new empty directory, used as the server's plugins folder; the
	 * plugin's data folder is Gmd inside it.
	 */
	@TempDir
	File plugins;
	/**
	 * Collects everything the server, the plugin's logger, the console and every player print,
	 * since all of them share the one PrintStream built on it.
	 */
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		// The default config.yml, with a creative world, an adventure world and a whitelisted player.
		config().getParentFile().mkdirs();
		// The three replace calls only take effect if the bundled defaults contain those exact
		// empty-list texts; otherwise the file is written unchanged and later asserts fail.
		// Writing it first puts it on disk before the plugin is enabled.
		Files.writeString(config().toPath(), defaults().replace("creative: []", "creative: [build]")
				.replace("adventure: []", "adventure: [quest]").replace("whitelist: []", "whitelist: [Wes]"));
		// Building the Server also makes it the one that Bukkit's static calls answer for, which
		// mode() and the tests' getWorld calls rely on.
		server = new Server(plugins, new PrintStream(output, true, UTF_8));
		// join fires no event in the stub, so all three start in SURVIVAL, the Player default. Ada
		// gets gmd.admin and gmd.creative; Bob and Wes get no permissions.
		run("join Ada world gmd.admin gmd.creative", "join Bob world", "join Wes world");
	}

	String run(String... lines) {
		// Reset first so the returned text holds only what these lines printed, which lets tests
		// compare it whole with assertEquals.
		output.reset();
		for (String line : lines) {
			server.run(line);
		}
		return output.toString(UTF_8);
	}

	String defaults() throws IOException {
		// Reads config.yml from the test classpath, the same resource the stub's saveDefaultConfig
		// copies, so the tests hold whatever the bundled defaults are.
		return new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8);
	}

	File config() {
		return new File(plugins, "Gmd/config.yml");
	}

	List<String> saved(String list) {
		// Parses the file anew on each call, so it shows what the plugin has saved to disk, not
		// its in-memory config; saved("creative") reads the list at config.creative.
		return new FileConfiguration(config()).getStringList("config." + list);
	}

	GameMode mode(String player) {
		// Throws NullPointerException for a name that never joined, since the stub's lookup gives
		// null.
		return Bukkit.getPlayer(player).getGameMode();
	}

	@Test
	void enablingSavesTheDefaultConfigAndDisablingIsLogged(@TempDir File fresh) throws Exception {
		// Replaces Bukkit's server with one on an empty folder, so the plugin starts with no
		// config.yml; output is not reset here, so it may also hold what the setup printed.
		server = new Server(fresh, new PrintStream(output, true, UTF_8));
		assertEquals(defaults(), Files.readString(new File(fresh, "Gmd/config.yml").toPath()));
		assertTrue(output.toString(UTF_8).contains("SURVIVAL: [world]"));
		server.stop();
		assertTrue(output.toString(UTF_8).contains("has been stopped!"));
	}

	@Test
	void usageHelpAndUnknownArgument() {
		assertTrue(run("as Bob gmd").contains("[Bob] /gmd [0|1|2|worldmode"));
		assertTrue(run("as Bob gmd help").contains("[Bob] /gmd [0,1,2/worldmode/set/wl/pvp] [playername]"));
		// An argument the plugin does not know gets exactly one gray line back and nothing else.
		assertEquals("[Bob] \u00a77Unknown argument! Try /gmd help\n", run("as Bob gmd fly"));
	}

	@Test
	void ownModeByNumberAndCreativeNeedsItsPermission() {
		assertTrue(run("as Ada gmd 1").contains("[Ada] Your GameMode has been changed to CREATIVE!"));
		assertEquals(CREATIVE, mode("Ada"));
		run("as Ada gmd 2");
		assertEquals(ADVENTURE, mode("Ada"));
		run("as Ada gmd 0");
		assertEquals(SURVIVAL, mode("Ada"));
		// Bob lacks gmd.creative, so the request is refused and his mode stays SURVIVAL.
		assertTrue(run("as Bob gmd 1").contains("[Bob] \u00a77You don't have permission"));
		assertEquals(SURVIVAL, mode("Bob"));
	}

	@Test
	void worldmodeTellsTheModeOfEachKindOfWorld() {
		assertTrue(run("as Ada gmd worldmode").contains("your world is SURVIVAL!"));
		assertTrue(run("move Ada build", "as Ada gmd worldmode").contains("your world is CREATIVE!"));
		String adventure = run("move Ada quest", "as Ada gmd worldmode");
		assertTrue(adventure.contains("your world is ADVENTURE!"));
		// An adventure world counts as managed as well.
		assertFalse(adventure.contains("not managed"));
		String unmanaged = run("move Ada void", "as Ada gmd worldmode");
		assertTrue(unmanaged.contains("[Ada] \u00a77This world is not managed"));
		// The reply names the unmanaged world between >>> and <<<.
		assertTrue(unmanaged.contains(">>>void<<<"));
		// "world" is the end of "skyworld", yet stays survival when skyworld turns creative.
		assertTrue(run("move Ada skyworld", "as Ada gmd worldmode 1", "move Ada world", "as Ada gmd worldmode")
				.contains("your world is SURVIVAL!"));
	}

	@Test
	void worldmodeSavesTheWorldsModeAndSwitchesItsPlayersButTheWhitelisted() {
		// Ada is in world, so worldmode 1 moves world from the survival list to the end of the
		// creative list and switches every player there to CREATIVE except whitelisted Wes.
		assertTrue(run("as Ada gmd worldmode 1").contains("this world has been changed to CREATIVE!"));
		assertEquals(List.of(), saved("survival"));
		assertEquals(List.of("build", "world"), saved("creative"));
		assertEquals(List.of(CREATIVE, CREATIVE, SURVIVAL), List.of(mode("Ada"), mode("Bob"), mode("Wes")));
		// Asking for the mode a world already has only reports it.
		assertTrue(run("as Ada gmd worldmode 1").contains("already creative!"));
		run("as Ada gmd worldmode 2");
		assertEquals(List.of("build"), saved("creative"));
		assertEquals(List.of("quest", "world"), saved("adventure"));
		assertEquals(ADVENTURE, mode("Bob"));
		run("as Ada gmd worldmode 0");
		assertEquals(List.of("quest"), saved("adventure"));
		assertEquals(List.of("world"), saved("survival"));
		assertEquals(SURVIVAL, mode("Bob"));
		// void was in no list; worldmode 2 there appends it to adventure and switches Ada, its
		// only player.
		run("move Ada void", "as Ada gmd worldmode 2");
		assertEquals(List.of("quest", "void"), saved("adventure"));
		assertEquals(ADVENTURE, mode("Ada"));
	}

	@Test
	void pvpToggles() {
		assertEquals("[Ada] PVP is now off\n", run("as Ada gmd pvp"));
		assertFalse(Bukkit.getWorld("world").getPVP());
		assertEquals("[Ada] PVP is now on\n", run("as Ada gmd pvp"));
		assertTrue(Bukkit.getWorld("world").getPVP());
	}

	@Test
	void getwlShowsTheWhitelist() {
		// A player's replies carry the [NAME] prefix; the console's replies below do not.
		assertEquals("[Bob] [Wes]\n", run("as Bob gmd getwl"));
		assertEquals("[Wes]\n", run("gmd getwl"));
	}

	@Test
	void wlAddsThenRemovesAndSaves() {
		// wl toggles: the first call appends Bob after Wes, the second removes him, and each
		// change is saved.
		assertTrue(run("gmd wl Bob").contains("Player has been added to GameMode-Whitelist!"));
		assertEquals(List.of("Wes", "Bob"), saved("whitelist"));
		assertTrue(run("gmd wl Bob").contains("Player has been removed from GameMode-Whitelist!"));
		assertEquals(List.of("Wes"), saved("whitelist"));
	}

	@Test
	void setChangesAnOnlinePlayersMode() {
		assertEquals("\u00a77GameMode of Bob has been changed to CREATIVE!\n", run("gmd set Bob 1"));
		assertEquals(CREATIVE, mode("Bob"));
		// Eve never joined, so set reports her offline and changes nothing.
		assertEquals("\u00a77This player is not online!\n", run("gmd set Eve 1"));
	}

	@Test
	void movingSwitchesToTheWorldsModeButNotTheWhitelisted() {
		assertTrue(run("move Bob build").contains("[Bob] \u00a77Your GameMode has been changed to CREATIVE!"));
		assertEquals(CREATIVE, mode("Bob"));
		run("move Bob quest");
		assertEquals(ADVENTURE, mode("Bob"));
		run("move Bob world");
		assertEquals(SURVIVAL, mode("Bob"));
		// void is in no list, so moving there leaves Bob in the CREATIVE he got in build.
		run("move Bob build", "move Bob void");
		assertEquals(CREATIVE, mode("Bob"));
		// Wes is whitelisted, so entering the creative world only tells him so.
		assertEquals("[Wes] You are whitelisted! Your GameMode has not been changed!\n", run("move Wes build"));
		assertEquals(SURVIVAL, mode("Wes"));
	}

	@Test
	void publicCallsForOtherPlugins() {
		// server.plugin is the instance the Server created from plugin.yml's main class.
		Gmd gmd = (Gmd) server.plugin;
		// Each call must save at once, since saved() reads the file.
		gmd.setWhitelisted(Bukkit.getPlayer("Bob"));
		assertEquals(List.of("Wes", "Bob"), saved("whitelist"));
		gmd.unsetWhitelisted(Bukkit.getPlayer("Bob"));
		assertEquals(List.of("Wes"), saved("whitelist"));
		assertEquals(2, Gmd.getConfigSize());
	}

	@Test
	void adminCommandsNeedGmdAdmin() {
		String noperms = "[Bob] \u00a77You don't have permission to do this!\n";
		assertEquals(noperms, run("as Bob gmd worldmode 1"));
		assertEquals(noperms, run("as Bob gmd wl Bob"));
		assertEquals(noperms, run("as Bob gmd set Ada 1"));
		assertEquals(noperms, run("as Bob gmd pvp"));
		// Each refused command must also leave PVP, the saved lists and the modes as they were.
		assertTrue(Bukkit.getWorld("world").getPVP());
		assertEquals(List.of("world"), saved("survival"));
		assertEquals(List.of("Wes"), saved("whitelist"));
		assertEquals(SURVIVAL, mode("Ada"));
	}

	@Test
	void theConsoleCannotRunInGameCommands() {
		for (String args : List.of("0", "1", "pvp", "worldmode 1")) {
			// The argument text is passed as the failure message, so a failing case names itself.
			assertTrue(run("gmd " + args).startsWith("This command must be run ingame!"), args);
		}
	}

}
