// The Android steps of the Maven build (run by exec-maven-plugin with the JDK's single-file launcher):
// the sources that are built, the AARs' classes, resources through Debian's aapt, R classes and
// Robolectric's test config.
// Usage: java tools/AndroidBuild.java <basedir> <runtime-aars> <test-aars> <android-all.jar>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.belriro.attendancemanager";
    /**
     * base is the absolute project folder from the first argument and target is base/target. Every
     * step below resolves its paths from these two, so main must set them before calling anything
     * else.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Only classes and test-classes are emptied on each run. target/aar and android-ext.apk
        // are kept, and their markers decide whether they are reused.
        deleteTree(target.resolve("classes"));
        deleteTree(target.resolve("test-classes"));
        Files.createDirectories(target.resolve("classes"));
        Files.createDirectories(target.resolve("test-classes"));
        copySources();
        List<Path> runtime = aars(args[1]);
        List<Path> testOnly = new ArrayList<>(aars(args[2]));
        // removeAll compares Path objects, so an AAR dropped here must be spelled the same on both
        // lists. What remains is needed by tests alone, and its classes go only to test-classes.
        testOnly.removeAll(runtime);
        List<Path> resDirs = new ArrayList<>();
        // The -S order passed to aapt is src/main/res, then stubs/res, then each runtime library's
        // rewritten res in the order of the runtime list.
        for (String dir : List.of("src/main/res", "stubs/res")) if (Files.isDirectory(base.resolve(dir))) resDirs.add(base.resolve(dir));
        Path assets = target.resolve("assets");
        deleteTree(assets);
        copyTree(base.resolve("src/main/assets"), assets);
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        for (Path aar : runtime) {
            Path dir = unpack(aar);
            copyClasses(dir, target.resolve("classes"));
            // copyTree replaces existing files. A library asset with the same relative path as an
            // app asset, or as an asset from an earlier library, therefore overwrites it.
            copyTree(dir.resolve("assets"), assets);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(fixedRes(dir));
            Path rTxt = dir.resolve("R.txt");
            // unpack writes an empty R.txt when an AAR has none, so a size of 0 leaves that
            // library out of writeLibraryRs. Two libraries that declare the same package keep only
            // the R.txt read last.
            if (Files.size(rTxt) > 0) libraryRTxt.put(manifestPackage(dir.resolve("AndroidManifest.xml")), rTxt);
        }
        // Test-only AARs contribute classes alone; their res, assets and R.txt are not used.
        for (Path aar : testOnly) copyClasses(unpack(aar), target.resolve("test-classes"));
        // The order matters. runAapt links against the apk built here. It also writes the
        // target/R.txt that writeLibraryRs reads, and the resources.ap_ that the test config
        // names.
        Path ext = androidExtension(Paths.get(args[3]));
        runAapt(resDirs, assets, ext);
        writeLibraryRs(libraryRTxt);
        writeTestConfig(assets);
    }

    /** src/main/java less the files that tools/excluded.txt keeps out of the build, into target/app-src. */
    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("app-src");
        List<PathMatcher> excluded = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("tools/excluded.txt"))) {
            line = line.replaceAll("#.*", "").trim();
            String app = APP_PACKAGE.replace('.', '/') + "/";
            if (!line.isEmpty()) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + app + line));
        }
        // The output is cleared first, so a source that was deleted or newly excluded does not
        // linger from an earlier run.
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                // The globs are matched against the path relative to src/main/java, which is why
                // each one is prefixed with the package path.
                if (excluded.stream().anyMatch(m -> m.matches(rel))) continue;
                Files.createDirectories(out.resolve(rel).getParent());
                Files.copy(f, out.resolve(rel));
            }
        }
    }

    /**
     * The file holds AAR paths joined by File.pathSeparator (':' on Unix). A blank file gives an
     * empty list rather than a single empty path.
     */
    static List<Path> aars(String listFile) throws IOException {
        String text = Files.readString(Paths.get(listFile)).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static Path unpack(Path aar) throws IOException {
        // Each AAR unpacks to target/aar/<its file name without .aar>.
        Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        // .done is written only after unzipping finishes. An interrupted unpack therefore leaves
        // no marker and is redone from an emptied folder on the next run.
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            unzip(aar, dir);
            Path rTxt = dir.resolve("R.txt");
            // This guarantees that every unpacked folder has an R.txt, so main can take its size
            // without checking that it exists.
            if (!Files.exists(rTxt)) Files.writeString(rTxt, "");
            Files.writeString(dir.resolve(".done"), "");
        }
        return dir;
    }

    /**
     * classes.jar is unzipped first and then every jar in libs/, all into the same folder. A class
     * present in several jars ends up as the copy unzipped last.
     */
    static void copyClasses(Path aarDir, Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs")))
            try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars) unzip(jar, out);
    }

    /** A copy of a library's res/ that aapt v1 (framework API 29) reads. */
    static Path fixedRes(Path aarDir) throws IOException {
        // The marker works as in unpack. When an AAR is unpacked afresh, the whole folder is
        // deleted, so this copy is rebuilt too.
        Path out = aarDir.resolve("res-aapt1");
        if (Files.exists(out.resolve(".done"))) return out;
        deleteTree(out);
        Path res = aarDir.resolve("res");
        // Macros are gathered from every XML file before any file is rewritten, so a reference
        // resolves even when its macro is defined in another file. If a name is defined twice, the
        // value read last wins.
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = res.relativize(f);
                Matcher v = Pattern.compile("-v(\\d+)").matcher(rel.getName(0).toString());
                // Only the folder name is checked, and its first -vNN qualifier decides.
                // "values-v31" is skipped, while "values-v29", "drawable-v21" and "values-night"
                // are kept, matching the API 29 framework table.
                if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                // Files that are not XML, such as PNGs, are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
                String xml = Files.readString(f);
                // The macro definitions are removed and each use is replaced by its text. With
                // <macro name="m">@string/x</macro>, "@macro/m" becomes "@string/x".
                xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                for (Map.Entry<String, String> e : macros.entrySet()) xml = xml.replace("@macro/" + e.getKey(), e.getValue());
                // A short <id name="x"/> becomes <item type="id" name="x"/>. A dimen holding a
                // percentage, such as 50%, becomes a fraction item. Non-percentage dimens are left
                // as they are.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                if (rel.getName(0).toString().startsWith("values")) xml = dedupeStyleableAttrs(xml);
                // In layouts, "@id/ becomes "@+id/, so aapt creates an id that a layout references
                // but that no resource file declares.
                if (rel.getName(0).toString().startsWith("layout")) xml = xml.replace("\"@id/", "\"@+id/");
                Files.writeString(dest, xml);
            }
        }
        Files.writeString(out.resolve(".done"), "");
        return out;
    }

    /** aapt v1 rejects an android: attr named twice in one declare-styleable, or given a format there. */
    static String dedupeStyleableAttrs(String xml) {
        // (?s) lets .*? run across line breaks. Each declare-styleable block is handled on its
        // own, so an attr that appears in two different styleables survives in both.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // The first android: attr of a block becomes a bare <attr name="..."/>, dropping its
            // format and any enum or flag body. Later repeats in the same block are removed. Attrs
            // without the android: prefix do not match and stay untouched.
            Matcher a = Pattern.compile("(?s)<attr [^>]*?name=\"(android:[^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find())
                a.appendReplacement(block, Matcher.quoteReplacement(seen.add(a.group(1)) ? "<attr name=\"" + a.group(1) + "\"/>" : ""));
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Debian's framework-res.apk is API 29. The libraries name newer framework resources (android:lStar ...):
     * a package "android" holding each public resource of android-all (API 35) that API 29 lacks, at its real id.
     */
    static Path androidExtension(Path androidAll) throws Exception {
        Path dir = target.resolve("android-ext"), apk = target.resolve("android-ext.apk");
        // The apk is kept across runs, and only its absence triggers a rebuild, even when a
        // different android-all jar is passed.
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Every framework name that aapt lists is collected as "type/name". For example, a line
        // containing "spec resource 0x... android:attr/foo" adds "attr/foo".
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+/\\w+)").matcher("");
            for (String line; (line = r.readLine()) != null; ) if (m.reset(line).find()) known.add(m.group(1));
        }
        // Only these seven types are carried over. Each name gets a placeholder definition of its
        // own kind, because aapt needs a value but the value is never read from this table.
        Map<String, String> defs = Map.of("attr", "<attr name=\"%s\"/>", "color", "<color name=\"%s\">#000000</color>",
                "dimen", "<dimen name=\"%s\">0dp</dimen>", "drawable", "<drawable name=\"%s\">#000000</drawable>",
                "id", "<item type=\"id\" name=\"%s\"/>", "integer", "<integer name=\"%s\">0</integer>",
                "string", "<string name=\"%s\"></string>");
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent makes the classes load from the android-all jar alone, rather than from
        // the build's own classpath.
        try (java.net.URLClassLoader loader = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : new TreeSet<>(defs.keySet())) {
                for (java.lang.reflect.Field f : loader.loadClass("android.R$" + type).getFields()) {
                    // Resources finalized after their API level sit in late types (0x01b7....): no library names those.
                    if (f.getType() != int.class || known.contains(type + "/" + f.getName()) || (f.getInt(null) >> 16 & 0xff) > 0x1f) continue;
                    values.append(String.format(defs.get(type), f.getName())).append('\n');
                    // %08x writes the id as eight hex digits after 0x, the form public.xml
                    // expects.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), f.getInt(null)));
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Process p = new ProcessBuilder("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()).inheritIO().start();
        // A failure stops main here, before runAapt tries to link against a missing apk.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed on android-ext");
        return apk;
    }

    /**
     * This links the manifest, every res folder and the assets against both android tables. It
     * writes R.java sources into gen, the resource apk resources.ap_, and, through
     * --output-text-symbols, target/R.txt.
     */
    static void runAapt(List<Path> resDirs, Path assets, Path ext) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // Creating the folder ensures that -A always names an existing one, even when no assets
        // were copied.
        Files.createDirectories(assets);
        // --auto-add-overlay lets a later -S folder add resources that earlier ones lack, instead
        // of only overriding existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "-A", assets.toString(),
                "--output-text-symbols", target.toString(), "-I", ext.toString(), "-I", FRAMEWORK));
        for (Path dir : resDirs) { cmd.add("-S"); cmd.add(dir.toString()); }
        // stderr is merged into stdout so the filter sees both. Reading to the end before waitFor
        // keeps aapt from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // The two "android" packages make aapt warn about each table entry; those lines say nothing.
            r.lines().filter(l -> !l.contains("ResourceType W") && !l.contains("skipping file")).forEach(System.out::println);
        }
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** Each library's R, with only the symbols of its own R.txt and the values of the app's table. */
    static void writeLibraryRs(Map<String, Path> libraries) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // Lines look like "int attr foo 0x7f010000" or "int[] styleable Bar { 0x7f010000,
            // 0x7f010001 }". Splitting into at most four parts keeps a whole brace list as the
            // value, keyed by "type name".
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], p[3]);
        }
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            // aapt already wrote the app's own R into gen, so the app package is skipped.
            if (lib.getKey().equals(APP_PACKAGE)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                String value = values.get(p[1] + " " + p[2]);
                // A symbol in a library's R.txt that is missing from the app's table, for example
                // one defined only in a skipped -v folder, is left out rather than failing the
                // build.
                if (value == null) continue;
                // Fields are grouped by resource type, and the TreeMap orders the inner classes
                // alphabetically. A brace list becomes "new int[] { ... }" so that it compiles as
                // an array assignment.
                types.computeIfAbsent(p[1], t -> new StringBuilder()).append("    public static ").append(p[0])
                        .append(' ').append(p[2]).append(" = ").append(value.startsWith("{") ? "new int[] " + value : value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
            types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            // Each file is placed under the same generated-sources/r root as the app's R, in its
            // package's folder.
            Path file = target.resolve("generated-sources/r").resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }
    }

    /**
     * Robolectric reads com/android/tools/test_config.properties from the test classpath. The keys
     * point it at the manifest, the resource apk and the merged assets, all as absolute paths
     * because base is absolute, and at the app package for R.
     */
    static void writeTestConfig(Path assets) throws IOException {
        Path file = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_merged_assets=" + assets
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * This takes the first package="..." found anywhere in the file.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped, as are entries whose normalized path falls
                // outside out, such as "../x". Folders are created from the file paths, and
                // existing files are replaced.
                Path dest = out.resolve(e.getName()).normalize();
                if (e.isDirectory() || !dest.startsWith(out)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source folder, such as an AAR without assets, copies nothing.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order lists a folder's contents before the folder itself, so each folder is
            // already empty when it is deleted.
            for (Path f : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
