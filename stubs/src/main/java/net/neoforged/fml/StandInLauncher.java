// Stand-in for FML's mod loader: finds the mods on the class path and starts them for one Dist as the game does, up to a joined player.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    private static int game;
    public final Dist dist;
    public final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public final List<Class<?>> subscribers = new ArrayList<>();
    public MinecraftServer server;
    public ServerLevel level;
    public ServerPlayer player;
    public JeiRuntime jei;

    private StandInLauncher(Dist dist) { this.dist = dist; }

    // Counts the games started in this process; each starts from vanilla registries and a fresh game bus.
    public static int game() { return game; }

    // Starts every mod on the class path but those left out, with gameDir as the run directory.
    public static StandInLauncher launch(Dist dist, Path gameDir, String... leaveOut) throws Exception {
        StandInLauncher launcher = new StandInLauncher(dist);
        launcher.start(gameDir, Set.of(leaveOut));
        return launcher;
    }

    private void start(Path gameDir, Set<String> leaveOut) throws Exception {
        game++;
        ClassLoader loader = StandInLauncher.class.getClassLoader();
        for (Class<?> vanilla : List.of(SoundEvents.class, MobEffects.class, Blocks.class, Items.class, ParticleTypes.class, Attributes.class,
                CreativeModeTabs.class, NeoForgeRegistries.class))
            Class.forName(vanilla.getName(), true, loader);
        BuiltInRegistries.REGISTRY.forEach(Registry::reset);
        NeoForge.EVENT_BUS = NeoForge.newBus();
        if (dist.isClient()) new Minecraft();

        // 1. The mods.toml files on the class path name the mods.
        Map<Path, List<String>> roots = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = url.openStream()) {
                List<Config> entries = new TomlParser().parse(in).get("mods");
                roots.put(rootOf(url), entries.stream().map(mod -> mod.<String>get("modId")).toList());
            }
        }
        // Mods keep class-path order, whereas FML sorts them by their declared dependencies;
        // left-out ids are dropped with no check of the mods that depend on them.
        roots.values().forEach(ids -> ids.stream().filter(id -> !leaveOut.contains(id)).forEach(id -> mods.put(id, new ModContainer(id))));
        ModList.set(mods.keySet());
        Language.load(mods.keySet());

        // 2. Each @Mod class for this dist is constructed; 3. @EventBusSubscriber classes are registered.
        Map<Class<?>, List<String>> classes = new LinkedHashMap<>();
        for (Map.Entry<Path, List<String>> root : roots.entrySet())
            if (root.getValue().stream().anyMatch(mods::containsKey)) scan(root.getKey(), loader).forEach(c -> classes.put(c, root.getValue()));
        for (Class<?> type : classes.keySet()) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mods.containsKey(mod.value()) && List.of(mod.dist()).contains(dist)) construct(type, mods.get(mod.value()));
        }
        List<IModPlugin> jeiPlugins = new ArrayList<>();
        for (Map.Entry<Class<?>, List<String>> entry : classes.entrySet()) {
            Class<?> type = entry.getKey();
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                String modId = subscriber.modid().isEmpty() && entry.getValue().size() == 1 ? entry.getValue().get(0) : subscriber.modid();
                if (mods.containsKey(modId)) subscribe(type, subscriber.bus() == EventBusSubscriber.Bus.MOD ? mods.get(modId).getEventBus() : NeoForge.EVENT_BUS);
            }
            if (type.isAnnotationPresent(JeiPlugin.class)) jeiPlugins.add((IModPlugin) type.getConstructor().newInstance());
        }

        // 4. Registration, registry by registry; 5. configs.
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) post(new RegisterEvent(registry));
        // Every config but CLIENT ones loads here from config/ after registration, whereas
        // NeoForge loads STARTUP configs before mods are constructed and SERVER configs from the
        // world's serverconfig folder when a server starts.
        for (ModContainer mod : mods.values())
            for (ModConfig config : mod.getConfigs())
                if (config.getType() != ModConfig.Type.CLIENT || dist.isClient()) config.load(gameDir.resolve("config"));

        // 6. Setup, client registration, payloads, creative tab contents.
        post(new FMLCommonSetupEvent()).runEnqueuedWork();
        if (dist.isClient()) {
            post(new FMLClientSetupEvent()).runEnqueuedWork();
            post(new RegisterParticleProvidersEvent());
            post(new RegisterGuiLayersEvent());
        }
        post(new RegisterPayloadHandlersEvent());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
            post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab))));
        }

        // 7. A world starts and a player joins.
        RegistryAccess registries = new RegistryAccess();
        server = new MinecraftServer(registries);
        level = new ServerLevel(server);
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
        if (dist.isClient()) {
            Minecraft client = Minecraft.getInstance();
            client.level = new ClientLevel(registries);
            client.player = new LocalPlayer(client.level);
            client.player.setUUID(player.getUUID());
            client.level.addFreshEntity(client.player);
            if (mods.containsKey("jei")) jei = new JeiRuntime(jeiPlugins);
        }
    }

    /**
     * Each mod bus gets the event in turn on this thread, whereas FML hands parallel-dispatch
     * events such as the setup events to worker threads.
     */
    private <E extends Event> E post(E event) {
        mods.values().forEach(mod -> mod.getEventBus().post(event));
        return event;
    }

    private void construct(Class<?> type, ModContainer container) throws Exception {
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(p -> p == IEventBus.class ? container.getEventBus() : p == ModContainer.class ? container : p == Dist.class ? dist : null).toArray();
        try {
            constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        }
    }

    // As NeoForge 21.1 does: the class's static listeners go to the bus the annotation names, which refuses the other bus's events.
    private void subscribe(Class<?> type, IEventBus bus) {
        subscribers.add(type);
        bus.register(type);
    }

    private static Path rootOf(URL toml) throws Exception {
        if (toml.getProtocol().equals("jar")) return Path.of(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI());
        return Path.of(toml.toURI()).getParent().getParent();
    }

    private static List<Class<?>> scan(Path root, ClassLoader loader) throws Exception {
        List<String> names;
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                names = files.map(f -> root.relativize(f).toString().replace('\\', '/')).toList();
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                names = jar.stream().map(JarEntry::getName).toList();
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names)
            if (name.endsWith(".class") && !name.endsWith("module-info.class"))
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
        return classes;
    }
}
