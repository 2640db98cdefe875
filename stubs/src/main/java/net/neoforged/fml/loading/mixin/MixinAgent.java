// Stand-in for NeoForge's mixin loading: a Java agent that runs the real Mixin runtime on the mods' configs.
package net.neoforged.fml.loading.mixin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
	private static final Pattern MIXIN_CONFIG = Pattern.compile("(?m)^\\s*config\\s*=\\s*\"([^\"]+)\"");
	private static final String[] EXCLUDED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
			"org/objectweb/", "com/google/", "org/slf4j/", "org/junit/", "net/neoforged/fml/loading/mixin/"};

	private MixinAgent() {
	}

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		// The side is fixed to CLIENT here, while NeoForge sets it from the dist the game runs as.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		// Every [[mixins]] config named by a mods.toml on the class path is added, as NeoForge does.
		for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			try (InputStream in = url.openStream()) {
				Matcher matcher = MIXIN_CONFIG.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				while (matcher.find()) {
					Mixins.addConfiguration(matcher.group(1));
				}
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		IMixinTransformer transformer = AgentMixinService.transformer;
		if (transformer == null) {
			throw new IllegalStateException("Mixin did not offer a transformer factory");
		}
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || className == null || redefined != null) {
					return null;
				}
				for (String prefix : EXCLUDED) {
					if (className.startsWith(prefix)) {
						return null;
					}
				}
				String name = className.replace('/', '.');
				try {
					byte[] transformed = transformer.transformClassBytes(name, name, bytes);
					return transformed == bytes ? null : transformed;
				} catch (Throwable t) {
					// The JVM drops a transformer's exception silently, so it is printed here.
					System.err.println("[mixin] could not transform " + name);
					t.printStackTrace();
					throw t;
				}
			}
		});
	}
}
