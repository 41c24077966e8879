/*
 * Prepares a directory of Maven-resolved AARs for a build that uses javac, aapt and Robolectric,
 * and runs as a plain main with positional arguments. main lists the AARs in sorted order and,
 * when --jetify is given, sends those that mention the old support library through jetifier into
 * workDir/jetified. It explodes each AAR into workDir/exploded/<name> and merges its classes.jar
 * and libs jars into one class directory. Resource folders are patched in place and, together with
 * asset folders and package names, gathered into three properties written at the end. The helpers
 * share only the two regex constants; all other data flows through main's locals.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (runs in the antrun JVM): prepares the AARs that Maven resolved for javac, aapt and Robolectric.
 * 1. --jetify: AARs outside androidx/material that still reference android.support go through jetifier.
 * 2. Each AAR is exploded; its classes.jar and libs/*.jar are unpacked into the class output directory.
 * 3. Resources are patched for Debian's aapt1 ({@code <id name=".."/>} becomes an id item).
 * 4. aapt.properties gets the -S / -A arguments and the packages for --extra-packages.
 * Usage: AarPrep [--jetify] inDir workDir classesDir propertiesFile
 */
public class AarPrep {
    /**
     * Matches a self-closing id tag such as <id name="foo"/>, with optional space before the
     * slash; group 1 is the name.
     */
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Group 1 is the value of the first package attribute found in the manifest text.
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        List<String> a = new ArrayList<>(Arrays.asList(args));
        // remove(Object) drops the first --jetify wherever it appears and reports whether it was
        // there, so the remaining four arguments are read by position; fewer than four throws
        // IndexOutOfBoundsException.
        boolean jetify = a.remove("--jetify");
        Path in = Path.of(a.get(0)), work = Path.of(a.get(1)), classes = Path.of(a.get(2)), props = Path.of(a.get(3));
        Files.createDirectories(work);
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(in)) {
            try (Stream<Path> s = Files.list(in)) {
                // Sorting fixes the processing order, which decides whose copy wins when two jars
                // hold the same class path, and also the order of the -S, -A and package lists.
                s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
            }
        }
        StringBuilder res = new StringBuilder(), assets = new StringBuilder();
        // Keeps first-seen order and drops a package named by more than one AAR.
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : aars) {
            // For example lib-a.aar gives the name lib-a, which names the exploded directory.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path source = aar;
            if (jetify && needsJetifier(name, aar)) {
                source = work.resolve("jetified").resolve(aar.getFileName());
                Files.createDirectories(source.getParent());
                jetify(aar, source);
            }
            Path dir = work.resolve("exploded").resolve(name);
            // Removes what an earlier run exploded here, so files no longer in the AAR do not
            // linger.
            deleteTree(dir);
            unzip(Files.readAllBytes(source), dir, null);
            Path jar = dir.resolve("classes.jar");
            // Entries rejected by keepClassEntry are skipped, and files already in the class
            // directory are replaced.
            if (Files.exists(jar)) unzip(Files.readAllBytes(jar), classes, AarPrep::keepClassEntry);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    // Casting the stream's iterator method to Iterable allows a for-each loop, so
                    // unzip's IOException propagates without a lambda wrapper.
                    for (Path lib : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                        unzip(Files.readAllBytes(lib), classes, AarPrep::keepClassEntry);
                    }
                }
            }
            Path resDir = dir.resolve("res");
            // A res tree holding only empty directories is left out of the aapt arguments.
            boolean hasRes = Files.isDirectory(resDir) && hasFiles(resDir);
            if (hasRes) {
                patchResources(resDir);
                res.append(" -S ").append(resDir);
            }
            Path assetDir = dir.resolve("assets");
            if (Files.isDirectory(assetDir) && hasFiles(assetDir)) assets.append(" -A ").append(assetDir);
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                // A package is kept if the AAR has resources or its classes.jar refers to that
                // package's R classes; hasRes is tested first, so the jar is scanned only when
                // there are no resources.
                if (m.find() && (hasRes || referencesR(jar, m.group(1)))) packages.add(m.group(1));
            }
        }
        Properties p = new Properties();
        // Each entry is appended with a leading space, so trim removes only the first; two
        // resource folders give "-S a/res -S b/res".
        p.setProperty("aar.res.args", res.toString().trim());
        p.setProperty("aar.assets.args", assets.toString().trim());
        // Packages are colon-separated, such as com.a:com.b; with no AARs all three values are
        // empty.
        p.setProperty("aar.packages", String.join(":", packages));
        try (Writer w = Files.newBufferedWriter(props)) {
            p.store(w, "written by AarPrep");
        }
    }

    /** Like AGP: only third-party AARs that still mention the old support library. */
    private static boolean needsJetifier(String name, Path aar) throws IOException {
        // AARs whose file names start with these prefixes are never jetified.
        if (name.startsWith("androidx.") || name.startsWith("com.google.android.material.")) return false;
        // ISO-8859-1 maps each of these ASCII characters to one byte, so the needles match raw
        // class and XML bytes.
        byte[] support = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
        byte[] supportDots = "android.support.".getBytes(StandardCharsets.ISO_8859_1);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // On a ZipInputStream this reads only the current entry.
                byte[] data = z.readAllBytes();
                if (e.getName().equals("classes.jar")) {
                    try (ZipInputStream j = new ZipInputStream(new java.io.ByteArrayInputStream(data))) {
                        for (ZipEntry c; (c = j.getNextEntry()) != null; ) {
                            // Inside classes.jar only the slash form is searched, since class
                            // files name types with slashes; the first match ends the scan.
                            if (contains(j.readAllBytes(), support)) return true;
                        }
                    }
                } else if (e.getName().endsWith(".xml") && (contains(data, supportDots) || contains(data, support))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a jetifier processor from its default config and rewrites from into to through a
     * single file mapping.
     */
    private static void jetify(Path from, Path to) {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        Set<FileMapping> mappings = new HashSet<>();
        mappings.add(new FileMapping(from.toFile(), to.toFile()));
        processor.transform2(mappings, true, false);
    }

    private static boolean referencesR(Path jar, String pkg) throws IOException {
        if (!Files.exists(jar)) return false;
        // For package com.example.lib the needle is com/example/lib/R$, which matches references
        // to nested classes such as R$string.
        byte[] ref = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.ISO_8859_1);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Every entry's bytes are searched, not only class files; the first hit returns
                // true.
                if (contains(z.readAllBytes(), ref)) return true;
            }
        }
        return false;
    }

    private static void patchResources(Path resDir) throws IOException {
        try (Stream<Path> s = Files.walk(resDir)) {
            // Walks everything below res and keeps XML files whose parent folder name starts with
            // values, such as values or values-v21.
            for (Path f : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f);
                // For example <id name="foo"/> becomes <item type="id" name="foo"/>; $1 is the
                // captured name.
                String patched = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // Files with no match are not rewritten.
                if (!patched.equals(text)) Files.writeString(f, patched);
            }
        }
    }

    private static boolean keepClassEntry(String name) {
        // Upper-casing makes the signature-suffix test case-insensitive; the manifest test stays
        // exact.
        String upper = name.toUpperCase();
        // Drops the jar manifest, module-info.class and META-INF signature files, so no single
        // jar's manifest, module descriptor or signatures land in the merged class directory.
        return !(name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                || (upper.startsWith("META-INF/") && (upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".DSA"))));
    }

    private static void unzip(byte[] zip, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // A null predicate keeps every entry.
                if (keep != null && !keep.test(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path would leave dir, such as ../x, are skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Copies from the stream's current entry only, replacing any file already
                    // there.
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // True once any regular file is found at any depth; directories alone do not count.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Deepest paths come first, so each directory is emptied before File.delete, which
            // removes only empty directories, is tried on it.
            s.sorted((x, y) -> y.getNameCount() - x.getNameCount()).map(Path::toFile).forEach(File::delete);
        }
    }

    private static boolean contains(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
