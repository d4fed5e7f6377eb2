/*
 * Reads the AAR folder and rebuilds target/aar and target/classes only when the AAR names and
 * sizes differ from target/aar/aars.txt. It then hands the extracted library folders to runAapt,
 * which skips itself when resources.ap_ is newer than every input. main sets the static paths at
 * its start and every helper reads them, so main must run first. While the jars of the AARs named
 * in SUPPORT_AARS are unzipped, each class passes through remapClass and remapNames. Res folders
 * pass through fixResources and fixValues: in place for AARs, and as a copy under target/res for
 * the app.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build (phase generate-sources), run from the project root as
 * {@code java build/PrepareAndroid.java <target dir> <generated R dir>} after copy-dependencies put every AAR in
 * target/aars (see shared BUILD.md):
 * 1. when the set of AARs changed: wipe the old extraction and target/classes, unzip each AAR into
 *    target/aar, put its classes.jar and libs/*.jar into target/classes (old support-library class names are
 *    rewritten to androidx in arouter-api and SmartRefreshLayout), and rewrite the resources old aapt rejects;
 * 2. when a resource, the manifest or the AAR set changed: aapt makes R.java for the app package, every AAR
 *    package and the app's extra packages, and target/resources.ap_ (resources + assets);
 * 3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
 */
public class PrepareAndroid {
    /**
     * Removed from the --extra-packages list and written to the Robolectric config as the custom
     * package.
     */
    static final String APP_PACKAGE = "com.garreza.font";
    /** Packages the app's sources read R from besides the manifest package. */
    static final List<String> APP_R_PACKAGES = List.of(
            "com.selvatia.emotion", "com.selvatia.mine", "com.selvatia.font", "com.selvatia.common",
            "com.selvatia.art", "unnamed");
    /**
     * Given to aapt with -I so that android: attributes resolve; it is an absolute system path, so
     * the file must exist on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** AARs compiled against the old support library (file-name prefixes). */
    static final List<String> SUPPORT_AARS = List.of("arouter-api-", "refresh-");
    /** Old support-library class (or package, ending in '/') -> androidx name. */
    static final Map<String, String> SUPPORT_TO_ANDROIDX = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChild2", "androidx/core/view/NestedScrollingChild2"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParent2", "androidx/core/view/NestedScrollingParent2"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    /**
     * Set once at the start of main and read by every helper; calling extract or runAapt first
     * leaves them null, and the first resolve throws.
     */
    static Path target, gen, aars, extracted, classes;

    public static void main(String[] args) throws Exception {
        // Relative arguments resolve against the working directory, as do the src/main paths used
        // later, hence the run from the project root; absolute paths keep aapt and the properties
        // file independent of it.
        target = Path.of(args[0]).toAbsolutePath();
        gen = Path.of(args[1]).toAbsolutePath();
        aars = target.resolve("aars");
        extracted = target.resolve("aar");
        classes = target.resolve("classes");
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the order of the fingerprint and of extraction, since Files.list
            // promises no order; a missing target/aars makes Files.list throw.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // One line per AAR, for example foo-1.0.aar 52311; an AAR replaced by one with the same
        // name and size gives the same text.
        StringBuilder set = new StringBuilder();
        for (Path p : aarFiles) set.append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
        Path stamp = extracted.resolve("aars.txt");
        // Extraction reruns when there is no stamp, when target/classes is gone, or when the text
        // differs.
        if (!Files.exists(stamp) || !Files.isDirectory(classes) || !Files.readString(stamp).equals(set.toString())) {
            System.out.println("[android] extracting " + aarFiles.size() + " AARs");
            // Both folders are cleared because target/classes holds the jars of every AAR, and
            // classes of a removed AAR would otherwise stay; this runs before compile writes
            // there.
            delete(extracted);
            delete(classes);
            for (Path aar : aarFiles) extract(aar);
            // Written only after every AAR is extracted, so an interrupted run extracts again next
            // time; its new time also makes runAapt rerun.
            Files.writeString(stamp, set.toString());
        }
        List<Path> libs;
        try (Stream<Path> s = Files.list(extracted)) {
            // One folder per extracted AAR, with the stamp file filtered out; sorting keeps the
            // aapt -S order stable.
            libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        runAapt(libs, stamp);
        // Robolectric reads this classpath resource; it is rewritten on every run, and
        // Properties.store escapes the ':' and '=' it finds in the paths.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", Path.of("src/main/AndroidManifest.xml").toAbsolutePath().toString());
        props.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        props.setProperty("android_custom_package", APP_PACKAGE);
        try (Writer w = Files.newBufferedWriter(config)) {
            props.store(w, "written by build/PrepareAndroid.java");
        }
    }

    /** Unzips one AAR into target/aar/<name>, its jars into target/classes; rewrites its resources. */
    static void extract(Path aar) throws IOException {
        // Only a trailing .aar is cut, so foo-1.0.aar becomes the folder foo-1.0, and SUPPORT_AARS
        // entries are matched as prefixes of that name.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = extracted.resolve(name);
        unzip(Files.newInputStream(aar), dir, null);
        // Prefix test: arouter-api-1.5.aar starts with arouter-api-, so its classes are remapped;
        // other AARs' classes are copied as they are.
        boolean remap = SUPPORT_AARS.stream().anyMatch(name::startsWith);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) unzip(Files.newInputStream(jar), classes, remap ? PrepareAndroid::remapClass : null);
        // from and to are the same folder, so only XML whose text changes is rewritten.
        if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"), dir.resolve("res"));
    }

    /** Copies (or rewrites in place) a res folder with what old aapt rejects rewritten. */
    static void fixResources(Path from, Path to) throws IOException {
        // The walk is collected before anything is written, so files created under the output tree
        // are not walked.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path file : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(file).toString());
                Files.createDirectories(out.getParent());
                // Only the immediate folder name counts, so qualified folders such as values-v21
                // or layout-land match too.
                String folder = file.getParent().getFileName().toString();
                // Non-XML files and XML in other folders such as drawable are copied unchanged; in
                // place, there is nothing to copy.
                if (!file.toString().endsWith(".xml") || !(folder.startsWith("values") || folder.startsWith("layout"))) {
                    if (!out.equals(file)) Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String text = Files.readString(file);
                // old aapt rejects a layout's @id/x that comes before its @+id/x
                String fixed = folder.startsWith("values") ? fixValues(text) : text.replace("\"@id/", "\"@+id/");
                // A copy is always written, while an unchanged file rewritten in place is left
                // alone and keeps its time.
                if (!out.equals(file) || !fixed.equals(text)) Files.writeString(out, fixed);
            }
        }
    }

    /**
     * Applied to each class file's bytes; an IOException from it, such as a bad constant pool tag,
     * aborts the whole unzip.
     */
    interface Transform { byte[] apply(byte[] data) throws IOException; }

    static void unzip(InputStream in, Path dir, Transform classTransform) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // normalize folds .. segments, so an entry like ../x resolves outside dir and is
                // skipped; module-info.class entries are skipped too.
                if (!out.startsWith(dir) || e.getName().endsWith("module-info.class")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Zips need not list folder entries, so parents are created for every file.
                Files.createDirectories(out.getParent());
                byte[] data = zip.readAllBytes();
                // Only .class entries are transformed; other jar resources keep their bytes.
                if (classTransform != null && e.getName().endsWith(".class")) data = classTransform.apply(data);
                Files.write(out, data);
            }
        }
    }

    /** Rewrites values XML that old aapt rejects. */
    static String fixValues(String xml) {
        // <id name="x"/> -> <item type="id" name="x"/>
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Covers the open-and-close form with only whitespace between, e.g. <id name="a"> </id>
        // becomes <item type="id" name="a"/>.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // android:lStar (API 31) is unknown to the framework here; R gets X_android_lStar afterwards
        xml = xml.replaceAll("\\s*<attr\\s+name=\"android:lStar\"\\s*/>", "");
        // <attr format=".." name="android:x"/> -> <attr name="android:x"/>
        Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]*\"[^>]*>").matcher(xml);
        // Each opening attr tag named android:... loses its format attributes wherever they sit,
        // e.g. <attr name="android:textColor" format="color"/> becomes <attr
        // name="android:textColor"/>; other attrs keep format.
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        // appendTail adds the text after the last match; with no match, the input comes back
        // unchanged.
        return m.appendTail(sb).toString();
    }

    /** Rewrites android/support/... class names in a class file's constant pool to their androidx names. */
    static byte[] remapClass(byte[] data) throws IOException {
        // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a class-file
        // Utf8 entry, so each entry is read whole and written back with its new length.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        // The extra 256 bytes are only a starting capacity for names that grow; the buffer grows
        // as needed.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());      // magic
        out.writeInt(in.readInt());      // minor, major version
        // The count is one more than the number of slots, because slot 0 is unused, hence the loop
        // from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Class names, descriptors and signatures are all Utf8 entries, e.g.
                // Landroid/support/v4/app/Fragment; becomes Landroidx/fragment/app/Fragment;.
                // Nothing refers to byte offsets in the pool, so an entry may change length.
                case 1: out.writeUTF(remapNames(in.readUTF())); break;               // Utf8
                // Four-byte payloads: Integer, Float, the field, method and interface-method
                // references, NameAndType, Dynamic and InvokeDynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt()); break;
                // Without the extra step, the loop would read the unusable second slot as an entry
                // and lose its place.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;           // long, double: two slots
                // Two-byte payloads: Class, String, MethodType, Module and Package.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // MethodHandle: a one-byte kind and a two-byte reference.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag has an unknown size, so the rest of the pool could not be
                // located.
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        in.transferTo(out);              // the rest of the class refers to the pool by index only
        return bytes.toByteArray();
    }

    /**
     * Letters, digits, '_' and '/' only, so a match stops at ';', '$' or '<'. In
     * android/support/v4/app/Fragment$SavedState only the outer name is replaced, and $SavedState
     * stays.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[\\w/]+");

    static String remapNames(String s) {
        if (!s.contains("android/support/")) return s;
        Matcher m = SUPPORT_NAME.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // An exact class entry wins, e.g. android/support/v7/widget/RecyclerView becomes
            // androidx/recyclerview/widget/RecyclerView.
            String name = m.group(), to = SUPPORT_TO_ANDROIDX.get(name);
            if (to == null) {
                // Otherwise the name's own package is tried: android/support/annotation/NonNull
                // gives androidx/annotation/NonNull. A deeper package such as
                // android/support/annotation/x/ does not match the shorter key.
                String pkg = name.substring(0, name.lastIndexOf('/') + 1);
                to = SUPPORT_TO_ANDROIDX.containsKey(pkg) ? SUPPORT_TO_ANDROIDX.get(pkg) + name.substring(pkg.length()) : name;
                // A name with no mapping is kept unchanged and only reported; the build goes on.
                if (to.equals(name)) System.out.println("[android] WARNING: no androidx name for " + name);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(to));
        }
        return m.appendTail(sb).toString();
    }

    /** Runs aapt (when an input changed) to make R.java for every package and target/resources.ap_. */
    static void runAapt(List<Path> libs, Path stamp) throws IOException, InterruptedException {
        Path manifest = Path.of("src/main/AndroidManifest.xml"), res = Path.of("src/main/res"), assets = Path.of("src/main/assets");
        Path apk = target.resolve("resources.ap_");
        // aapt is skipped only when the package and gen exist and the newest time among the
        // manifest, res, assets and the stamp is strictly older than the package. Folders are
        // walked too, so a removed file can still show through its folder's time.
        if (Files.exists(apk) && Files.exists(gen)) {
            long built = Files.getLastModifiedTime(apk).toMillis();
            long newest = Math.max(newest(manifest), Math.max(newest(res), Math.max(newest(assets), newest(stamp))));
            if (newest < built) return;
        }
        // -m writes each R.java under gen in its package path, which addAndroidLStar walks;
        // --auto-add-overlay lets later -S folders add new resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", apk.toString()));
        // target/res is cleared first so files removed from src/main/res do not linger; this -S
        // precedes every library's.
        if (Files.isDirectory(res)) {          // aapt reads a rewritten copy of the app's res
            Path appRes = target.resolve("res");
            delete(appRes);
            fixResources(res, appRes);
            cmd.addAll(List.of("-S", appRes.toString()));
        }
        // Sorted and without duplicates, so the --extra-packages value is stable, and two
        // libraries with one package add it once.
        Set<String> packages = new TreeSet<>();
        // Only the first package="..." in each library manifest's text is taken.
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path libRes = lib.resolve("res");
            // A library with no res folder, or an empty one, adds no -S.
            if (isNonEmptyDir(libRes)) cmd.addAll(List.of("-S", libRes.toString()));
            Path libManifest = lib.resolve("AndroidManifest.xml");
            if (Files.exists(libManifest)) {
                Matcher m = pkg.matcher(Files.readString(libManifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        packages.addAll(APP_R_PACKAGES);
        // APP_PACKAGE is kept out of the extra list; the log line below counts one more R package
        // for the manifest.
        packages.remove(APP_PACKAGE);
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // Clearing gen drops R files of packages no longer listed.
        delete(gen);
        Files.createDirectories(gen);
        System.out.println("[android] aapt: " + libs.size() + " libraries, " + (packages.size() + 1) + " R packages");
        // Kept for rerunning by hand; the arguments are joined with spaces and not quoted.
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            // Removing the package makes the next run fail the up-to-date check, since gen exists
            // again; exit code 1 fails the build step.
            Files.deleteIfExists(apk);
            System.err.println("[android] aapt failed (paths under target/res are a copy of src/main/res); "
                    + "command in target/aapt-command.txt");
            System.exit(1);
        }
        // Runs only after aapt succeeded, on the fresh R files.
        addAndroidLStar();
    }

    /** lStar was removed from the library styleables: give each R the X_android_lStar index the code reads. */
    static void addAndroidLStar() throws IOException {
        // Matches decimal fields such as public static final int Foo_lStar = 3;. Hex ids like
        // 0x7f... fail \d+ followed by ';', and a bare lStar field has no prefix.
        // Foo_android_lStar=3 is added after a match unless that name already appears, keeping
        // final when the original has it.
        Pattern field = Pattern.compile("public static (final )?int (\\w+)_lStar\\s*=\\s*(\\d+);");
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String text = Files.readString(r);
                Matcher m = field.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String extra = text.contains(m.group(2) + "_android_lStar") ? ""
                            : "\n        public static " + Objects.toString(m.group(1), "") + "int " + m.group(2)
                              + "_android_lStar=" + m.group(3) + ";";
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group() + extra));
                }
                Files.writeString(r, m.appendTail(sb).toString());
            }
        }
    }

    /**
     * A missing path counts as 0, so a missing assets folder never forces aapt; the walk includes
     * the folder itself.
     */
    static long newest(Path path) throws IOException {
        if (!Files.exists(path)) return 0;
        try (Stream<Path> s = Files.walk(path)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    static boolean isNonEmptyDir(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isPresent();
        }
    }

    static void delete(Path path) throws IOException {
        if (!Files.exists(path)) return;
        try (Stream<Path> s = Files.walk(path)) {
            // Reverse order puts a/b/c before a/b, so each folder is already empty when it is
            // deleted; a missing path is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
