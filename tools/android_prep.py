#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): what the Android Gradle plugin would do here.

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), so Maven has them on its class paths.
2. Copies each AAR's res/ and mends the copy for Debian's aapt 1 and its API-29 framework-res.apk.
3. Runs aapt on src/main/res and the libraries' res: the app's R.java and target/resources.ap_.
4. Writes each library's R class with the symbols of its own R.txt and the app's ids.
5. Writes Robolectric's test_config.properties.

Usage: android_prep.py <target dir> <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGE = "com.renmetix.app.entertainment"
work = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
gen = os.path.join(target, "generated-sources", "r")


def read_list(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack_jar(data, dest, tag):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.startswith("META-INF/") and (
                    name.endswith((".SF", ".RSA", ".DSA")) or name == "META-INF/MANIFEST.MF"):
                continue
            out = os.path.join(dest, name)
            body = jar.read(entry)
            if name.endswith(".kotlin_module") and os.path.exists(out) and open(out, "rb").read() != body:
                # Two AARs ship the same module file name: keep both.
                out = os.path.join(dest, "META-INF", tag + "_" + os.path.basename(name))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(body)


def unpack_aar(path, dest):
    tag = os.path.basename(path)[:-4]
    folder = os.path.join(work, tag)
    stamp = os.path.join(folder, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(path) as aar:
            aar.extractall(folder)
        open(stamp, "w").close()
    libs = os.path.join(folder, "libs")
    jars = [os.path.join(folder, "classes.jar")]
    if os.path.isdir(libs):
        jars += sorted(os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar"))
    for jar in jars:
        if dest and os.path.exists(jar):
            unpack_jar(jar, dest, tag)
    return folder


# ---- the framework's public resources (API 29) ----
def framework_public():
    out = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
    public = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+): flags=0x([0-9a-f]+)", out):
        if int(m.group(3), 16) & 0x40000000:
            public.add((m.group(1), m.group(2)))
    return public


PUBLIC = None
ANDROID_REF = re.compile(r"[@?]\*?android:(?:(\w+)/)?([\w.]+)")


def android_ok(ref_type, name, default_type):
    t = ref_type or default_type
    if t == "style" and (t, name) not in PUBLIC:
        return (t, name.replace(".", "_")) in PUBLIC
    return (t, name) in PUBLIC


def bad_android_refs(text):
    for m in ANDROID_REF.finditer(text):
        default = "attr" if m.group(0).startswith("?") else None
        if default is None and m.group(1) is None:
            continue
        if not android_ok(m.group(1), m.group(2), default):
            return True
    return False


ATTR_NAME = re.compile(r'\s+android:([\w]+)="[^"]*"')


def strip_unknown_android_attrs(text):
    def fix(m):
        return m.group(0) if ("attr", m.group(1)) in PUBLIC else ""
    return ATTR_NAME.sub(fix, text)


ELEMENT = r"<{tag}\b[^>]*?(?:/>|>.*?</{tag}>)"


def fix_values(text, local_attrs, macros):
    # material's <macro> values are inlined below and removed here
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
        macros[m.group(1)] = m.group(2).strip()
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r">@id/", ">@+id/", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        body = m.group(0)

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
            if name.startswith("android:"):
                short = name[len("android:"):]
                if ("attr", short) in PUBLIC:
                    return '<attr name="%s"/>' % name
                local_attrs.add("android_" + short)
                return '<attr name="android_%s"/>' % short
            return a.group(0)
        return re.sub(r'<attr\b([^>]*?)(?:/>|>.*?</attr>)', attr, body, flags=re.S)
    text = re.sub(ELEMENT.format(tag="declare-styleable"), styleable, text, flags=re.S)

    # style items that name an unknown android: attr
    def item(m):
        whole = m.group(0)
        name = m.group(1)
        if name.startswith("android:") and ("attr", name[8:]) not in PUBLIC:
            return ""
        if bad_android_refs(whole):
            return ""
        return whole
    text = re.sub(r'\s*<item name="([^"]+)"[^>]*?(?:/>|>.*?</item>)', item, text, flags=re.S)

    # values whose content names an unknown framework resource
    def value(m):
        return "" if bad_android_refs(m.group(0)) else m.group(0)
    for tag in ("color", "dimen", "string", "integer", "bool", "drawable", "fraction"):
        text = re.sub(r"\s*" + ELEMENT.format(tag=tag), value, text, flags=re.S)

    # a style whose parent is an unknown framework style
    def style(m):
        parent = re.search(r'parent="([^"]*)"', m.group(1))
        if parent and bad_android_refs(parent.group(1)):
            return ""
        return m.group(0)
    text = re.sub(r"\s*<style\b([^>]*)>.*?</style>", style, text, flags=re.S)
    text = re.sub(r"\s*<style\b([^>]*)/>", style, text, flags=re.S)
    return text


def qualifier_api(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def copy_res(src, dest, local_attrs, macros):
    for folder in sorted(os.listdir(src)):
        in_dir = os.path.join(src, folder)
        if not os.path.isdir(in_dir):
            continue
        out_dir = os.path.join(dest, folder)
        os.makedirs(out_dir, exist_ok=True)
        for name in sorted(os.listdir(in_dir)):
            path = os.path.join(in_dir, name)
            if not name.endswith(".xml"):
                shutil.copy(path, os.path.join(out_dir, name))
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = fix_values(text, local_attrs, macros)
            else:
                text = strip_unknown_android_attrs(text)
                # forward references to ids
                text = re.sub(r'"@id/', '"@+id/', text)
                if bad_android_refs(text) and qualifier_api(folder) >= 30:
                    continue
            open(os.path.join(out_dir, name), "w", encoding="utf-8").write(text)


def inline_macros(dest, macros):
    if not macros:
        return
    for folder, _, files in os.walk(dest):
        for name in files:
            if name.endswith(".xml"):
                path = os.path.join(folder, name)
                text = open(path, encoding="utf-8").read()
                new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)


def defined_resources(res_dirs):
    """(type, name) of every resource the res folders define, besides the framework's."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for name in os.listdir(os.path.join(res, folder)):
                if kind != "values":
                    found.add((kind, name.split(".")[0]))
                    text = open(os.path.join(res, folder, name), "rb").read().decode("utf-8", "ignore") \
                        if name.endswith(".xml") else ""
                    for m in re.finditer(r'@\+id/([\w.]+)', text):
                        found.add(("id", m.group(1)))
                    continue
                text = open(os.path.join(res, folder, name), encoding="utf-8").read()
                for m in re.finditer(r"<(\w[\w-]*)\b([^>]*)>", text):
                    tag, attrs = m.group(1), m.group(2)
                    rname = re.search(r'\bname="([^"]+)"', attrs)
                    if not rname or rname.group(1).startswith("android:"):
                        continue
                    rname = rname.group(1)
                    kind2 = re.search(r'\btype="(\w+)"', attrs)
                    if tag == "item" and kind2:
                        found.add((kind2.group(1), rname))
                    elif tag in ("string-array", "integer-array"):
                        found.add(("array", rname))
                    elif tag == "declare-styleable":
                        found.add(("styleable", rname))
                    elif tag not in ("item", "enum", "flag"):
                        found.add((tag, rname))
    return found


LOCAL_REF = re.compile(r"[@?](?:\+)?(?:[\w.]+:)?(\w+)/([\w.]+)")


def drop_dangling(lib_dirs, all_dirs):
    """Drops library values that point at a resource no longer defined, until none is left."""
    while True:
        found = defined_resources(all_dirs)
        changed = False
        for res in lib_dirs:
            for folder in os.listdir(res):
                if not folder.startswith("values"):
                    continue
                for name in os.listdir(os.path.join(res, folder)):
                    path = os.path.join(res, folder, name)
                    text = open(path, encoding="utf-8").read()

                    def dangling(snippet):
                        for m in LOCAL_REF.finditer(snippet):
                            if "android:" in m.group(0) or m.group(1) in ("id",):
                                continue
                            kind = m.group(1)
                            if kind == "style":
                                continue
                            if (kind, m.group(2)) not in found:
                                return True
                        return False

                    def check(m):
                        return "" if dangling(m.group(0)) else m.group(0)
                    new = text
                    for tag in ("color", "dimen", "drawable", "integer", "bool", "string"):
                        new = re.sub(r"\s*" + ELEMENT.format(tag=tag), check, new, flags=re.S)
                    new = re.sub(r'\s*<item name="[^"]+"[^>]*?(?:/>|>.*?</item>)', check, new, flags=re.S)
                    new = re.sub(r'\s*<item type="\w+" name="[^"]+"[^>]*?(?:/>|>.*?</item>)', check, new,
                                 flags=re.S)
                    if new != text:
                        open(path, "w", encoding="utf-8").write(new)
                        changed = True
            for folder in os.listdir(res):
                if folder.startswith("values"):
                    continue
                for name in os.listdir(os.path.join(res, folder)):
                    path = os.path.join(res, folder, name)
                    if not name.endswith(".xml"):
                        continue
                    text = open(path, encoding="utf-8").read()
                    for m in LOCAL_REF.finditer(text):
                        if "android:" in m.group(0) or m.group(1) == "id" or m.group(1) == "style":
                            continue
                        if (m.group(1), m.group(2)) not in found:
                            os.remove(path)
                            changed = True
                            break
        if not changed:
            return


def parse_r_txt(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, app_symbols, dest):
    by_type = {}
    for (kind, name) in entries:
        by_type.setdefault(kind, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for name in by_type[kind]:
            java_type, value = app_symbols.get((kind, name), (None, None))
            if value is None:
                continue
            if java_type == "int[]":
                lines.append("    public static int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(dest, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    global PUBLIC
    os.makedirs(work, exist_ok=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]

    # Unpacked once per list of AARs; a new list unpacks again.
    stamp = os.path.join(classes, ".aars")
    fresh = not os.path.exists(stamp) or open(stamp).read() != "\n".join(main_aars + test_aars)
    folders = [unpack_aar(a, classes if fresh else None) for a in main_aars]
    for a in test_aars:
        unpack_aar(a, test_classes if fresh else None)
    open(stamp, "w").write("\n".join(main_aars + test_aars))

    PUBLIC = framework_public()
    lib_res_root = os.path.join(target, "lib-res")
    shutil.rmtree(lib_res_root, ignore_errors=True)
    lib_dirs, libs = [], []
    local_attrs, macros = set(), {}
    for folder in folders:
        res = os.path.join(folder, "res")
        manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((folder, package))
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(lib_res_root, os.path.basename(folder))
            copy_res(res, dest, local_attrs, macros)
            lib_dirs.append(dest)
    for dest in lib_dirs:
        inline_macros(dest, macros)
    if local_attrs:
        extra = os.path.join(lib_res_root, "android-attrs", "values")
        os.makedirs(extra, exist_ok=True)
        with open(os.path.join(extra, "attrs.xml"), "w") as f:
            f.write("<resources>\n" + "".join(
                '  <attr name="%s" format="reference|string|color|dimension|float|integer|boolean"/>\n' % a
                for a in sorted(local_attrs)) + "</resources>\n")
        lib_dirs.append(os.path.dirname(extra))
    app_res = os.path.join(root, "src", "main", "res")
    drop_dangling(lib_dirs, [app_res] + lib_dirs)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(target, "r-txt")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"), "-I", framework,
           "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--output-text-symbols", symbols_dir, "-S", app_res]
    for d in lib_dirs:
        cmd += ["-S", d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)

    app_symbols = parse_r_txt(os.path.join(symbols_dir, "R.txt"))
    written = {APP_PACKAGE}
    for folder, package in libs:
        r_txt = os.path.join(folder, "R.txt")
        if package in written or not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        written.add(package)
        write_r(package, list(parse_r_txt(r_txt)), app_symbols, gen)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


main()
