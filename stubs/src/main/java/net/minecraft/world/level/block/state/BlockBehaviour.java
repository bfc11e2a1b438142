// Stand-in for Minecraft's BlockBehaviour: the block properties the mods set or copy.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }
    public float defaultDestroyTime() { return properties.destroyTime; }
    public float getExplosionResistance() { return properties.explosionResistance; }
    public boolean requiresCorrectToolForDrops() { return properties.requiresCorrectToolForDrops; }
    public int lightEmission() { return properties.lightEmission; }

    public static class Properties {
        private float destroyTime, explosionResistance;
        private boolean requiresCorrectToolForDrops;
        private int lightEmission;

        public static Properties of() { return new Properties(); }

        /**
         * Copies just these four settings; Minecraft's ofFullCopy copies every property, sound and
         * map colour included.
         */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.destroyTime = block.properties.destroyTime;
            copy.explosionResistance = block.properties.explosionResistance;
            copy.requiresCorrectToolForDrops = block.properties.requiresCorrectToolForDrops;
            copy.lightEmission = block.properties.lightEmission;
            return copy;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties requiresCorrectToolForDrops() { this.requiresCorrectToolForDrops = true; return this; }
        /**
         * One fixed level, where Minecraft's lightLevel takes a function of the block state.
         */
        public Properties lightLevel(int lightEmission) { this.lightEmission = lightEmission; return this; }
    }
}
