// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.HashMap;

public class GameRules extends HashMap<String, Boolean> {
	public enum Category {
		PLAYER
	}

	public record Key<T>(String name, T type) {
	}

	public record BooleanValue(boolean defaultValue) {
		public static BooleanValue m_46250_(boolean defaultValue) {
			return new BooleanValue(defaultValue);
		}
	}

	/**
	 * Only builds a key; Minecraft also registers it and rejects duplicate names.
	 */
	public static <T> Key<T> m_46189_(String name, Category category, T type) {
		return new Key<>(name, type);
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return getOrDefault(key.name(), key.type().defaultValue());
	}
}
