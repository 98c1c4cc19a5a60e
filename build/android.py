#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for, run in generate-sources (argument: the target directory).

1. The classes of each AAR that maven-dependency-plugin copied to target/aar go to target/classes (to
   target/test-classes for androidx.test), so that they are on the compile and test class paths.
2. Each AAR's res/ is copied with the rewrites Debian's aapt (v1) needs; with src/main/res and the
   manifest, one aapt call makes R for the app and every library package, and target/resources.ap_.
3. The view-binding classes are generated from the layouts, as the Android toolchain does.
4. Robolectric finds the manifest and resources through com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target")
ROOT = os.path.dirname(TARGET)
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
RES = os.path.join(ROOT, "src/main/res")
GEN = os.path.join(TARGET, "generated-sources/android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.ixvomex.same.walk"
# Packages whose R the code imports besides the manifest's.
R_PACKAGES = ["com.pelvivel.superpower", "com.kwad.sdk", "com.milavia.ad.sdk.channel.gm", "com.qq.e"]
BINDING_PACKAGE = "com.pelvivel.superpower.databinding"
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
TOOLS_NS = "{http://schemas.android.com/tools}"


def newer(out, inputs):
    if not os.path.exists(out):
        return True
    t = os.path.getmtime(out)
    return any(os.path.getmtime(p) > t for p in inputs)


def extract_aar(aar, classes_dir, res_root):
    name = os.path.basename(aar)[:-4]
    stamp = os.path.join(TARGET, "aar-stamps", name)
    res_dir = os.path.join(res_root, name)
    package = None
    with zipfile.ZipFile(aar) as z:
        m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
        package = m.group(1).decode() if m else None
        if newer(stamp, [aar]):
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                path = os.path.join(TARGET, "aar-stamps", name + ".jar")
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as fh:
                    fh.write(z.read(j))
                with zipfile.ZipFile(path) as cj:
                    for n in cj.namelist():
                        if n.endswith("/") or n.endswith("module-info.class") or n.startswith("META-INF/versions/"):
                            continue
                        if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                            continue
                        dest = os.path.join(classes_dir, n)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as fh:
                            fh.write(cj.read(n))
                os.remove(path)
            shutil.rmtree(res_dir, ignore_errors=True)
            for n in z.namelist():
                if n.startswith("res/values") and n.endswith(".xml"):
                    for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", z.read(n).decode("utf-8")):
                        MACROS[name] = value
                    FRACTIONS.update(re.findall(r"<dimen name=\"([^\"]+)\">[-\d.]+%</dimen>", z.read(n).decode("utf-8")))
            for n in z.namelist():
                if n.startswith("res/") and not n.endswith("/"):
                    folder = n.split("/")[1]
                    v = re.search(r"-v(\d+)", folder)
                    if v and int(v.group(1)) >= 30:
                        continue  # these name framework resources newer than the API 29 framework-res.apk
                    dest = os.path.join(res_dir, n[4:])
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(n)
                    if n.endswith(".xml"):
                        data = rewrite_for_aapt(folder, data.decode("utf-8")).encode("utf-8")
                    with open(dest, "wb") as fh:
                        fh.write(data)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, "w").close()
    return package, (res_dir if os.path.isdir(res_dir) else None)


MACROS = {}
FRACTIONS = set()


def rewrite_for_aapt(folder, text):
    """What aapt v1 rejects in current AAR resources, rewritten to its older equivalent."""
    if folder.startswith("values"):
        text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
        text = re.sub(r"<dimen name=\"([^\"]+)\">([-\d.]+%)</dimen>", r'<item name="\1" type="fraction">\2</item>', text)

        def dedupe(m):
            seen, out = set(), []
            for line in re.split(r"(?<=>)", m.group(0)):
                a = re.search(r"<attr\b[^>]*\bname=\"([^\"]+)\"", line)
                if a and "/>" in line:
                    if a.group(1) in seen:
                        continue
                    seen.add(a.group(1))
                out.append(line)
            return "".join(out)

        text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)
        text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"<attr \1", text)
        text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"@dimen/([A-Za-z0-9_.]+)", lambda m: "@fraction/" + m.group(1) if m.group(1) in FRACTIONS else m.group(0), text)
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: MACROS.get(m.group(1), m.group(0)), text)
    if not folder.startswith("values"):
        text = text.replace('"@id/', '"@+id/')
    return text


def app_res():
    """src/main/res as aapt reads it: data-binding layouts lose their <layout>/<data> wrapper and expressions."""
    out = os.path.join(TARGET, "app-res")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(RES, out)
    for path in glob.glob(os.path.join(out, "layout*/*.xml")):
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        m = re.search(r"<layout\b([^>]*)>", text)
        if not m:
            continue
        namespaces = " ".join(re.findall(r"xmlns:\w+=\"[^\"]*\"", m.group(1)))
        text = text[:m.start()] + text[m.end():]
        text = re.sub(r"<data\b.*?</data>|<data\s*/>", "", text, flags=re.S).replace("</layout>", "")
        text = re.sub(r"\s+[\w:]+=\"@\{[^\"]*\}\"", "", text)
        text = text.split("?>", 1)[-1]
        first = re.search(r"<[\w.]+[^>]*>", text).group(0)
        namespaces = " ".join(n for n in namespaces.split() if n.split("=")[0] not in first)
        text = re.sub(r"<([\w.]+)", lambda r: "<%s %s" % (r.group(1), namespaces), text, count=1)
        with open(path, "w", encoding="utf-8") as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n' + text.strip() + "\n")
    return out


def supplement_apk():
    """A tiny package "android" that declares the framework attributes of API 31 that androidx names."""
    out = os.path.join(TARGET, "android-supplement")
    apk = out + ".apk"
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(out, "res/values"), exist_ok=True)
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as fh:
        fh.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(out, "res/values/public.xml"), "w") as fh:
        fh.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                 '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
                    "-S", os.path.join(out, "res"), "-F", apk], check=True)
    return apk


def camel(name, upper):
    parts = [p for p in re.split(r"[^A-Za-z0-9]+", name) if p]
    s = "".join(p[0].upper() + p[1:] for p in parts)
    return s if upper else s[0].lower() + s[1:]


def view_class(tag):
    if "." in tag:
        return tag
    if tag in ("View", "ViewStub", "SurfaceView", "TextureView", "ViewGroup"):
        return "android.view." + tag
    if tag == "WebView":
        return "android.webkit.WebView"
    return "android.widget." + tag


def binding_packages():
    """Binding class -> packages that import it (the Android toolchain puts it in the module's namespace)."""
    found = {}
    for d in ("src/main/java", "stubs", "pending", "src/test/java"):
        for path in glob.glob(os.path.join(ROOT, d, "**/*.*"), recursive=True):
            if not path.endswith((".java", ".kt")):
                continue
            with open(path, encoding="utf-8", errors="replace") as fh:
                for pkg, cls in re.findall(r"import\s+([\w.]+\.databinding)\.(\w+Binding)\b", fh.read()):
                    found.setdefault(cls, set()).add(pkg)
    return found


def generate_bindings():
    layouts = sorted(glob.glob(os.path.join(RES, "layout/*.xml")))
    if not layouts:
        return
    imports = binding_packages()
    roots = {}
    for path in layouts:
        name = os.path.basename(path)[:-4]
        roots[name] = ET.parse(path).getroot()
    for name, root in roots.items():
        if root.get(TOOLS_NS + "viewBindingIgnore") == "true":
            continue
        cls = camel(name, True) + "Binding"
        variables = []
        if root.tag == "layout":
            data = root.find("data")
            variables = [(v.get("name"), v.get("type")) for v in (data.findall("variable") if data is not None else [])]
            root = [c for c in root if c.tag != "data"][0]
        merge = root.tag == "merge"
        root_type = "android.view.View" if merge else view_class(root.get(TOOLS_NS + "viewBindingType") or root.tag)
        fields = []  # (field, type, id, included layout or None)
        for el in root.iter():
            rid = el.get(ANDROID_NS + "id")
            if not rid or el.tag in ("fragment", "requestFocus", "tag") or el.get(TOOLS_NS + "viewBindingIgnore") == "true":
                continue
            rid = rid.split("/", 1)[1]
            if el.tag == "include":
                inc = el.get("layout").split("/", 1)[1]
                fields.append((camel(rid, False), camel(inc, True) + "Binding", rid, inc, False))
            else:
                fields.append((camel(rid, False), view_class(el.get(TOOLS_NS + "viewBindingType") or el.tag), rid, None,
                               el is root))
        for pkg in sorted(imports.get(cls, {BINDING_PACKAGE})):
            write_binding(pkg, cls, name, root_type, merge, fields, variables, imports)


def write_binding(pkg, cls, layout, root_type, merge, fields, variables, imports):
    def inc_type(t):
        pk = sorted(imports.get(t, {pkg}))
        return (pk[0] if pkg not in pk else pkg) + "." + t
    L = [f"// Generated by build/android.py from res/layout/{layout}.xml.", f"package {pkg};", "",
         "import android.view.LayoutInflater;", "import android.view.View;", "import android.view.ViewGroup;",
         f"import {APP_PACKAGE}.R;", "",
         f"public final class {cls} implements androidx.viewbinding.ViewBinding {{",
         f"  private final {root_type} rootView;"]
    for f, t, _, inc, _ in fields:
        L.append(f"  public final {inc_type(t) if inc else t} {f};")
    for v, t in variables:
        L.append(f"  private {t} {v};")
    params = ", ".join([f"{root_type} rootView"] + [f"{inc_type(t) if inc else t} {f}" for f, t, _, inc, _ in fields])
    L.append(f"  private {cls}({params}) {{")
    L.append("    this.rootView = rootView;")
    for f, *_ in fields:
        L.append(f"    this.{f} = {f};")
    L.append("  }")
    L.append(f"  @Override public {root_type} getRoot() {{ return rootView; }}")
    for v, t in variables:
        cap = v[0].upper() + v[1:]
        L.append(f"  public {t} get{cap}() {{ return {v}; }}")
        L.append(f"  public void set{cap}({t} {v}) {{ this.{v} = {v}; }}")
    if merge:
        L.append(f"  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent) {{")
        L.append("    if (parent == null) throw new NullPointerException(\"parent\");")
        L.append(f"    inflater.inflate(R.layout.{layout}, parent);")
        L.append("    return bind(parent);")
        L.append("  }")
    else:
        L.append(f"  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}")
        L.append(f"  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{")
        L.append(f"    View root = inflater.inflate(R.layout.{layout}, parent, false);")
        L.append("    if (attachToParent) parent.addView(root);")
        L.append("    return bind(root);")
        L.append("  }")
    L.append(f"  public static {cls} bind(View rootView) {{")
    args = []
    for f, t, rid, inc, is_root in fields:
        L.append(f"    View {f}View = " + ("rootView;" if is_root else f"androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.{rid});"))
        L.append(f"    if ({f}View == null) throw new NullPointerException(\"Missing required view with ID: {rid}\");")
        args.append(f"{inc_type(t)}.bind({f}View)" if inc else f"({t}) {f}View")
    L.append(f"    return new {cls}(({root_type}) rootView{''.join(', ' + a for a in args)});")
    L.append("  }")
    L.append("}")
    out = os.path.join(GEN, pkg.replace(".", "/"), cls + ".java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as fh:
        fh.write("\n".join(L) + "\n")


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    res_root = os.path.join(TARGET, "aar-res")
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar/*.aar"))):
        test = os.path.basename(aar).startswith("androidx.test")
        pkg, res = extract_aar(aar, test_classes if test else classes, res_root)
        if test:
            continue
        if pkg and pkg not in packages:
            packages.append(pkg)
        if res:
            res_dirs.append(res)
    ap = os.path.join(TARGET, "resources.ap_")
    inputs = [MANIFEST] + glob.glob(os.path.join(RES, "**/*"), recursive=True) + glob.glob(os.path.join(TARGET, "aar-stamps/*"))
    if newer(ap, inputs) or not os.path.isdir(GEN):
        shutil.rmtree(GEN, ignore_errors=True)
        os.makedirs(GEN)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", app_res()]
        for r in res_dirs:
            cmd += ["-S", r]
        cmd += ["-I", FRAMEWORK, "-I", supplement_apk(), "-J", GEN,
                "--extra-packages", ":".join(p for p in R_PACKAGES + packages if p != APP_PACKAGE), "-F", ap]
        run = subprocess.run(cmd, capture_output=True, text=True)
        sys.stderr.write("".join(l for l in run.stderr.splitlines(True) if "ResourceType W" not in l and l.strip()))
        if run.returncode:
            sys.exit("aapt failed")
    generate_bindings()
    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as fh:
        fh.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={ap}\n"
                 f"android_merged_assets={os.path.join(ROOT, 'src/main/assets')}\n"
                 f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
