// Stand-in for the spells mod's spell registry.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SpellRegistry {
	public static final Registry<AbstractSpell> REGISTRY = new Registry<>(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spells"));
	private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(REGISTRY, "irons_spellbooks");

	public static final DeferredHolder<AbstractSpell, AbstractSpell> BLOOD_NEEDLES_SPELL = register("blood_needles", CastType.LONG, 5);
	public static final DeferredHolder<AbstractSpell, AbstractSpell> WITHER_SKULL_SPELL = register("wither_skull", CastType.LONG, 12);
	public static final DeferredHolder<AbstractSpell, AbstractSpell> BLOOD_SLASH_SPELL = register("blood_slash", CastType.LONG, 8);
	public static final DeferredHolder<AbstractSpell, AbstractSpell> RAY_OF_SIPHONING_SPELL = register("ray_of_siphoning", CastType.CONTINUOUS, 100);
	public static final DeferredHolder<AbstractSpell, AbstractSpell> HEAL_SPELL = register("heal", CastType.INSTANT, 0);
	public static final DeferredHolder<AbstractSpell, AbstractSpell> FIREBALL_SPELL = register("fireball", CastType.LONG, 40);

	private SpellRegistry() {
	}

	private static DeferredHolder<AbstractSpell, AbstractSpell> register(String name, CastType castType, int castTime) {
		// Each spell here is a plain AbstractSpell, whereas the spells mod gives every spell its
		// own subclass.
		return SPELLS.register(name, () -> new AbstractSpell(castType, castTime));
	}

	public static void register(IEventBus modEventBus) {
		SPELLS.register(modEventBus);
	}

	public static AbstractSpell getSpell(ResourceLocation id) {
		return REGISTRY.get(id);
	}
}
