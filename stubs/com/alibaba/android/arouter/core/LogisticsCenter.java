// Stand-in for ARouter's LogisticsCenter, the route table. The real one reads tables that arouter-compiler
// generates and finds them in the dex files; this one finds the @Route and @Interceptor classes itself by
// reading the class files of the app's class root (the one this class was loaded from) and of the other
// class folders on the class path.
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class LogisticsCenter {
    private static final byte[] ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] INTERCEPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Interceptor;".getBytes(StandardCharsets.US_ASCII);

    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final List<IInterceptor> interceptors = new ArrayList<>();
    private static boolean scanned;

    private LogisticsCenter() {
    }

    /** Reads the class root once and fills the route table; creates and initialises the interceptors. */
    public static synchronized void init(Context context) {
        if (scanned) return;
        scanned = true;
        ClassLoader loader = LogisticsCenter.class.getClassLoader();
        List<String> names = new ArrayList<>();
        try {
            String self = LogisticsCenter.class.getName().replace('.', '/') + ".class";
            URL url = loader.getResource(self);
            Set<File> roots = new LinkedHashSet<>();
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry entry = e.nextElement();
                        if (!entry.getName().endsWith(".class")) continue;
                        try (InputStream in = jar.getInputStream(entry)) {
                            if (annotated(readAll(in))) names.add(entry.getName());
                        }
                    }
                }
            } else {
                String root = new File(url.toURI()).getPath();
                roots.add(new File(root.substring(0, root.length() - self.length())));
            }
            // other class folders on the class path (a test's classes, for one)
            for (Enumeration<URL> e = loader.getResources(""); e.hasMoreElements(); ) {
                URL u = e.nextElement();
                if ("file".equals(u.getProtocol())) roots.add(new File(u.toURI()));
            }
            for (File root : roots) walk(root, root.getPath().length() + 1, names);
        } catch (Exception e) {
            throw new IllegalStateException("ARouter: cannot read the class path", e);
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : names) {
            try {
                found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (Throwable ignored) {
                // a class that cannot be loaded cannot be a destination either
            }
        }
        for (Class<?> c : found) {
            Route route = c.getAnnotation(Route.class);
            if (route != null) routes.put(route.path(), c);
        }
        found.removeIf(c -> c.getAnnotation(Interceptor.class) == null || !IInterceptor.class.isAssignableFrom(c));
        // Interceptors run in ascending priority here, as in ARouter. Two interceptors with the
        // same priority are both kept, in class-path order, whereas ARouter's interceptor index
        // throws on the duplicate priority.
        found.sort((a, b) -> a.getAnnotation(Interceptor.class).priority() - b.getAnnotation(Interceptor.class).priority());
        // Each interceptor is created and initialised at once on the thread that calls init.
        // ARouter does this later, on its own thread pool, in its interceptor service.
        for (Class<?> c : found) {
            try {
                IInterceptor interceptor = (IInterceptor) c.getDeclaredConstructor().newInstance();
                interceptor.init(context);
                interceptors.add(interceptor);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter: cannot create interceptor " + c.getName(), e);
            }
        }
    }

    public static Iterable<Class<?>> destinations() {
        return routes.values();
    }

    public static List<IInterceptor> interceptors() {
        return interceptors;
    }

    /** Sets the destination class and the @Route extras of a postcard. */
    public static void completion(Postcard postcard) {
        // Only the destination and the extras are set. ARouter also copies the route type and
        // priority, reads a URI's query parameters into the postcard, and creates provider
        // instances. A null postcard fails here with a NullPointerException, rather than ARouter's
        // NoRouteFoundException.
        Class<?> c = routes.get(postcard.getPath());
        if (c == null) throw new NoRouteFoundException("There is no route match the path [" + postcard.getPath() + "]");
        postcard.setDestination(c, c.getAnnotation(Route.class).extras());
    }

    private static void walk(File dir, int rootLength, List<String> names) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) walk(f, rootLength, names);
            else if (f.getName().endsWith(".class") && annotated(Files.readAllBytes(f.toPath()))) {
                names.add(f.getPath().substring(rootLength).replace(File.separatorChar, '/'));
            }
        }
    }

    private static boolean annotated(byte[] bytes) {
        return contains(bytes, ROUTE) || contains(bytes, INTERCEPTOR);
    }

    private static boolean contains(byte[] bytes, byte[] what) {
        outer:
        for (int i = 0; i <= bytes.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (bytes[i + j] != what[j]) continue outer;
            return true;
        }
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
