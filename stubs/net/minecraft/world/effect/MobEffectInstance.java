// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int m_19557_, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
}
