#!/usr/bin/env python3
"""Build step run by Maven at generate-sources.

1. Lays target/src: the files of src/main/java and stubs/ that the build compiles (all but those
   named in build/excluded.txt), as links.
2. Unpacks each AAR (target/aars.txt, written by maven-dependency-plugin): its classes into
   target/classes, its res/ into target/aar-res/<name>, rewritten where Debian's aapt cannot read it.
3. Runs aapt over src/main/res and the AAR resources: R for com.cyderix.dreamcar and the resource
   file that Robolectric loads (target/resources.ap_); every other R package (the AARs' own and
   those the code imports) gets a small R whose inner classes extend the app's.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
EXCLUDED = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, "build", "excluded.txt")
APP_PACKAGE = "com.cyderix.dreamcar"
EXTRA_R_PACKAGES = ["com.meizu.galtanor", "com.meizu.myplusbase", "com.meizu.myplusauth", "app"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AAPT = shutil.which("aapt") or "/usr/bin/aapt"


def excluded():
    path = EXCLUDED
    out = set()
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                out.add(line)
    return out


def lay_sources():
    dst = os.path.join(T, "src")
    shutil.rmtree(dst, ignore_errors=True)
    skip = excluded()
    for base in ("src/main/java", "stubs"):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for f in files:
                if not f.endswith((".kt", ".java")):
                    continue
                rel = os.path.relpath(os.path.join(d, f), top)
                if rel in skip or f"{base}/{rel}" in skip:
                    continue
                target = os.path.join(dst, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.join(d, f), target)


def rewrite_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id"[^>]*?)\s*/>', r"\1/>", text)
    # format on android: attrs redeclared in a styleable
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    # android:lStar is newer than the API 29 framework: a local attr keeps the field name
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


# What Jetifier does for an Android build: libraries written for the old support library (ARouter)
# get their class references moved to AndroidX.
JETIFY = [(b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
          (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
          (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
          (b"android/support/annotation/", b"androidx/annotation/")]


def jetify(data):
    """Rewrites the UTF-8 constants of a class file that name support-library classes."""
    if b"android/support/" not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    out += data[i:]
    return bytes(out)


def unpack_aars():
    listing = os.path.join(T, "aars.txt")
    if not os.path.exists(listing):
        return []
    aars = [p for p in open(listing).read().strip().split(os.pathsep) if p]
    classes = os.path.join(T, "classes")
    res_root = os.path.join(T, "aar-res")
    os.makedirs(classes, exist_ok=True)
    out = []
    macros = {}
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        marker = os.path.join(res_root, name + ".done")
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in z.namelist() else ""
            m = re.search(r'package="([^"]+)"', manifest)
            pkg = m.group(1) if m else None
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            out.append((name, pkg, os.path.join(res_root, name, "res") if has_res else None))
            if os.path.exists(marker):
                continue
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                tmp = os.path.join(res_root, name + "-" + os.path.basename(j))
                os.makedirs(res_root, exist_ok=True)
                with open(tmp, "wb") as f:
                    f.write(z.read(j))
                with zipfile.ZipFile(tmp) as cj:
                    for n in cj.namelist():
                        if n.endswith("/") or n.startswith("META-INF/") and not (
                                n.startswith("META-INF/services/") or n.endswith(".kotlin_module")):
                            continue
                        target = os.path.join(classes, n)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as f:
                            f.write(jetify(cj.read(n)) if n.endswith(".class") else cj.read(n))
                os.remove(tmp)
            shutil.rmtree(os.path.join(res_root, name), ignore_errors=True)
            for n in z.namelist():
                if not n.startswith("res/") or n.endswith("/"):
                    continue
                folder = n.split("/")[1]
                v = re.search(r"-v(\d+)$", folder)
                if v and int(v.group(1)) >= 30:
                    continue
                target = os.path.join(res_root, name, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as f:
                    f.write(z.read(n))
        # rewrites
        rdir = os.path.join(res_root, name, "res")
        if has_res:
            for d, _, files in os.walk(rdir):
                for f in files:
                    p = os.path.join(d, f)
                    if not f.endswith(".xml"):
                        continue
                    text = open(p, encoding="utf-8").read()
                    folder = os.path.basename(d)
                    if folder.startswith("values"):
                        for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                            macros[mm.group(1)] = mm.group(2)
                        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                        text = rewrite_values(text)
                    else:
                        text = re.sub(r'"@id/', '"@+id/', text)
                    open(p, "w", encoding="utf-8").write(text)
        open(marker, "w").close()
    if macros:
        for name, pkg, rdir in out:
            if not rdir:
                continue
            for d, _, files in os.walk(rdir):
                for f in files:
                    p = os.path.join(d, f)
                    if f.endswith(".xml"):
                        text = open(p, encoding="utf-8").read()
                        if "@macro/" in text:
                            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                            open(p, "w", encoding="utf-8").write(text)
    return out


def run_aapt(aars):
    gen = os.path.join(T, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for name, pkg, rdir in aars:
        if rdir:
            cmd += ["-S", rdir]
    cmd += ["-J", gen, "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    # inner classes open, so that the other R packages can extend them
    text = text.replace("public static final class", "public static class")
    dst = os.path.join(T, "src", *APP_PACKAGE.split("."))
    os.makedirs(dst, exist_ok=True)
    open(os.path.join(dst, "R.java"), "w", encoding="utf-8").write(text)
    inner = re.findall(r"public static class (\w+) \{", text)
    packages = set(EXTRA_R_PACKAGES) | {pkg for _, pkg, _ in aars if pkg}
    packages.discard(APP_PACKAGE)
    for pkg in sorted(packages):
        body = "".join(f"    public static class {c} extends {APP_PACKAGE}.R.{c} {{}}\n" for c in inner)
        d = os.path.join(T, "src", *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
    # Robolectric reads the resources from here
    cfg = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    lay_sources()
    aars = unpack_aars()
    run_aapt(aars)
