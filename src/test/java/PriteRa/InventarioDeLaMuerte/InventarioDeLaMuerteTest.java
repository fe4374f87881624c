/*
 * Drives the plugin through the stub Bukkit classes and checks three things: console text, the
 * titles of the inventories players have open, and the drop lists that deaths return. The instance
 * initializer sends standard output into a buffer, so every line the stub players, worlds and
 * console print can be matched. start writes the config, loads the plugin from the plugin.yml on
 * the classpath and then clears the buffer, so assertions see only later output.
 */
package PriteRa.InventarioDeLaMuerte;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.junit.Test;

public class InventarioDeLaMuerteTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Paths.get("plugins", "InventarioDeLaMuerte", "config.yml");
	private final ItemStack diamond = new ItemStack(Material.DIAMOND, 1);
	private final Player bob = new Player("Bob", new World("world")), alice = new Player("Alice", bob.getWorld());
	{ System.setOut(new PrintStream(out)); }

	private Server start(String disabledWorlds) throws Exception {
		Files.createDirectories(config.getParent());
		// With "Nether" the file reads Mundos-Desactivados: [Nether]; with "" the list is empty.
		Files.write(config, ("Mundos-Desactivados: [" + disabledWorlds + "]").getBytes());
		Server server = new Server();
		server.loadPlugin(getClass().getClassLoader());
		out.reset();
		return server;
	}

	@Test
	public void startScene() throws Exception {
		// Without a config file, loading must create it from the bundled one, as the last
		// assertion checks.
		Files.deleteIfExists(config);
		Server.main(null);
		assertTrue(out.toString().matches(".*Activado.*\n(Bob reads .*\n){2}.*Hola: Bob\n(.*\n){4}Bob sees Alice DIDLM\\[.*DIAMOND.*BREAD.*\n"
				+ ".*Abierto.*\n.*PLING\n.*ORB_PICKUP\n(.*falls.*\n){2}.*PLING\n.*Cerro.*\n.*Apagado.*\n"));
		assertTrue(Files.exists(config));
	}

	@Test
	public void deathsThatKeepTheDrops() throws Exception {
		start("Nether");
		List<ItemStack> kept = Arrays.asList(diamond);
		// Only a projectile shot by a player empties the drops and opens the DIDLM view for the
		// shooter; other shooters, other causes and the disabled Nether world keep the drops.
		assertEquals(Collections.emptyList(), alice.die(new EntityDamageByEntityEvent(new Projectile(bob)), diamond));
		assertEquals("Alice DIDLM", bob.getOpenInventory().getTitle());
		assertEquals(kept, alice.die(new EntityDamageByEntityEvent(new Projectile(new Entity() {})), diamond));
		assertEquals(kept, alice.die(new EntityDamageEvent() {}, diamond));
		assertEquals(kept, new Player("Dave", new World("Nether")).die(new EntityDamageByEntityEvent(bob), diamond));
	}

	@Test
	public void commandLabelsEmptyClickAndGlitchGuard() throws Exception {
		Server server = start("");
		alice.die(new EntityDamageByEntityEvent(bob), diamond);
		out.reset();
		server.dispatchCommand(bob, "InventarioDeLaMuerte");
		bob.click(1);
		// The mixed-case command name and a click on the empty second slot must print nothing.
		assertEquals("", out.toString());
		server.dispatchCommand(bob, "deiinventariodelamuerte x");
		assertTrue(out.toString().contains("Hola: Bob"));
		// Bob's death puts him back on his own inventory and gives Alice, his killer, his DIDLM
		// view.
		bob.die(new EntityDamageByEntityEvent(alice));
		assertEquals("container.inventory", bob.getOpenInventory().getTitle());
		assertEquals("Bob DIDLM", alice.getOpenInventory().getTitle());
		alice.respawn();
		assertEquals("container.inventory", alice.getOpenInventory().getTitle());
	}
}
