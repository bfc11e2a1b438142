// Stand-in for Minecraft's ArmorItem: a piece of armor of one material and slot type.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    protected final Type type;
    private final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Type getType() { return type; }
    public int getDefense() { return material.value().getDefense(type); }
    @Override public int getEnchantmentValue() { return material.value().enchantmentValue(); }

    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
