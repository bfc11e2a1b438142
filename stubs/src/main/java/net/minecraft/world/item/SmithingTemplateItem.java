// Stand-in for Minecraft's SmithingTemplateItem: keeps its five description lines; its hover text shows what it applies to and needs.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {
    private final List<Component> descriptions;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription,
                                Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(new Properties());
        this.descriptions = List.of(appliesTo, ingredients, upgradeDescription, baseSlotDescription, additionsSlotDescription);
    }

    public List<Component> descriptions() { return descriptions; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The game also adds the upgrade description, a blank line and section titles, and indents
        // these two lines.
        tooltip.add(descriptions.get(0));
        tooltip.add(descriptions.get(1));
    }
}
