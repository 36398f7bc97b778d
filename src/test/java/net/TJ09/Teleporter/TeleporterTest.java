/*
 * Tests the Teleporter plugin by enabling it on a Server rooted at a directory, simulating item
 * clicks with Example.click and checking whether the player moved. Name ordering runs
 * permissionsExDecides after the stub plugin-free tests.
 */
package net.TJ09.Teleporter;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import example.Example;

// Teleporter keeps the PermissionsEx manager once found: that test runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TeleporterTest {
	private Server server = new Server(new File("target"));

	// Whether the click moved the player; only such a click is cancelled.
	private boolean moved(int item, boolean op, String... nodes) {
		PlayerInteractEvent event = Example.click(server, item, op, nodes);
		// A move means the player ends at Y 67, and cancellation must match it exactly.
		assertEquals(event.isCancelled(), event.getPlayer().getLocation().getY() == 67);
		return event.isCancelled();
	}

	@Test
	public void configSetsTeleBlock() throws Exception {
		server = new Server(new File("target/config"));
		// With teleBlock set to 280 in config.yml before enabling, item 280 teleports.
		Files.write(Files.createDirectories(new File("target/config/Teleporter").toPath()).resolve("config.yml"), "teleBlock: 280".getBytes());
		server.enablePlugin(new File("target/classes"));
		assertTrue(moved(280, true));
	}

	@Test
	public void disablePrintsUnloading() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		server.disablePlugin(server.enablePlugin(new File("target/classes")));
		System.setOut(console);
		// Output must end with the enable line followed by the unload line.
		assertTrue(out.toString().endsWith("Teleporter version 1.0 enabled\nUnloading Teleporter\n"));
	}

	@Test
	public void enableAndTeleport() {
		server.enablePlugin(new File("target/classes"));
		assertTrue(moved(345, true));
		// Without PermissionsEx, op status decides: an op moves, a non-op holding the node does
		// not.
		assertFalse(moved(345, false, "teleporter.teleport"));
		assertFalse(moved(1, true));
	}

	@Test
	public void permissionsExDecides() {
		server.enablePlugin(new File("stubs/target/classes"));
		server.enablePlugin(new File("target/classes"));
		// Once the stub is enabled first, the node decides and op status alone no longer moves.
		assertTrue(moved(345, false, "teleporter.teleport"));
		assertFalse(moved(345, true));
	}
}
