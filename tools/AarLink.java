/*
 * main walks the AAR class path once. For each archive it calls unzip, copies the contents of the
 * archive's jars into target/classes, and extends a single aapt command with the archive's res
 * directory and, when the archive has symbols, its manifest package. aapt runs only after every
 * AAR has been seen, because that one invocation needs every resource directory and the whole
 * --extra-packages list.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: unpacks every AAR of the given class path, puts its
 * classes.jar and libs/*.jar into target/classes, then links the app's and the AARs' resources
 * with aapt once, writing target/resources.ap_ and the R classes of the app and each library.
 * Arguments: the AAR class path, the framework-res.apk to link against.
 */
public class AarLink {

    public static void main(String[] args) throws Exception {
        Path target = Paths.get("target");
        Path classes = target.resolve("classes");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // The app's own res directory comes first. aapt takes the first match from left to right,
        // so app resources override library resources of the same name that are appended later.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", args[1],
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        // Keeps packages in first-seen order and drops a package that two AARs both declare.
        Set<String> packages = new LinkedHashSet<>();
        Pattern packagePattern = Pattern.compile("package=\"([^\"]+)\"");
        for (String aar : args[0].split(File.pathSeparator)) {
            Path dir = target.resolve("aars").resolve(Paths.get(aar).getFileName().toString());
            unzip(Paths.get(aar), dir);
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                    libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                if (Files.exists(jar)) {
                    // All jars share target/classes, and unzip replaces existing files, so a class
                    // present in two jars ends up as the copy that was unzipped last.
                    unzip(jar, classes);
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                command.add("-S");
                command.add(dir.resolve("res").toString());
            }
            Path symbols = dir.resolve("R.txt");
            // An AAR with no R.txt, or an empty one, adds no package, so aapt writes no R class
            // for it.
            if (Files.exists(symbols) && Files.size(symbols) > 0) {
                Matcher matcher = packagePattern.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (matcher.find()) {
                    packages.add(matcher.group(1));
                }
            }
        }
        command.add("--extra-packages");
        // aapt takes extra packages separated by colons, e.g. a.b:c.d, and writes an R class under
        // each one.
        command.add(String.join(":", packages));
        int status = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (status != 0) {
            throw new IllegalStateException("aapt failed with status " + status);
        }
    }

    /**
     * Writes each file entry to into, resolved with the entry's name, and creates parent folders
     * as needed. Directory entries are skipped because their folders are created along with the
     * files inside them.
     */
    static void unzip(Path zip, Path into) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream entries = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = entries.getNextEntry()) != null; ) {
                Path out = into.resolve(entry.getName());
                if (entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(entries, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
