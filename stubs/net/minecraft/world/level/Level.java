// Stand-in for Minecraft's Level and ServerLevel.
package net.minecraft.world.level;

public record Level(boolean m_5776_, GameRules m_46469_) {
	public Level(boolean clientSide) {
		this(clientSide, new GameRules());
	}
}
