package com.mirotor.efxisns;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;

/**
 * Starts the mod in the stand-in host as the start command does. Each test class runs in its own
 * JVM, since the host and the mod keep static state.
 */
final class Launch {
	private Launch() {
	}

	static StandInLauncher start(Dist dist, String... mods) {
		StandInLauncher launcher = new StandInLauncher(List.of(mods), dist);
		try {
			// load() throws a checked reflective exception. Wrapping it in AssertionError fails
			// the test on the spot.
			launcher.load();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return launcher;
	}

	/** What is logged while the action runs; SLF4J's simple logger writes to the current System.err. */
	static String log(Runnable action) {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Auto-flush sends every write to the buffer before it is read.
		System.setErr(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			// Restoring in finally keeps a failing action from leaving later output captured.
			System.setErr(err);
		}
		return out.toString();
	}

	static ResourceLocation id(String namespace, String path) {
		return ResourceLocation.fromNamespaceAndPath(namespace, path);
	}
}
