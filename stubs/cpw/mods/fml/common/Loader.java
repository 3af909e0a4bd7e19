// Stand-in for FML's Loader: finds the @Mod class beside mcmod.info and runs its phases as FML does.
package cpw.mods.fml.common;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class Loader {
    public static final List<String> modIds = new ArrayList<String>();
    public static final List<Object> mods = new ArrayList<Object>();
    public static String name = "", version = "";

    /** Loads each mod: instance made and put into its @Mod.Instance field, then PreInit, Init and PostInit. */
    public static void loadMods(File configDir) throws Exception {
        URL info = Loader.class.getClassLoader().getResource("mcmod.info");
        if (info == null) throw new IllegalStateException("No mcmod.info on the class path");
        String text;
        try (InputStream in = info.openStream()) { text = new String(readAll(in), StandardCharsets.UTF_8); }
        name = field(text, "name");
        version = field(text, "version");
        // Only classes beside mcmod.info are looked at, each loaded unlinked to read its @Mod
        // annotation, where FML scans the mods folder and class path and reads annotations from
        // the class bytes.
        for (String className : classesBeside(info)) {
            Class<?> type = Class.forName(className, false, Loader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            Object instance = type.newInstance();
            for (Field field : type.getDeclaredFields())
                if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);
            modIds.add(mod.modid());
            mods.add(instance);
        }
        for (Object mod : mods) post(mod, new FMLPreInitializationEvent(new File(configDir, modIds.get(mods.indexOf(mod)) + ".cfg")));
        for (Object mod : mods) post(mod, new FMLInitializationEvent());
        for (Object mod : mods) post(mod, new FMLPostInitializationEvent());
    }

    /** Hands the event to each of the mod's @Mod.EventHandler methods that takes it. */
    public static void post(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
    }

    private static String field(String json, String key) {
        Matcher matcher = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The classes in the folder or jar that holds mcmod.info. */
    private static List<String> classesBeside(URL info) throws Exception {
        List<String> names = new ArrayList<String>();
        if ("jar".equals(info.getProtocol())) {
            Enumeration<JarEntry> entries = ((JarURLConnection) info.openConnection()).getJarFile().entries();
            while (entries.hasMoreElements()) {
                String entry = entries.nextElement().getName();
                if (entry.endsWith(".class")) names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
            }
            return names;
        }
        Path root = Paths.get(info.toURI()).getParent();
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                String relative = root.relativize(p).toString();
                names.add(relative.substring(0, relative.length() - 6).replace(File.separatorChar, '.'));
            });
        }
        return names;
    }
}
