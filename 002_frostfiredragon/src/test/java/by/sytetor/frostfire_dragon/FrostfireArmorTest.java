/*
 * Checks the Frostfire shield and the Paradox armor enchantments on the server world from
 * ServerWorldTest, driving them through real hits and game ticks rather than calling handlers
 * directly. Each test seeds player attachment data from FDNetwork, wears items through the wear
 * helpers, hurts the player or advances time with tick, and then reads health, attachments,
 * effects and attribute modifiers back. The shared player and mob persist only within one test, so
 * each scenario sets up its own shield values, equipment and timers before its assertions.
 */
package by.sytetor.frostfire_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import by.dragonsurvivalteam.dragonsurvival.registry.DSItems;
import by.dragonsurvivalteam.dragonsurvival.registry.attachments.MagicData;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbility;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbilityInstance;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.entity_effects.AbilityEntityEffect;
import by.sytetor.frostfire_dragon.common.item.FrostfireParadoxArmorItem;
import by.sytetor.frostfire_dragon.registry.FDArmorMaterials;
import by.sytetor.frostfire_dragon.registry.FDEffects;
import by.sytetor.frostfire_dragon.registry.FDEnchantments;
import by.sytetor.frostfire_dragon.registry.FDItems;
import by.sytetor.frostfire_dragon.registry.FDNetwork;
import by.sytetor.frostfire_dragon.registry.FDParticles;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class FrostfireArmorTest extends ServerWorldTest {
    /**
     * Key of the dragon ability the shield needs; the player must hold it in MagicData before
     * regeneration and capacity survive a tick.
     */
    private static final ResourceKey<DragonAbility> SHIELD_ABILITY = ResourceKey.create(DragonAbility.REGISTRY, ResourceLocation.parse("dragonsurvival:frostfire_shield"));

    /**
     * Equips the item and then adds the enchantment at level 1 on the stack itself, looking it up
     * in the live enchantment registry; getOrThrow fails the test if the key is not registered.
     */
    private ItemStack wear(EquipmentSlot slot, Item item, ResourceKey<Enchantment> enchantment) {
        ItemStack stack = wear(slot, item);
        stack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), 1);
        return stack;
    }

    /**
     * Puts a fresh stack in the slot and returns that same stack, so callers can later change its
     * damage or enchantments while it is worn.
     */
    private ItemStack wear(EquipmentSlot slot, Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemSlot(slot, stack);
        return stack;
    }

    /**
     * Builds the shield entity effect by decoding JSON through the registered codec; the argument
     * is spliced in raw, so it may be a plain number or a nested JSON object.
     */
    private AbilityEntityEffect shieldEffect(String percentage) {
        return AbilityEntityEffect.REGISTRY.get(ResourceLocation.parse("frostfire_dragon:frostfire_shield"))
                .decode(JsonParser.parseString("{\"percentage\": " + percentage + "}").getAsJsonObject());
    }

    /**
     * The permanent and temporary pools (4 + 3) take 7 of the 10 damage, so health loses only 3,
     * both pools empty and the absorbed total records 7.
     */
    @Test
    void shieldPoolsAbsorbRegenerateAndDecay() {
        player.setData(FDNetwork.FROSTFIRE_SHIELD, 4f);
        player.setData(FDNetwork.FROSTFIRE_TEMP_SHIELD, 3f);
        player.hurt(level.damageSources().mobAttack(mob), 10);
        assertEquals(17, player.getHealth());
        assertEquals(0, player.getData(FDNetwork.FROSTFIRE_SHIELD));
        assertEquals(0, player.getData(FDNetwork.FROSTFIRE_TEMP_SHIELD));
        assertEquals(7, player.getData(FDNetwork.FROSTFIRE_SHIELD_ABSORBED_DAMAGE));

        // Without the shield ability the capacity is not kept from tick to tick, so the ability is
        // granted before testing regeneration.
        MagicData.getData(player).addAbility(new DragonAbilityInstance(SHIELD_ABILITY, 1));
        player.setData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY, 10f);
        player.setData(FDNetwork.FROSTFIRE_SHIELD, 6f);
        // Regeneration comes in steps: after 39 ticks the shield is still 6, and the 40th tick
        // adds 2, making 8, while capacity stays 10.
        tick(39);
        assertEquals(6, player.getData(FDNetwork.FROSTFIRE_SHIELD));
        tick(1);
        assertEquals(8, player.getData(FDNetwork.FROSTFIRE_SHIELD));
        assertEquals(10, player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY));

        // A shield above capacity decays by 1 per tick, 14 to 13, 12, 11, 10, and then holds at
        // the capacity of 10 rather than dropping further.
        player.setData(FDNetwork.FROSTFIRE_SHIELD, 14f);
        for (float expected : new float[]{13, 12, 11, 10, 10}) {
            tick(1);
            assertEquals(expected, player.getData(FDNetwork.FROSTFIRE_SHIELD));
        }
    }

    /**
     * With percentage 0.25 and a 20 max health, capacity becomes 5 and the current shield is
     * filled to match.
     */
    @Test
    void abilityEffectSetsTheShieldCapacityFromMaxHealth() {
        AbilityEntityEffect effect = shieldEffect("0.25");
        DragonAbilityInstance levelOne = new DragonAbilityInstance(SHIELD_ABILITY, 1);
        effect.apply(player, levelOne, player);
        assertEquals(5, player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY));
        assertEquals(5, player.getData(FDNetwork.FROSTFIRE_SHIELD));
        // Applied with the mob as the third argument, the 0.5 effect leaves the player's capacity
        // at 5.
        shieldEffect("0.5").apply(player, levelOne, mob);
        assertEquals(5, player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY));
        // Removing the effect zeroes both capacity and shield.
        effect.remove(player, levelOne, player, false);
        assertEquals(0, player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY));
        assertEquals(0, player.getData(FDNetwork.FROSTFIRE_SHIELD));

        // The linear form adds 0.05 for each level above the first: at level 3, 0.25 + 2 × 0.05 =
        // 0.35, and 0.35 × 20 = 7.
        AbilityEntityEffect linear = shieldEffect("{\"type\": \"linear\", \"base\": 0.25, \"per_level_above_first\": 0.05}");
        DragonAbilityInstance levelThree = new DragonAbilityInstance(SHIELD_ABILITY, 3);
        linear.apply(player, levelThree, player);
        assertEquals(7, player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY), 1e-5);
        MagicData.getData(player).addAbility(levelThree);
        // A second player gets the same capacity but lacks the ability in MagicData, so one tick
        // clears its capacity to 0 while the player who holds the ability keeps 7.
        ServerPlayer without = new ServerPlayer(level);
        level.addFreshEntity(without);
        linear.apply(without, levelThree, without);
        tick(1);
        assertEquals(7, player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY), 1e-5);
        assertEquals(0, without.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY));
    }

    /**
     * At 10 health the hooded player's 10-damage hit leaves health untouched and 2 temporary
     * shield, consistent with a 10-point shield taking the hit cut by 20% to 8; the window ends at
     * tick 6000.
     */
    @Test
    void thresholdShieldsALowPlayerOncePerWindow() {
        wear(EquipmentSlot.HEAD, FDItems.PARADOX_HOOD.get());
        player.setHealth(10);
        player.hurt(level.damageSources().mobAttack(mob), 10);
        assertEquals(10, player.getHealth());
        assertEquals(2, player.getData(FDNetwork.FROSTFIRE_TEMP_SHIELD), 1e-5);
        assertEquals(6000, player.getData(FDNetwork.FROSTFIRE_THRESHOLD_END));

        // A plain helmet with the enchantment on the stack, so no Resonance shield takes the hits.
        wear(EquipmentSlot.HEAD, new Item(new Item.Properties()), FDEnchantments.FROSTFIRE_THRESHOLD);
        // At tick 5999 the window is still open, so no new shield is granted: 5 cut to 4, minus
        // the 2 left in the temporary pool, leaves 2 on health (10 to 8).
        tick(5999);
        player.hurt(level.damageSources().mobAttack(mob), 5);
        assertEquals(8, player.getHealth(), 1e-5);
        assertEquals(0, player.getData(FDNetwork.FROSTFIRE_TEMP_SHIELD), 1e-5);

        // At tick 6000 the window has closed and health 8 triggers Threshold again: 1 damage cut
        // to 0.8 against a new 10-point shield leaves 9.2.
        tick(1);
        player.hurt(level.damageSources().mobAttack(mob), 1);
        assertEquals(8, player.getHealth(), 1e-5);
        assertEquals(9.2, player.getData(FDNetwork.FROSTFIRE_TEMP_SHIELD), 1e-5);

        // The trigger looks at health before the hit: from 10.5 a 1-damage hit drops health to 9.5
        // but grants no shield.
        player.setData(FDNetwork.FROSTFIRE_THRESHOLD_END, 0L);
        player.setData(FDNetwork.FROSTFIRE_TEMP_SHIELD, 0f);
        player.setHealth(10.5F);
        player.hurt(level.damageSources().mobAttack(mob), 1);
        assertEquals(9.5, player.getHealth(), 1e-5);
        assertEquals(0, player.getData(FDNetwork.FROSTFIRE_TEMP_SHIELD));
    }

    /**
     * Rebirth only fires while the Robe is worn; the Frostfire effect is added first to show that
     * the rescue strips it.
     */
    @Test
    void rebirthSavesFromALethalHitOncePerCooldown() {
        wear(EquipmentSlot.CHEST, FDItems.PARADOX_ROBE.get());
        player.addEffect(new MobEffectInstance(FDEffects.Frostfire, 200, 0));
        // After three ticks the cooldown expected below is 3 + 12000 = 12003.
        tick(3);
        // A 50-damage hit would kill, but Rebirth sets health to 10 and replaces all effects with
        // a single Resistance II lasting 100 ticks.
        player.hurt(level.damageSources().mobAttack(mob), 50);
        assertTrue(player.isAlive());
        assertEquals(10, player.getHealth());
        assertFalse(player.hasEffect(FDEffects.Frostfire));
        assertEquals(1, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertEquals(100, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getDuration());
        assertEquals(1, player.getActiveEffects().size());
        // The rescue also gives 40 ticks of invulnerability, sends 30 Aegis particles in total and
        // plays the break sound before the place sound.
        assertEquals(40, player.invulnerableTime);
        assertEquals(30, level.particles.stream().filter(p -> p.type() == FDParticles.FrostFireAegis.get()).mapToInt(ServerLevel.SentParticles::count).sum());
        assertEquals(List.of(SoundEvents.AMETHYST_BLOCK_BREAK, SoundEvents.AMETHYST_BLOCK_PLACE), level.sounds.stream().map(s -> s.sound()).toList());
        assertEquals(12003, player.getData(FDNetwork.FROSTFIRE_REBIRTH_COOLDOWN));

        // While the cooldown runs, a second lethal hit goes through.
        player.hurt(level.damageSources().mobAttack(mob), 50);
        assertFalse(player.isAlive());
    }

    /**
     * Flow adds a 0.2 ADD_MULTIPLIED_TOTAL speed modifier under a fixed id, so re-applying it each
     * tick cannot stack it.
     */
    @Test
    void flowSpeedsUpOnceWhileTheBootsAreWorn() {
        wear(EquipmentSlot.FEET, FDItems.PARADOX_BOOTS.get());
        tick(5);
        AttributeModifier speed = player.getAttribute(Attributes.MOVEMENT_SPEED).getModifier(ResourceLocation.parse("frostfire_dragon:frostfire_flow_speed"));
        assertEquals(0.2, speed.amount());
        assertEquals(AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, speed.operation());
        // The base speed of 0.1 times 1.2 gives 0.12.
        assertEquals(0.12, player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);
        // Taking the boots off removes the modifier on the next tick.
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        tick(1);
        assertNull(player.getAttribute(Attributes.MOVEMENT_SPEED).getModifier(speed.id()));
    }

    /**
     * The mob made at distance 10 serves as the out-of-range control for the Aftershock release.
     */
    @Test
    void aftershockReleasesAbsorbedDamageOnNearbyEntities() {
        wear(EquipmentSlot.LEGS, FDItems.PARADOX_LEGGINGS.get());
        LivingEntity far = mob(10);
        player.setData(FDNetwork.FROSTFIRE_SHIELD, 2f);
        // The first absorbed hit only adds 2 to the absorbed total and releases nothing.
        player.hurt(level.damageSources().mobAttack(mob), 2);
        assertEquals(2, player.getData(FDNetwork.FROSTFIRE_SHIELD_ABSORBED_DAMAGE));
        assertEquals(20, mob.getHealth());

        // The second absorbed hit sets off the release: the nearby attacker drops to 18, the far
        // mob stays at 20, the player takes no damage and the absorbed total resets to 0.
        player.setData(FDNetwork.FROSTFIRE_SHIELD, 2f);
        player.hurt(level.damageSources().mobAttack(mob), 2);
        assertEquals(18, mob.getHealth());
        assertEquals(20, far.getHealth());
        assertEquals(20, player.getHealth());
        assertEquals(0, player.getData(FDNetwork.FROSTFIRE_SHIELD_ABSORBED_DAMAGE));
    }

    /**
     * Resonance counts per level over all worn pieces, 3 capacity per level: hood 2 + chest 1 = 3
     * levels gives 9, and four plain Paradox pieces at level 1 give 12.
     */
    @Test
    void resonanceRaisesCapacityAndMendsArmor() {
        // The hood's own Resonance 2 counts over its permanent 1.
        ItemStack hood = wear(EquipmentSlot.HEAD, FDItems.PARADOX_HOOD.get(), FDEnchantments.FROSTFIRE_RESONANCE);
        // Re-enchants the stack's first stored enchantment, the Resonance added by wear, up to
        // level 2.
        hood.enchant(hood.getEnchantments().keySet().iterator().next(), 2);
        // A plain item with 100 durability, worn and damaged by 10, shows the armor mending.
        ItemStack worn = wear(EquipmentSlot.CHEST, new Item(new Item.Properties().durability(100)), FDEnchantments.FROSTFIRE_RESONANCE);
        worn.setDamageValue(10);
        tick(1);
        assertEquals(9, player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY), 1e-5);

        // An undamaged Resonance piece is worn too, to show that mending leaves full pieces alone.
        ItemStack whole = wear(EquipmentSlot.LEGS, new Item(new Item.Properties().durability(100)), FDEnchantments.FROSTFIRE_RESONANCE);
        // Mending runs every 40 ticks: after 39 ticks in total the damage is still 10, the 40th
        // tick repairs 1, and 40 more repair another.
        tick(38);
        assertEquals(10, worn.getDamageValue());
        tick(1);
        assertEquals(9, worn.getDamageValue());
        assertEquals(0, whole.getDamageValue());
        tick(40);
        assertEquals(8, worn.getDamageValue());

        // Each plain Paradox piece carries Resonance 1 on its item type.
        wear(EquipmentSlot.HEAD, FDItems.PARADOX_HOOD.get());
        wear(EquipmentSlot.CHEST, FDItems.PARADOX_ROBE.get());
        wear(EquipmentSlot.LEGS, FDItems.PARADOX_LEGGINGS.get());
        wear(EquipmentSlot.FEET, FDItems.PARADOX_BOOTS.get());
        tick(1);
        assertEquals(12, player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY), 1e-5);
    }

    /**
     * Checks the Paradox material's stats and elder-dragon-heart repair, and each piece's defense,
     * stack size of 1, enchantability and permanent enchantment pair.
     */
    @Test
    void paradoxArmorHasItsMaterialAndPermanentEnchantments() throws Exception {
        ArmorMaterial paradox = FDArmorMaterials.PARADOX.value();
        assertEquals(30, paradox.enchantmentValue());
        assertEquals(4, paradox.toughness());
        assertTrue(paradox.repairIngredient().get().test(new ItemStack(DSItems.ELDER_DRAGON_HEART.value())));
        // Each piece maps to its expected defense and its own enchantment; Resonance comes second
        // on every piece.
        Map<DeferredHolder<Item, FrostfireParadoxArmorItem>, List<Object>> pieces = Map.of(
                FDItems.PARADOX_HOOD, List.of(4, FDEnchantments.FROSTFIRE_THRESHOLD),
                FDItems.PARADOX_ROBE, List.of(7, FDEnchantments.FROSTFIRE_REBIRTH),
                FDItems.PARADOX_LEGGINGS, List.of(6, FDEnchantments.FROSTFIRE_AFTERSHOCK),
                FDItems.PARADOX_BOOTS, List.of(3, FDEnchantments.FROSTFIRE_FLOW));
        pieces.forEach((piece, expected) -> {
            ArmorItem armor = piece.get();
            assertEquals(expected.get(0), armor.getDefense());
            assertEquals(1, new ItemStack(armor).getMaxStackSize());
            assertEquals(30, armor.getEnchantmentValue());
            // Order matters here: the piece's own enchantment must come before Resonance.
            assertEquals(List.of(expected.get(1), FDEnchantments.FROSTFIRE_RESONANCE), piece.get().enchantments().stream().map(p -> p.first()).toList());
        });
        // The smithing template's description lines are compared in order as plain strings.
        assertEquals(List.of("Diamond Armor", "Elder Dragon Heart", "Paradox Upgrade", "Add a piece of diamond armor", "Add an Elder Dragon Heart"),
                ((SmithingTemplateItem) FDItems.PARADOX_SMITHING_TEMPLATE.get()).descriptions().stream().map(c -> c.getString()).toList());
    }
}
