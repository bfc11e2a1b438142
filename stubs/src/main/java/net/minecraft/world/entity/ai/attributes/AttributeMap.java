// Stand-in for Minecraft's AttributeMap: every living entity carries the attributes of Attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new IdentityHashMap<>();

    public AttributeMap() {
        // Every registered attribute gets an instance; the game gives an entity only its type's
        // attributes, and null for others.
        BuiltInRegistries.ATTRIBUTE.forEach(attribute -> instances.put(attribute, new AttributeInstance(attribute)));
    }

    public boolean hasAttribute(Holder<Attribute> attribute) { return instances.containsKey(attribute.value()); }
    public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute.value()); }
}
