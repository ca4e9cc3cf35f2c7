#!/usr/bin/env python3
"""Android steps that Maven has no plugin for here: unpacks each aar's classes into
target/classes, mends copies of the aars' resources so Debian's aapt reads them, runs aapt to
make every R class and the resource apk, and writes the file through which Robolectric finds
them (com/android/tools/test_config.properties)."""
import os, re, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
aar_dir = os.path.join(target, "aars")
res_root = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "app.ap_")
framework = "/usr/share/android-framework-res/framework-res.apk"


def mend_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    packages, res_dirs = [], []
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar_path = os.path.join(target, "aar-jars", name, entry)
                os.makedirs(os.path.dirname(jar_path), exist_ok=True)
                with open(jar_path, "wb") as out:
                    out.write(z.read(entry))
                with zipfile.ZipFile(jar_path) as jar:
                    for member in jar.namelist():
                        if member.endswith("/") or member == "META-INF/MANIFEST.MF":
                            continue
                        jar.extract(member, classes)
            elif entry.startswith("res/") and not entry.endswith("/"):
                text = z.read(entry)
                if entry.endswith(".xml"):
                    decoded = text.decode("utf-8")
                    if entry.startswith("res/values"):
                        decoded = mend_values(decoded)
                    elif entry.startswith("res/layout"):
                        decoded = decoded.replace('"@id/', '"@+id/')
                    text = decoded.encode("utf-8")
                path = os.path.join(res_root, name, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as out:
                    out.write(text)
        if os.path.isdir(os.path.join(res_root, name, "res")):
            res_dirs.append(os.path.join(res_root, name, "res"))
        names = z.namelist()
        r_txt = z.read("R.txt").strip() if "R.txt" in names else b""
        if r_txt and "AndroidManifest.xml" in names:
            found = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
            if found:
                packages.append(found.group(1).decode())
    return packages, res_dirs


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if aar.endswith(".aar"):
            p, r = unpack(os.path.join(aar_dir, aar))
            packages += [x for x in p if x not in packages]
            res_dirs += r
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", gen, "-F", apk]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit(result.returncode)
    config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.obs.player\n"
                  % (manifest, apk))


main()
