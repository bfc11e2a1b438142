// Stand-in for Minecraft's LivingEntity (usable as a plain mob): health, attributes, equipment, the effect lifecycle and the damage pipeline in NeoForge's event order.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;

    public LivingEntity(Level level) {
        super(level);
        health = getMaxHealth();
    }

    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    /**
     * NeoForge's heal posts LivingHealEvent first, which can change or cancel the amount; this
     * stub posts nothing and heals by the amount as given.
     */
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public Iterable<ItemStack> getArmorSlots() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) if (slot.isArmor()) armor.add(getItemBySlot(slot));
        return armor;
    }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    // As 1.21.1: the instance is put (or a weaker one updated), its modifiers applied, then onEffectStarted runs every time.
    public boolean addEffect(MobEffectInstance instance) {
        // The game first checks canBeAffected and NeoForge's MobEffectEvent.Applicable, and posts
        // MobEffectEvent.Added; this stub applies any effect and posts neither.
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance current = activeEffects.get(effect);
        boolean changed = current == null || current.update(instance);
        if (current == null) activeEffects.put(effect, current = instance);
        if (changed) effect.addAttributeModifiers(attributes, current.getAmplifier());
        effect.onEffectStarted(this, instance.getAmplifier());
        return changed;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance instance = getEffect(effect);
        if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, instance)).isCanceled() || instance == null) return false;
        dropEffect(instance);
        return true;
    }

    public boolean removeAllEffects() {
        boolean removed = false;
        for (MobEffectInstance instance : List.copyOf(activeEffects.values()))
            if (!NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance.getEffect(), instance)).isCanceled()) {
                dropEffect(instance);
                removed = true;
            }
        return removed;
    }

    private void dropEffect(MobEffectInstance instance) {
        MobEffect effect = instance.getEffect().value();
        activeEffects.remove(effect);
        effect.removeAttributeModifiers(attributes);
    }

    @Override
    public void tick() {
        if (invulnerableTime > 0) invulnerableTime--;
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            if (activeEffects.get(instance.getEffect().value()) != instance || instance.tick(this)) continue;
            NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
            dropEffect(instance);
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || !isAlive()) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, incoming.getAmount())).getNewDamage();
        // Damage lands on health as given: unlike the game, no armor, enchantment or absorption
        // reduction is applied, and invulnerableTime is neither checked nor set here.
        if (damage > 0) setHealth(health - damage);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, damage));
        // A cancelled death leaves the entity alive with whatever health the handlers set.
        if (health <= 0) NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }
}
